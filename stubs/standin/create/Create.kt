// Stand-in for the composers' part of the app's GraphQL backend (the create block of the stand-in server): a page's
// series (data "serieses", each naming its page by id) as the app reads them, and the questions users ask (data
// "questions", each naming its creator by id; its asker edits and deletes it), and the article categories (data "article_categories", listed by the feed part's Query.article_categories). The page's admins (data "pages") may
// edit its series; who asks is the Firebase uid of the request, as in SignIn. Photos are uploaded as the app's uploader
// does it: upload_prepare gives a key and an address on this server, where Uploads keeps the posted file; photo_save
// makes a photo (data "photos") of that file, and article_attach puts photos on an article as its covers.
// A video or podcast file goes up in parts (upload_multipart_prepare, each part posted, upload_multipart_complete joins
// them), video_save and audio_save make a video or audio (data "videos", "audios") of it, and article_attach puts one
// on the article and types it. A link block's link (data "external_links") is made from the page at its URL.
// A page acts through the token the account part mints for it (data "page_tokens").
package standin.create

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.io.ByteArrayInputStream
import java.net.URI
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import standin.GraphqlStandInServer

class Create(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            it.dataFetcher("series", DataFetcher { env -> records("serieses").firstOrNull { s -> s["id"] == env.getArgument<String>("id") } })
        }
        .type("Series") {
            it.dataFetcher("page", DataFetcher { env -> page(env.getSource<Map<String, Any?>>()!!["page"]) })
                .dataFetcher("auth", DataFetcher { env -> seriesAuth(env) })
                .dataFetcher("reaction", DataFetcher { env ->
                    val reader = env.getArgument<String?>("as_page") ?: env.getArgument<String?>("as_user") ?: userId(env)
                    records("reactions").firstOrNull { it["series"] == env.getSource<Map<String, Any?>>()!!["id"] && it["creator"] == reader }
                        ?: reader?.let { mapOf("id" to "series-reaction-${env.getSource<Map<String, Any?>>()!!["id"]}-$it", "action" to "none", "creator" to it) }
                })
        }
        .type("Question") { it.dataFetcher("auth", DataFetcher { env -> questionAuth(env) }) }
        .type("Mutation") {
            it.dataFetcher("question_save", DataFetcher { env -> saveQuestion(env) })
                .dataFetcher("question_delete", DataFetcher { env -> deleteQuestion(env) })
                .dataFetcher("article_save", DataFetcher { env -> saveArticle(env) })
                .dataFetcher("upload_prepare", DataFetcher { env -> prepareUpload(env) })
                .dataFetcher("photo_save", DataFetcher { env -> savePhoto(env) })
                .dataFetcher("article_attach", DataFetcher { env -> attach(env) })
                .dataFetcher("upload_multipart_prepare", DataFetcher { env -> prepareMultipart(env) })
                .dataFetcher("upload_multipart_complete", DataFetcher { env -> completeMultipart(env) })
                .dataFetcher("video_save", DataFetcher { env -> saveMedia(env, "videos") })
                .dataFetcher("audio_save", DataFetcher { env -> saveMedia(env, "audios") })
                .dataFetcher("video_save_thumbnail", DataFetcher { env -> saveThumbnail(env, "videos") })
                .dataFetcher("audio_save_thumbnail", DataFetcher { env -> saveThumbnail(env, "audios") })
                .dataFetcher("external_link_fetch", DataFetcher { env -> fetchExternalLink(env) })
                .dataFetcher("article_delete", DataFetcher { env -> deleteArticle(env) })
                .dataFetcher("series_delete", DataFetcher { env -> deleteSeries(env) })
        }

    private fun records(name: String) = GraphqlStandInServer.records(data, name)

    private fun page(id: Any?): MutableMap<String, Any?>? = records("pages").firstOrNull { it["id"] == id }

    /** The user whose Firebase uid the request's Authorization header names ("USER:<uid>" or "Bearer <provider>:<uid>"). */
    private fun userId(env: DataFetchingEnvironment): Any? = GraphqlStandInServer.signedInUser(data, env)?.get("id")

    /** Who the request acts as: the page whose token the Authorization header carries, else the signed-in user. */
    private fun actor(env: DataFetchingEnvironment): Any? = GraphqlStandInServer.actingPage(data, env) ?: userId(env)

    @Suppress("UNCHECKED_CAST")
    private fun isAdmin(env: DataFetchingEnvironment, pageId: Any?): Boolean =
        (page(pageId)?.get("admins") as List<Map<String, Any?>>?).orEmpty().any { it["user"] == userId(env) }

    /** A new question of the signed-in user, with the title, description, photos (uploaded ones), categories, topics and place (the location's record) asked; with an id, the user's own question edited. */
    private fun saveQuestion(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val creator = userId(env) ?: throw IllegalStateException("auth-not-registered")
        val input = env.getArgument<Map<String, Any?>>("question").orEmpty()
        val questions = records("questions")
        val edited = env.getArgument<String?>("id")?.let { id -> questions.firstOrNull { it["id"] == id && it["creator"] == creator } ?: throw IllegalStateException("question-not-found") }
        val id = edited?.get("id") ?: generateSequence(questions.size + 1) { it + 1 }.map { "question-$it" }.first { new -> questions.none { it["id"] == new } }
        val now = Instant.now().toString()
        val photos = input["photos"].orEmptyList().map { photo -> records("photos").first { it["id"] == photo } }
        return mutableMapOf<String, Any?>(
            "id" to id, "status" to "published", "stat_target" to "question:$id", "created_time" to now, "modified_time" to now,
            "title" to input["title"], "description" to input["description"], "creator" to creator,
            "topics" to input["topics"].orEmptyList(), "upvote_count" to 0, "downvote_count" to 0, "answer_count" to 0,
            "subscribers" to mapOf("count" to 0), "photos" to mapOf("count" to photos.size, "range" to mapOf("data" to photos)),
            "location" to input["location"]?.let { id -> records("locations").firstOrNull { it["id"] == id } },
            "article_categories" to mapOf("range" to mapOf("data" to records("article_categories").filter { it["id"] in input["article_categories"].orEmptyList() })),
        ).let { made ->
            // an edit changes what its input gives (the title, description, photos, topics, categories, place) and its modified time
            edited?.apply { (listOf("title", "description", "photos", "topics", "article_categories", "location").filter { it in input } + "modified_time").forEach { put(it, made[it]) } }
                ?: made.also { questions.add(it) }
        }
    }

    /** The question of the id, of the signed-in user, goes: it is answered as it was. */
    private fun deleteQuestion(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val creator = userId(env) ?: throw IllegalStateException("auth-not-registered")
        val question = records("questions").firstOrNull { it["id"] == env.getArgument<String>("id") && it["creator"] == creator } ?: throw IllegalStateException("question-not-found")
        return question.also { records("questions").remove(it) }
    }

    /**
     * A new article of the signed-in user or the acting page (as the feed part keeps articles): its title, blocks (each by
     * its mode), categories, topics, options, status, the security it discusses and the origin a share names; published
     * now unless it is a draft or scheduled for its published time, which is kept as an instant and answered in the
     * DateTime scalar's form (2026-12-27T08:30:00Z), as a reschedule's is. It is a read until a video or audio is attached.
     */
    private fun saveArticle(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val creator = actor(env) ?: throw IllegalStateException("auth-not-registered")
        val input = env.getArgument<Map<String, Any?>>("article").orEmpty()
        val articles = records("articles")
        val edited = env.getArgument<String?>("id")?.let { id -> articles.firstOrNull { it["id"] == id && it["creator"] == creator } ?: throw IllegalStateException("article-not-found") }
        val id = edited?.get("id") ?: generateSequence(articles.size + 1) { it + 1 }.map { "article-$it" }.first { new -> articles.none { it["id"] == new } }
        val status = input["status"] as String? ?: "published"
        val now = Instant.now().toString()
        val blocks = input["blocks"].orEmptyList().map { it as Map<*, *> }.mapIndexed { index, block -> block(block, "$id-block-${index + 1}") }
        val options = input["options"] as Map<*, *>? ?: emptyMap<String, Any?>()
        return mutableMapOf<String, Any?>(
            "id" to id, "stat_target" to "article:$id", "type" to "read", "status" to status, "title" to input["title"], "creator" to creator,
            "topics" to input["topics"].orEmptyList(), "series" to input["series"], "question" to input["question"],
            "published_time" to ((input["published_time"] as String?)?.let { OffsetDateTime.parse(it, SENT_TIME).toInstant().toString() } ?: now), "updated_time" to now, "qualified_time" to null,
            "teaser" to mapOf("title" to input["title"], "photo" to null), "blocks" to mapOf("count" to blocks.size, "data" to blocks),
            "categories" to mapOf("range" to mapOf("data" to records("article_categories").filter { it["id"] in input["categories"].orEmptyList() })),
            "comments" to mapOf("count_total" to 0, "range" to mapOf("data" to emptyList<Any>())), "diamond_transfers" to mapOf("range" to mapOf("data" to emptyList<Any>())),
            "diamonds" to 0, "reactions" to mapOf("count" to 0), "bookmark_count" to 0, "is_monetize_ad" to (options["show_monetize_ad"] == true),
            "options" to mapOf("can_comment" to (options["can_comment"] ?: true), "show_monetize_ad" to (options["show_monetize_ad"] ?: false)),
            "serieses" to mapOf("count" to listOfNotNull(input["series"]).size),
            "location" to input["location"]?.let { id -> records("locations").firstOrNull { it["id"] == id } },
            "invest" to (input["invest"] as Map<*, *>?)?.let { mapOf("invest_security" to it["invest_security"], "invest_sentiment" to it["invest_sentiment"], "financials" to null, "financials_updated_time" to null) },
            "origin" to (input["origin"] as Map<*, *>?)?.let { o -> mapOf("__typename" to "NorroVex" + (o["type"] as String).replaceFirstChar { it.uppercase() }, o["type"] as String to o["id"], "stat_target" to "${o["type"]}:${o["id"]}") },
        ).let { made -> edited?.also { edit(it, made, input) } ?: made.also { articles.add(it) } }
    }

    /**
     * An edit (article_save with the article's id) changes what its input gives: the title (the teaser's too), blocks,
     * categories, options, topics, series, the security, the status and the published time; a post published now
     * without a time is published at this moment.
     */
    @Suppress("UNCHECKED_CAST")
    private fun edit(article: MutableMap<String, Any?>, made: Map<String, Any?>, input: Map<String, Any?>) {
        mapOf(
            "blocks" to listOf("blocks"), "categories" to listOf("categories"), "options" to listOf("options", "is_monetize_ad"), "topics" to listOf("topics"),
            "series" to listOf("series", "serieses"), "invest" to listOf("invest"), "status" to listOf("status"), "published_time" to listOf("published_time"),
        ).filterKeys { it in input }.values.flatten().forEach { article[it] = made[it] }
        if ("title" in input) article.putAll(mapOf("title" to input["title"], "teaser" to (article["teaser"] as Map<String, Any?>? ?: emptyMap()) + ("title" to input["title"])))
        if (input["status"] == "published" && "published_time" !in input) article["published_time"] = made["updated_time"]
        article["updated_time"] = made["updated_time"]
    }

    /** The article of the id, of the signed-in user or acting page, goes: it is answered as it was. */
    private fun deleteArticle(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val creator = actor(env) ?: throw IllegalStateException("auth-not-registered")
        val article = records("articles").firstOrNull { it["id"] == env.getArgument<String>("id") && it["creator"] == creator } ?: throw IllegalStateException("article-not-found")
        return article.also { records("articles").remove(it) }
    }

    /** The series of the id goes, when the request acts as its page: it is answered as it was. */
    private fun deleteSeries(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val page = actor(env)
        val series = records("serieses").firstOrNull { it["id"] == env.getArgument<String>("id") && it["page"] == page } ?: throw IllegalStateException("series-not-found")
        return series.also { records("serieses").remove(it) }
    }

    /**
     * A block as the feed part keeps it, of the type its input's mode names (a paragraph when none is named); a quote's
     * speaker is the prefix the app sends with it. Each block is featured, as the seed's are: a post's reader shows its
     * featured blocks only.
     */
    private fun block(input: Map<*, *>, id: String): Map<String, Any?> {
        val text = mapOf("comments" to mapOf("count_total" to 0, "range" to mapOf("data" to emptyList<Any>())), "teaser_reactions" to mapOf("actions" to emptyList<Any>(), "count" to 0))
        val block = mapOf("id" to id, "featured" to true)
        return block + when (input["mode"] ?: "paragraph") {
            "quote" -> text + mapOf("__typename" to "BlockQuote", "content" to input["content"], "speaker" to (input["speaker"] ?: input["prefix"]))
            "listing" -> text + mapOf("__typename" to "BlockListing", "contents" to input["contents"].orEmptyList(), "prefix" to (input["prefix"] ?: ""))
            "separator" -> mapOf("__typename" to "BlockSeparator")
            "photos" -> input["photos"].orEmptyList().map { photo -> records("photos").first { it["id"] == photo } }.let { photos ->
                mapOf("__typename" to "BlockPhotos", "caption" to input["content"], "photos" to mapOf("count" to photos.size, "range" to mapOf("data" to photos)))
            }
            "external_link" -> mapOf(
                "__typename" to "BlockExternalLink", "cta" to (input["cta"] ?: "none"),
                "external_link" to (records("external_links").firstOrNull { it["id"] == input["external_link"] } ?: throw IllegalStateException("external-link-not-found")),
            )
            else -> text + mapOf("__typename" to "BlockParagraph", "content" to input["content"])
        }
    }

    /** A key for one file and the address on this server (the request's host) where the app posts it. */
    private fun prepareUpload(env: DataFetchingEnvironment): Map<String, Any?> {
        actor(env) ?: throw IllegalStateException("auth-not-registered")
        val uploads = uploads(data)
        val key = "upload-${uploads.size + 1}"
        uploads[key] = null
        return mapOf("key" to key, "url" to "http://${env.graphQlContext.get<String>("host")}${Uploads.PATH}$key")
    }

    /** A photo of the file posted under the key, at its own size (the stand-in keeps no other sizes). */
    private fun savePhoto(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        actor(env) ?: throw IllegalStateException("auth-not-registered")
        val key = env.getArgument<String>("key")!!
        return photo(uploads(data)[key], env.graphQlContext.get<String>("host").let { "http://$it${Uploads.PATH}$key" })
    }

    /** A photo (data "photos") of the image [bytes] at its own size, served at [src]. */
    private fun photo(bytes: ByteArray?, src: String): MutableMap<String, Any?> {
        val image = bytes?.let { ImageIO.read(ByteArrayInputStream(it)) } ?: throw IllegalStateException("invalid-photo-size")
        val photos = records("photos")
        return mutableMapOf<String, Any?>(
            "id" to "photo-${photos.size + 1}", "pixelate" to "", "size" to mapOf("src" to src, "width" to image.width, "height" to image.height),
        ).also { photos.add(it) }
    }

    /**
     * The photos named become the covers of the article of the signed-in user or acting page (and its teaser's photo,
     * the first); a video or audio named becomes its media, and the article a video or audio post.
     */
    private fun attach(env: DataFetchingEnvironment): MutableMap<String, Any?>? {
        val creator = actor(env) ?: throw IllegalStateException("auth-not-registered")
        val article = records("articles").firstOrNull { it["id"] == env.getArgument<String>("id") && it["creator"] == creator } ?: return null
        val input = env.getArgument<Map<String, Any?>>("attachment").orEmpty()
        when (val type = input["type"]) {
            "covers" -> {
                val photos = input["ids"].orEmptyList().map { id -> records("photos").first { it["id"] == id } }
                article["attachment"] = mapOf("__typename" to "ArticleAttachmentCovers", "covers" to mapOf("count" to photos.size, "range" to mapOf("data" to photos)))
                article["teaser"] = (article["teaser"] as Map<*, *>? ?: emptyMap<String, Any?>()) + ("photo" to photos.firstOrNull())
            }
            "video", "audio" -> {
                val media = records("${type}s").firstOrNull { it["id"] == input["ids"].orEmptyList().firstOrNull() } ?: throw IllegalStateException("$type-not-found")
                article["attachment"] = mapOf("__typename" to "ArticleAttachment" + (type as String).replaceFirstChar { it.uppercase() }, type to media)
                article["type"] = type
            }
        }
        return article
    }

    /** One key for a file sent in [parts] parts, and the address of each part on this server. */
    private fun prepareMultipart(env: DataFetchingEnvironment): List<Map<String, Any?>> {
        actor(env) ?: throw IllegalStateException("auth-not-registered")
        val uploads = uploads(data)
        val key = "upload-${uploads.size + 1}"
        uploads[key] = null
        return (1..env.getArgument<Int>("parts")!!).map { part ->
            uploads["$key.$part"] = null
            mapOf("upload_id" to "multipart-$key", "key" to key, "part" to part, "url" to "http://${env.graphQlContext.get<String>("host")}${Uploads.PATH}$key.$part")
        }
    }

    /** The posted parts of the key, joined in order, become its file; a part not posted is an error. */
    private fun completeMultipart(env: DataFetchingEnvironment): String {
        val key = env.getArgument<String>("key")!!
        val uploads = uploads(data)
        check(env.getArgument<String>("upload_id") == "multipart-$key" && key in uploads) { "upload-not-found" }
        val parts = generateSequence(1) { it + 1 }.map { "$key.$it" }.takeWhile { it in uploads }.toList()
        uploads[key] = parts.map { uploads[it] ?: throw IllegalStateException("upload-part-missing") }.fold(ByteArray(0)) { file, part -> file + part }
        parts.forEach { uploads.remove(it) }
        return key
    }

    /** A video or audio (data [kind]) of the uploaded file of the key, kept as it was sent (nothing is transcoded). */
    private fun saveMedia(env: DataFetchingEnvironment, kind: String): MutableMap<String, Any?> {
        actor(env) ?: throw IllegalStateException("auth-not-registered")
        val key = env.getArgument<String>("key")!!
        if (uploads(data)[key] == null) throw IllegalStateException("upload-not-found")
        val media = records(kind)
        return mutableMapOf<String, Any?>(
            "id" to "${kind.dropLast(1)}-${media.size + 1}", "src" to "http://${env.graphQlContext.get<String>("host")}${Uploads.PATH}$key",
            "status" to "completed", "thumbnail" to null, "last_played_sec" to null,
        ).also { media.add(it) }
    }

    /** The photo named becomes the thumbnail of the video or audio. */
    private fun saveThumbnail(env: DataFetchingEnvironment, kind: String): MutableMap<String, Any?> {
        actor(env) ?: throw IllegalStateException("auth-not-registered")
        val media = records(kind).firstOrNull { it["id"] == env.getArgument<String>("id") } ?: throw IllegalStateException("${kind.dropLast(1)}-not-found")
        media["thumbnail"] = records("photos").firstOrNull { it["id"] == env.getArgument<String>("thumbnail") } ?: throw IllegalStateException("photo-not-found")
        return media
    }

    /**
     * A link (data "external_links") made from the page at the URL: its domain, its title (the og:title, else the
     * <title>), its description and its image (og:image, kept as a photo; large when at least 600 wide). A page that
     * can't be read, or names no image, is an error.
     */
    private fun fetchExternalLink(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val url = env.getArgument<String>("url")!!
        val page = try { String(read(env, url)) } catch (e: Exception) { throw IllegalStateException("external-link-invalid") }
        fun meta(name: String) = Regex("""<meta\s+(?:property|name)="$name"\s+content="([^"]*)"""", RegexOption.IGNORE_CASE).find(page)?.groupValues?.get(1)
        val title = meta("og:title") ?: Regex("<title>([^<]*)</title>", RegexOption.IGNORE_CASE).find(page)?.groupValues?.get(1) ?: url
        val image = meta("og:image")?.let { URI(url).resolve(it).toString() } ?: throw IllegalStateException("external-link-no-photo")
        val photo = photo(read(env, image), image)
        val links = records("external_links")
        return mutableMapOf<String, Any?>(
            "id" to "external-link-${links.size + 1}", "url" to url, "photo" to photo,
            "photo_display" to if ((photo["size"] as Map<*, *>)["width"] as Int >= 600) "large" else "small",
            "meta" to mapOf("domain" to URI(url).host, "title" to title, "description" to (meta("og:description") ?: meta("description"))),
        ).also { links.add(it) }
    }

    /** The file at the address: one this server keeps is read from its store (its single request thread is busy here). */
    private fun read(env: DataFetchingEnvironment, address: String): ByteArray {
        val uri = URI(address)
        val own = "${uri.host}:${uri.port}" == env.graphQlContext.get<String>("host") && uri.path.startsWith(Uploads.PATH)
        return if (own) uploads(data)[uri.path.removePrefix(Uploads.PATH)] ?: throw IllegalStateException("not-found") else uri.toURL().readBytes()
    }

    private fun Any?.orEmptyList(): List<*> = this as List<*>? ?: emptyList<Any>()

    /** The question's rights as its reader has them: its asker edits and deletes it, another reader gives feedback. */
    private fun questionAuth(env: DataFetchingEnvironment): Map<String, Boolean> {
        val mine = userId(env).let { it != null && it == env.getSource<Map<String, Any?>>()!!["creator"] }
        return mapOf("can_delete" to mine, "can_edit" to mine, "can_engage" to true, "can_feedback" to !mine)
    }

    private fun seriesAuth(env: DataFetchingEnvironment): Map<String, Boolean> {
        val admin = isAdmin(env, env.getSource<Map<String, Any?>>()!!["page"])
        return mapOf("can_edit" to admin, "can_delete" to admin, "can_analyze" to admin, "can_engage" to true, "can_feedback" to !admin)
    }
}

