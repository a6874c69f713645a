// Stand-in for the composers' part of the app's GraphQL backend (the create block of the stand-in server): a page's
// series (data "serieses", each naming its page by id) as the app reads them, and the questions users ask (data
// "questions", each naming its creator by id), and the article categories (data "article_categories", listed by the feed part's Query.article_categories). The page's admins (data "pages") may
// edit its series; who asks is the Firebase uid of the request, as in SignIn. Photos are uploaded as the app's uploader
// does it: upload_prepare gives a key and an address on this server, where Uploads keeps the posted file; photo_save
// makes a photo (data "photos") of that file, and article_attach puts photos on an article as its covers.
package standin.create

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.io.ByteArrayInputStream
import java.time.Instant
import javax.imageio.ImageIO

class Create(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            it.dataFetcher("series", DataFetcher { env -> records("serieses").firstOrNull { s -> s["id"] == env.getArgument<String>("id") } })
        }
        .type("Series") {
            it.dataFetcher("page", DataFetcher { env -> page(env.getSource<Map<String, Any?>>()!!["page"]) })
                .dataFetcher("auth", DataFetcher { env -> seriesAuth(env) })
                .dataFetcher("reaction", DataFetcher { null })
        }
        .type("Mutation") {
            it.dataFetcher("question_save", DataFetcher { env -> saveQuestion(env) })
                .dataFetcher("article_save", DataFetcher { env -> saveArticle(env) })
                .dataFetcher("upload_prepare", DataFetcher { env -> prepareUpload(env) })
                .dataFetcher("photo_save", DataFetcher { env -> savePhoto(env) })
                .dataFetcher("article_attach", DataFetcher { env -> attach(env) })
        }

    @Suppress("UNCHECKED_CAST")
    private fun records(name: String): MutableList<MutableMap<String, Any?>> =
        data.getOrPut(name) { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

    private fun page(id: Any?): MutableMap<String, Any?>? = records("pages").firstOrNull { it["id"] == id }

    /** The user whose Firebase uid the request's Authorization header names ("USER:<uid>" or "Bearer <provider>:<uid>"). */
    private fun userId(env: DataFetchingEnvironment): Any? {
        val authorization = env.graphQlContext.get<String>("authorization") ?: ""
        val uid = authorization.removePrefix("Bearer ").removePrefix("USER:").substringAfter(':')
        return records("users").firstOrNull { it["firebase_uid"] == uid }?.get("id")
    }

    @Suppress("UNCHECKED_CAST")
    private fun isAdmin(env: DataFetchingEnvironment, pageId: Any?): Boolean =
        (page(pageId)?.get("admins") as List<Map<String, Any?>>?).orEmpty().any { it["user"] == userId(env) }

    /** A new question of the signed-in user, with the title, description, categories and topics asked. */
    private fun saveQuestion(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val creator = userId(env) ?: throw IllegalStateException("auth-not-registered")
        val input = env.getArgument<Map<String, Any?>>("question").orEmpty()
        val questions = records("questions")
        val id = "question-${questions.size + 1}"
        val now = Instant.now().toString()
        val empty = mapOf("count" to 0, "range" to mapOf("data" to emptyList<Any>()))
        return mutableMapOf<String, Any?>(
            "id" to id, "status" to "published", "stat_target" to "question:$id", "created_time" to now, "modified_time" to now,
            "title" to input["title"], "description" to input["description"], "creator" to creator,
            "topics" to input["topics"].orEmptyList(), "upvote_count" to 0, "downvote_count" to 0, "answer_count" to 0,
            "subscribers" to mapOf("count" to 0), "photos" to empty,
            "article_categories" to mapOf("range" to mapOf("data" to records("article_categories").filter { it["id"] in input["article_categories"].orEmptyList() })),
            "auth" to mapOf("can_delete" to true, "can_edit" to true, "can_engage" to true, "can_feedback" to false),
        ).also { questions.add(it) }
    }

    /**
     * A new article of the signed-in user (as the feed part keeps articles): its title, text blocks, categories, topics,
     * options, status and the origin a share names; published now unless it is a draft or scheduled for its published time.
     */
    private fun saveArticle(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val creator = userId(env) ?: throw IllegalStateException("auth-not-registered")
        val input = env.getArgument<Map<String, Any?>>("article").orEmpty()
        val articles = records("articles")
        val id = "article-${articles.size + 1}"
        val status = input["status"] as String? ?: "published"
        val now = Instant.now().toString()
        val blocks = input["blocks"].orEmptyList().map { it as Map<*, *> }.mapIndexed { index, block ->
            mapOf(
                "__typename" to "BlockParagraph", "id" to "$id-block-${index + 1}", "featured" to (index == 0), "content" to block["content"],
                "comments" to mapOf("count_total" to 0, "range" to mapOf("data" to emptyList<Any>())), "teaser_reactions" to mapOf("actions" to emptyList<Any>(), "count" to 0),
            )
        }
        val options = input["options"] as Map<*, *>? ?: emptyMap<String, Any?>()
        val mine = status != "published"
        return mutableMapOf<String, Any?>(
            "id" to id, "stat_target" to "article:$id", "type" to "read", "status" to status, "title" to input["title"], "creator" to creator,
            "topics" to input["topics"].orEmptyList(), "series" to input["series"], "question" to input["question"],
            "published_time" to (input["published_time"] ?: now), "updated_time" to now, "qualified_time" to null,
            "teaser" to mapOf("title" to input["title"], "photo" to null), "blocks" to mapOf("count" to blocks.size, "data" to blocks),
            "categories" to mapOf("range" to mapOf("data" to records("article_categories").filter { it["id"] in input["categories"].orEmptyList() })),
            "comments" to mapOf("count_total" to 0, "range" to mapOf("data" to emptyList<Any>())), "diamond_transfers" to mapOf("range" to mapOf("data" to emptyList<Any>())),
            "diamonds" to 0, "reactions" to mapOf("count" to 0), "bookmark_count" to 0, "is_monetize_ad" to (options["show_monetize_ad"] == true),
            "options" to mapOf("can_comment" to (options["can_comment"] ?: true), "show_monetize_ad" to (options["show_monetize_ad"] ?: false)),
            "auth" to mapOf("can_edit" to true, "can_delete" to true, "can_analyze" to true, "can_feedback" to false, "can_engage" to !mine, "can_boost" to true, "can_diamond" to false, "can_pin" to true),
            "serieses" to mapOf("count" to listOfNotNull(input["series"]).size),
            "location" to input["location"]?.let { id -> records("locations").firstOrNull { it["id"] == id } },
            "origin" to (input["origin"] as Map<*, *>?)?.let { o -> mapOf("__typename" to "NorroVex" + (o["type"] as String).replaceFirstChar { it.uppercase() }, o["type"] as String to o["id"], "stat_target" to "${o["type"]}:${o["id"]}") },
        ).also { articles.add(it) }
    }

    /** A key for one file and the address on this server (the request's host) where the app posts it. */
    private fun prepareUpload(env: DataFetchingEnvironment): Map<String, Any?> {
        userId(env) ?: throw IllegalStateException("auth-not-registered")
        val uploads = uploads(data)
        val key = "upload-${uploads.size + 1}"
        uploads[key] = null
        return mapOf("key" to key, "url" to "http://${env.graphQlContext.get<String>("host")}${Uploads.PATH}$key")
    }

    /** A photo of the file posted under the key, at its own size (the stand-in keeps no other sizes). */
    private fun savePhoto(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        userId(env) ?: throw IllegalStateException("auth-not-registered")
        val key = env.getArgument<String>("key")!!
        val image = uploads(data)[key]?.let { ImageIO.read(ByteArrayInputStream(it)) } ?: throw IllegalStateException("invalid-photo-size")
        val photos = records("photos")
        val src = env.graphQlContext.get<String>("host").let { "http://$it${Uploads.PATH}$key" }
        return mutableMapOf<String, Any?>(
            "id" to "photo-${photos.size + 1}", "pixelate" to "", "size" to mapOf("src" to src, "width" to image.width, "height" to image.height),
        ).also { photos.add(it) }
    }

    /** The photos named become the covers of the signed-in user's article (and its teaser's photo, the first). */
    private fun attach(env: DataFetchingEnvironment): MutableMap<String, Any?>? {
        val creator = userId(env) ?: throw IllegalStateException("auth-not-registered")
        val article = records("articles").firstOrNull { it["id"] == env.getArgument<String>("id") && it["creator"] == creator } ?: return null
        val input = env.getArgument<Map<String, Any?>>("attachment").orEmpty()
        val photos = input["ids"].orEmptyList().map { id -> records("photos").first { it["id"] == id } }
        if (input["type"] == "covers") {
            article["attachment"] = mapOf("__typename" to "ArticleAttachmentCovers", "covers" to mapOf("count" to photos.size, "range" to mapOf("data" to photos)))
            article["teaser"] = (article["teaser"] as Map<*, *>? ?: emptyMap<String, Any?>()) + ("photo" to photos.firstOrNull())
        }
        return article
    }

    private fun Any?.orEmptyList(): List<*> = this as List<*>? ?: emptyList<Any>()

    private fun seriesAuth(env: DataFetchingEnvironment): Map<String, Boolean> {
        val admin = isAdmin(env, env.getSource<Map<String, Any?>>()!!["page"])
        return mapOf("can_edit" to admin, "can_delete" to admin, "can_analyze" to admin, "can_engage" to true, "can_feedback" to !admin)
    }
}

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