/** A post's published time as the app sends it (its DateFormatHelper's form, as 2026-12-27T15:30:00+0700). */
private val SENT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

@Suppress("UNCHECKED_CAST")
private fun uploads(data: MutableMap<String, Any?>): MutableMap<String, ByteArray?> =
    data.getOrPut("uploads") { java.util.Collections.synchronizedMap(mutableMapOf<String, ByteArray?>()) } as MutableMap<String, ByteArray?>

/**
 * Stand-in for the file store that the app uploads photos to: a file posted to PATH/key, for a key upload_prepare gave,
 * is kept (data "uploads"), and is served back at the same address; any other key is 404.
 */
class Uploads(private val data: MutableMap<String, Any?>) : HttpHandler {

    override fun handle(exchange: HttpExchange) {
        val key = exchange.requestURI.path.removePrefix(PATH)
        val uploads = uploads(data)
        val body = when {
            key !in uploads -> null
            exchange.requestMethod == "POST" -> ByteArray(0).also { uploads[key] = exchange.requestBody.readBytes() }
            else -> uploads[key]
        }
        exchange.sendResponseHeaders(if (body == null) 404 else 200, if (body == null || body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { out -> body?.let { out.write(it) } }
    }

    companion object {
        const val PATH = "/upload/"
    }
}
