// Stand-in for the feed part of the app's GraphQL backend (the feed block of the stand-in server), with feed.graphqls
// and seed-feed.json beside the server. Feeds are made from the server's data, newest first, each record shown as the
// feed item type that shows it: the home feed holds the published posts (articles that answer no question; the shares
// of an article grouped) and questions (the other modes keep the posts or questions of their kind, the vouchers feed the vouchers); a user's or page's feed its
// posts (a user's share of an article alone, as a FeedItemArticleShare;
// a page's pinned post, its article_pinned, first as a FeedItemArticlePinned), a topic's the posts and questions
// of the topic, a question's its answers (FeedItemAnswer). A page of a feed
// runs after the item named by before and names its own last item as the next before while more follow. Records
// name each other by id (an article's creator, question and topics; a question's creator and topics), which the
// fields here resolve; an account is a user or a page. An interface or union answers the value's own __typename.
// The signed-in user's bookmarks, question subscriptions and followed (and pinned) topics, the securities and the posts about
// them, shares of an article and the main screen's menus are read from the same data (a Discover or Questions menu's
// feed keeps the posts or questions filed under the menu's category; the engaged feed the signed-in user's reacted or
// commented posts). A signed-in user joins or leaves a
// community (topic) and makes one, which the user then administers; the communities suggested to a user are the published ones.
// A topic's admin saves its introduction and photo, which the topic's log keeps as edits; a user follows a security and unlocks its
// posts for a day with one of the user's remaining energy (until then a security shows only its newest post, with the
// count of all); a user's or page's feed keeps the posts before its date_before (the time machine).
// A signed-in user votes on a question ("question_votes", its counts follow), follows it for alerts of new answers
// ("question_subscribes") and reads those alerts (a subscription's acknowledged_time), pins a followed community
// ("topic_pins"), and keeps where it stopped an audio ("audio_plays"); the posts that share a user, page, question or
// series are those whose origin names it, and the audio to play after a post the audio posts published before it.
package standin.feed

import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import standin.GraphqlStandInServer

class Feed(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .scalar(GraphQLScalarType.newScalar().name("Date").coercing(DATE).build())
        .type("Query") {
            it.dataFetcher("feed", DataFetcher { env -> feed(env.getArgument<String>("mode")!!, env) })
                .dataFetcher("user", DataFetcher { env -> record("users", env.getArgument("id")) })
                .dataFetcher("page", DataFetcher { env -> record("pages", env.getArgument("id")) })
                .dataFetcher("question", DataFetcher { env -> record("questions", env.getArgument("id")) })
                .dataFetcher("topic", DataFetcher { env -> record("topics", env.getArgument("id")) })
                .dataFetcher("article", DataFetcher { env -> record("articles", env.getArgument("id")) })
                .dataFetcher("articles", DataFetcher { env -> articles(env) })
                .dataFetcher("bookmarks", DataFetcher { env -> counted(saved(env, null).map { bookmark(it) }) })
                .dataFetcher("bookmark_articles", DataFetcher { env ->
                    saved(env, "article").mapNotNull { record("articles", it["target"]) }.filter { env.getArgument<String?>("type") in listOf(null, it["type"]) }
                })
                .dataFetcher("bookmark_serieses", DataFetcher { env -> saved(env, "series").mapNotNull { record("serieses", it["target"]) } })
                .dataFetcher("search_topic", DataFetcher { env ->
                    val keyword = env.getArgument<String?>("keyword").orEmpty()
                    list("topics").filter { (it["name"] as String).contains(keyword, ignoreCase = true) }
                        .map { mapOf("__typename" to "SearchItemTopic", "id" to "SearchItemTopic:${it["id"]}", "stat_target" to it["stat_target"], "topic" to it) }
                })
                .dataFetcher("share_articles", DataFetcher { env ->
                    posts { post -> (post["origin"] as Map<*, *>?)?.get("article") == env.getArgument("origin") }.map { it["article"] }
                })
                .dataFetcher("invest_security", DataFetcher { env ->
                    list("invest_securities").firstOrNull { it["id"] == env.getArgument("id") || it["slug"] == env.getArgument("slug") }
                })
                .dataFetcher("search_invest_security", DataFetcher { env ->
                    val keyword = env.getArgument<String?>("keyword").orEmpty()
                    list("invest_securities").filter { listOf(it["symbol"], it["name"]).any { word -> (word as String).contains(keyword, ignoreCase = true) } }
                        .map { mapOf("__typename" to "SearchItemInvestSecurity", "id" to "SearchItemInvestSecurity:${it["id"]}", "stat_target" to it["stat_target"], "invest_security" to it) }
                })
                .dataFetcher("explore_menus", DataFetcher { mapOf("range" to mapOf("data" to list("explore_menus"))) })
                .dataFetcher("explore_menu", DataFetcher { env ->
                    record("explore_menus", env.getArgument("id"))?.let { menu -> menu + ("feed" to items(posts { post -> menu["id"] in post.categoryIds("categories") })) }
                })
                .dataFetcher("article_categories", DataFetcher { mapOf("range" to mapOf("data" to list("article_categories"))) })
                .dataFetcher("question_menus", DataFetcher {
                    mapOf("range" to mapOf("data" to list("article_categories").map { mapOf("slug" to it["id"], "name" to it["name"], "icon" to it["icon"]) }))
                })
                .dataFetcher("question_menu", DataFetcher { env ->
                    mapOf("feed" to items(questions { question -> env.getArgument<String>("slug") in question.categoryIds("article_categories") }))
                })
                .dataFetcher("feed_invest_follow_securities", DataFetcher { env ->
                    val followed = list("invest_follows").filter { it["user"] == currentUserId(env) }.map { it["invest_security"] }
                    items(posts { post -> (post["invest"] as Map<*, *>?)?.get("invest_security") in followed })
                })
                .dataFetcher("feed_preview", DataFetcher { items(posts { true }) })
                .dataFetcher("feed_relate", DataFetcher { env ->
                    val article = record("articles", env.getArgument("article"))
                    items(posts { post ->
                        post["id"] != article?.get("id") && (post["creator"] == article?.get("creator") || post.ids("topics").any { it in article?.ids("topics").orEmpty() })
                    })
                })
                .dataFetcher("question_subscribes", DataFetcher { env -> subscribed(env).mapNotNull { record("questions", it["question"]) } })
                .dataFetcher("bookmark_locations", DataFetcher { env -> saved(env, "location").mapNotNull { record("locations", it["target"]) } })
                .dataFetcher("pin_topics", DataFetcher { env -> followedTopics(currentUserId(env)).filter { pinned(env, it["id"]) } })
                .dataFetcher("recent_topics", DataFetcher { env -> recentTopics(currentUserId(env)) })
        }
        .type("Mutation") {
            it.dataFetcher("follow_topic_save", DataFetcher { env ->
                val follow = env.getArgument<Map<String, Any?>>("follow")!!
                val user = currentUserId(env) ?: return@DataFetcher null
                val followed = mapOf("follower" to user, "followee" to follow["topic"])
                data["follows"] = list("follows").filter { it - "created_time" != followed } +
                    if (follow["action"] == "follow") listOf(followed + ("created_time" to java.time.Instant.now().toString())) else emptyList()
                mapOf("action" to follow["action"], "topic" to record("topics", follow["topic"]), "follower" to record("users", user))
            })
                .dataFetcher("bookmark_article_save", DataFetcher { env ->
                    val bookmark = env.getArgument<Map<String, Any?>>("bookmark")!!
                    val user = currentUserId(env) ?: return@DataFetcher null
                    val saved = mapOf("user" to user, "kind" to "article", "target" to bookmark["target"])
                    data["bookmarks"] = list("bookmarks").filter { it != saved } + if (bookmark["action"] == "bookmark") listOf(saved) else emptyList()
                    mapOf("article" to record("articles", bookmark["target"]))
                })
                .dataFetcher("topic_create", DataFetcher { env ->
                    val name = env.getArgument<String>("name")!!
                    val id = "topic-" + name.lowercase().replace(Regex("[^a-z0-9]+"), "-")
                    mapOf(
                        "id" to id, "name" to name, "stat_target" to "topic:$id", "status" to "published", "profile" to emptyMap<String, Any?>(),
                        "pin" to mapOf("action" to "none"), "articles" to mapOf("count" to 0), "questions" to mapOf("count" to 0),
                        "admins" to listOfNotNull(currentUserId(env)),
                    ).also { topic -> data["topics"] = list("topics") + topic }
                })
                .dataFetcher("topic_save_profile", DataFetcher { env -> saveTopicProfile(env) })
                .dataFetcher("invest_follow_security_save", DataFetcher { env -> followSecurity(env) })
                .dataFetcher("invest_security_unlock", DataFetcher { env -> unlockSecurity(env) })
        }
        // the user (personalization_user): the social part's
        .type("PersonalizationUser") {
            it.dataFetcher("rank_topics", DataFetcher { list("topics").filter { topic -> topic["status"] == "published" } })
        }
        .type("TopicList") {
            it.dataFetcher("count", DataFetcher { env -> env.getSource<Any>().let { list -> if (list is List<*>) list.size else (list as Map<*, *>)["count"] } })
                .dataFetcher("range", DataFetcher { env ->
                    env.getSource<Any>().let { list -> if (list is List<*>) GraphqlStandInServer.range(env.getSource<List<Map<String, Any?>>>()!!, env) else (list as Map<*, *>)["range"] }
                })
        }
        .type("ArticleList") {
            it.dataFetcher("count", DataFetcher { env -> env.getSource<Any>().let { list -> if (list is List<*>) list.size else (list as Map<*, *>)["count"] } })
                .dataFetcher("range", DataFetcher { env ->
                    env.getSource<Any>().let { list -> if (list is List<*>) GraphqlStandInServer.range(env.getSource<List<Map<String, Any?>>>()!!, env) else (list as Map<*, *>)["range"] }
                })
        }
        .type("QuestionList") {
            it.dataFetcher("count", DataFetcher { env -> env.getSource<Any>().let { list -> if (list is List<*>) list.size else (list as Map<*, *>)["count"] } })
                .dataFetcher("range", GraphqlStandInServer.range())
        }
        .type("QuestionSubscribe") { it.dataFetcher("question", DataFetcher { env -> record("questions", env.source()["question"]) }) }
        .also { menusAndClicks(it) }
        .also { questionActions(it) }
        .also { shares(it) }
        .type("SeriesList") { it.dataFetcher("range", GraphqlStandInServer.range()) }
        .type("Invest") { it.dataFetcher("invest_security", DataFetcher { env -> record("invest_securities", env.source()["invest_security"]) }) }
        .also { w ->
            listOf("InvestSecurityStock", "InvestSecurityETF").forEach { type ->
                w.type(type) {
                    it.dataFetcher("articles", DataFetcher { env ->
                        val sentiment = env.getArgument<String?>("sentiment")
                        posts { post ->
                            val invest = post["invest"] as Map<*, *>?
                            invest?.get("invest_security") == env.source()["id"] && sentiment in listOf(null, invest?.get("invest_sentiment"))
                        }.map { item -> item["article"] as Map<String, Any?> }.sortedByDescending { post -> post["published_time"] as String }.let { posts ->
                            if (unlockExpire(env, env.source()["id"]) != null) posts
                            else mapOf("count" to posts.size, "range" to mapOf("before" to null, "data" to posts.take(LOCKED_PREVIEW)))
                        }
                    })
                        .dataFetcher("follow", DataFetcher { env -> securityFollow(env, env.source()["id"]) })
                        .dataFetcher("unlock_expire", DataFetcher { env -> unlockExpire(env, env.source()["id"]) })
                }
            }
        }
        .type("FeedItemList") { it.dataFetcher("range", DataFetcher { env -> GraphqlStandInServer.range(env.source().records("items"), env) }) }
        .type("User") {
            it.dataFetcher("feed", DataFetcher { env -> items(singleShares(posts { post -> post["creator"] == env.source()["id"] && before(env, post) })) })
                .dataFetcher("topic_followings", DataFetcher { env -> followedTopics(env.source()["id"]) })
        }
        .type("Page") {
            it.dataFetcher("feed", DataFetcher { env ->
                val page = env.source()
                val pinned = list("articles").filter { post -> post["id"] == page["article_pinned"] && before(env, post) }.map { item("FeedItemArticlePinned", "article", it) }
                mapOf("items" to pinned + items(posts { post -> post["creator"] == page["id"] && before(env, post) }).records("items"))
            })
        }
        .type("InvestFollowSecurity") {
            it.dataFetcher("invest_security", DataFetcher { env -> env.source()["invest_security"].let { security -> security as? Map<*, *> ?: record("invest_securities", security) } })
        }
        .type("ZalreVioList") { it.dataFetcher("range", GraphqlStandInServer.range()) }
        .also { w ->
            listOf("ZalreVioEditIntroduction", "ZalreVioEditPhoto").forEach { type -> w.type(type) { it.dataFetcher("updater", DataFetcher { env -> account(env.source()["updater"]) }) } }
        }
        .type("Topic") {
            it.dataFetcher("follow", DataFetcher { env ->
                mapOf("action" to if (topicFollows(env.source()["id"]).any { f -> f["follower"] == currentUserId(env) }) "follow" else "none")
            })
                .dataFetcher("followers", DataFetcher { env -> mapOf("count" to topicFollows(env.source()["id"]).size) })
                .dataFetcher("auth", DataFetcher { env ->
                    val user = currentUserId(env)
                    mapOf("can_edit" to (user in env.source().ids("admins")), "can_feedback" to true, "can_pin" to topicFollows(env.source()["id"]).any { f -> f["follower"] == user })
                })
                .dataFetcher("logs", DataFetcher { env -> list("topic_logs").filter { log -> log["topic"] == env.source()["id"] }.reversed() })
                .dataFetcher("feed", DataFetcher { env ->
                val topic = env.source()["id"]
                items(posts { post -> topic in post.ids("topics") } + questions { question -> topic in question.ids("topics") })
            })
                // The community's modes: its posts (Count's range reads items) and its questions, newest first.
                .dataFetcher("articles", DataFetcher { env ->
                    mapOf("items" to posts { post -> env.source()["id"] in post.ids("topics") }.sortedByDescending { p -> p["time"] as String }.map { p -> p["article"] })
                })
                .dataFetcher("questions", DataFetcher { env ->
                    questions { question -> env.source()["id"] in question.ids("topics") }.sortedByDescending { q -> q["time"] as String }.map { q -> q["question"] }
                        .let { data -> mapOf("count" to data.size, "data" to data) }
                })
        }
        .type("Article") {
            it.dataFetcher("creator", DataFetcher { env -> account(env.source()["creator"]) })
                .dataFetcher("question", DataFetcher { env -> env.source()["question"]?.let { id -> record("questions", id) } })
                .dataFetcher("topics", DataFetcher { env -> topics(env.source()) })
                .dataFetcher("bookmark", DataFetcher { env ->
                    mapOf("action" to if (saved(env, "article").any { b -> b["target"] == env.source()["id"] }) "bookmark" else "none")
                })
        }
        .type("NorroVexArticle") { it.dataFetcher("article", DataFetcher { env -> record("articles", env.source()["article"]) }) }
        .type("Question") {
            it.dataFetcher("creator", DataFetcher { env -> account(env.source()["creator"]) })
                .dataFetcher("topics", DataFetcher { env -> topics(env.source()) })
                .dataFetcher("subscribe", DataFetcher { env -> subscribed(env).firstOrNull { s -> s["question"] == env.source()["id"] } })
                .dataFetcher("answer_count", DataFetcher { env -> answers(env.source()["id"]).size })
                .dataFetcher("feed", DataFetcher { env -> items(answers(env.source()["id"]).map { item("FeedItemAnswer", "article", it) }) })
        }
        .also { w -> ABSTRACT.forEach { name -> w.type(name) { it.typeResolver(byTypename) } } }

    /** A record's own __typename; an account without one (the sign-in and social parts' records) is a User if it is one of the users. */
    private val byTypename = TypeResolver { env ->
        val record = env.getObject<Map<String, Any?>>()
        env.schema.getObjectType(record["__typename"] as String? ?: if (record in list("users")) "User" else "Page")
    }

    private fun list(name: String): List<Map<String, Any?>> = GraphqlStandInServer.records(data, name)

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.records(name: String): List<Map<String, Any?>> = (this[name] as List<Map<String, Any?>>?).orEmpty()

    private fun record(list: String, id: Any?): Map<String, Any?>? = list(list).firstOrNull { it["id"] == id }

    /** A user or a page, by id, as the Account it is. */
    private fun account(id: Any?): Map<String, Any?>? =
        record("users", id)?.plus("__typename" to "User") ?: record("pages", id)?.plus("__typename" to "Page")

    private fun topics(source: Map<String, Any?>): Map<String, Any?> =
        source.ids("topics").mapNotNull { record("topics", it) }.let { mapOf("count" to it.size, "range" to mapOf("before" to null, "data" to it)) }

    private fun answers(question: Any?): List<Map<String, Any?>> = list("articles").filter { it["question"] == question }

    private fun DataFetchingEnvironment.source(): Map<String, Any?> = getSource<Map<String, Any?>>()!!

    /** The published posts (articles that answer no question) that [keep] keeps, as feed items. */
    private fun posts(keep: (Map<String, Any?>) -> Boolean): List<Map<String, Any?>> =
        list("articles").filter { it["status"] == "published" && it["question"] == null && keep(it) }.map { item("FeedItemArticle", "article", it) }

    private fun questions(keep: (Map<String, Any?>) -> Boolean): List<Map<String, Any?>> =
        list("questions").filter { it["status"] == "published" && keep(it) }.map { item("FeedItemQuestion", "question", it) }

    /** The published communities, as the popular-communities item that ends a home feed. */
    private fun popularTopics(): List<Map<String, Any?>> =
        list("topics").filter { it["status"] == "published" }.takeIf { it.isNotEmpty() }?.let { topics ->
            listOf(mapOf(
                "__typename" to "FeedItemPopularTopic", "id" to "FeedItemPopularTopic:home", "stat_target" to "feed:popular_topic",
                "topics" to topics.map { item("FeedItemTopic", "topic", it) }, "time" to "",
            ))
        }.orEmpty()

    /** A feed (FeedItemList) of these items, newest first. */
    private fun items(items: List<Map<String, Any?>>): Map<String, Any?> = mapOf("items" to items.sortedByDescending { it["time"] as String })

    /**
     * The feed of a mode: the home feeds hold the posts and questions, an audio or video feed those posts, a question
     * feed the questions, an invest feed the posts about a security (of its market's country, for a Thai or US stock
     * mode), an official-account feed the posts of official
     * pages, a series feed the published series, the communities' feeds (v6_topic, v6_popular_topic) the published communities, the engaged feed the posts the signed-in user reacted to or commented on;
     * the voucher feed (v8_voucher) the vouchers on sale (the pay part's, in their order);
     * the others (popular, explore, ...) the posts.
     */
    private fun feed(mode: String, env: DataFetchingEnvironment): Map<String, Any?> = items(
        when {
            mode == "v6_article_engage" -> standin.Social(data).engaged(currentUserId(env)).let { engaged -> posts { it["id"] in engaged } }
            mode.endsWith("_audio") || mode.endsWith("_video") -> posts { it["type"] == mode.substringAfterLast('_') }
            "question" in mode -> questions { true }
            mode.endsWith("_series") -> list("serieses").filter { it["status"] == "published" }.map { item("FeedItemSeries", "series", it) }
            "invest" in mode -> posts { post -> post["invest"] != null && market(mode).let { it == null || it == security(post)?.get("country") } }
            "official_account" in mode -> posts { record("pages", it["creator"])?.get("official_account") != null }
            "home" in mode -> shareGroups(posts { true }) + questions { true } + popularTopics()
            mode == "v6_topic" || mode == "v6_popular_topic" -> list("topics").filter { it["status"] == "published" }.map { item("FeedItemTopic", "topic", it) + ("time" to "") }
            mode == "v8_voucher" -> list("vouchers").map { item("FeedItemVoucher", "voucher", it) + ("time" to "") }
            else -> posts { true }
        }
    )

    /**
     * A home feed shows the shares of an article together: one FeedItemArticleShareGroup item, its origin the shared
     * article, at the newest share's time; the other posts stay items of their own.
     */
    private fun shareGroups(posts: List<Map<String, Any?>>): List<Map<String, Any?>> {
        fun origin(post: Map<String, Any?>) = (((post["article"] as Map<*, *>)["origin"] as Map<*, *>?)?.get("article"))?.let { record("articles", it) }
        val (shares, others) = posts.partition { origin(it) != null }
        return others + shares.groupBy { origin(it)!! }.map { (article, group) ->
            mapOf(
                "__typename" to "FeedItemArticleShareGroup", "id" to "FeedItemArticleShareGroup:${article["id"]}",
                "stat_target" to "feed:share_group:${article["id"]}", "origin" to item("FeedItemArticle", "article", article),
                "articles" to group, "time" to group.maxOf { it["time"] as String },
            )
        }
    }

    /**
     * A user's own feed shows each of the user's shares of an article or an account alone: one FeedItemArticleShare
     * item, its article the share, its origin the shared article, user or page; the other posts stay as they are.
     */
    private fun singleShares(posts: List<Map<String, Any?>>): List<Map<String, Any?>> = posts.map { post ->
        val share = post["article"] as Map<*, *>
        val origin = share["origin"] as Map<*, *>?
        (origin?.get("article")?.let { record("articles", it) }?.let { item("FeedItemArticle", "article", it) }
            ?: origin?.get("user")?.let { record("users", it) }?.let { item("FeedItemUser", "user", it) }
            ?: origin?.get("page")?.let { record("pages", it) }?.let { item("FeedItemPage", "page", it) })?.let { shared ->
            mapOf(
                "__typename" to "FeedItemArticleShare", "id" to "FeedItemArticleShare:${share["id"]}",
                "stat_target" to "feed:share:${share["id"]}", "origin" to shared,
                "article" to post, "time" to post["time"],
            )
        } ?: post
    }

    /** The country whose securities an invest feed of this mode keeps (Thai or US stocks), or null for all. */
    private fun market(mode: String): String? = when {
        mode.endsWith("thai_stock") -> "TH"
        mode.endsWith("us_stock") -> "US"
        else -> null
    }

    private fun security(post: Map<String, Any?>): Map<String, Any?>? = record("invest_securities", (post["invest"] as Map<*, *>)["invest_security"])

    /** The articles of a creator, of the given ids, status and type where given; the qualified (starred) are the published ones with a qualified_time. */
    private fun articles(env: DataFetchingEnvironment): Map<String, Any?> {
        val creator = env.getArgument<Map<String, Any?>>("creator")?.get("id")
        val ids = env.getArgument<List<String>>("ids")
        val status = env.getArgument<String>("status")
        return counted(list("articles").filter {
            (creator == null || it["creator"] == creator) && (ids == null || it["id"] in ids) && (status == null || it["status"] == status || status == "qualified" && it["status"] == "published" && it["qualified_time"] != null) &&
                env.getArgument<String?>("type") in listOf(null, it["type"])
        })
    }

    private fun counted(records: List<Map<String, Any?>>): Map<String, Any?> = mapOf("count" to records.size, "range" to mapOf("data" to records))

    /** The signed-in user's id: the user of the Firebase uid the request names (as the sign-in part reads it). */
    private fun currentUserId(env: DataFetchingEnvironment): Any? = GraphqlStandInServer.signedInUser(data, env)?.get("id")

    /** The signed-in user's bookmarks (of a kind: article, series or location), newest first. */
    private fun saved(env: DataFetchingEnvironment, kind: String?): List<Map<String, Any?>> =
        list("bookmarks").filter { it["user"] == currentUserId(env) && kind in listOf(null, it["kind"]) }.reversed()

    /** True for a record made at [time] before the request's date_before, or for any when none is given. */
    private fun before(env: DataFetchingEnvironment, time: Any?): Boolean = before(env, mapOf("published_time" to time))

    /** True for a post published before the feed's date_before, or for any post when none is given. */
    private fun before(env: DataFetchingEnvironment, post: Map<String, Any?>): Boolean = env.getArgument<String?>("date_before")?.let {
        java.time.Instant.parse(post["published_time"] as String) < java.time.OffsetDateTime.parse(it, DATE_BEFORE).toInstant()
    } ?: true

    /**
     * The topic's admin saves its profile (the introduction, the photo: one that was uploaded); each change is kept in
     * the topic's log as an introduction or photo edit, from the old to the new, by the admin.
     */
    private fun saveTopicProfile(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = currentUserId(env) ?: throw IllegalArgumentException("auth-required")
        val topic = record("topics", env.getArgument("id")) ?: throw IllegalArgumentException("topic-not-found")
        require(user in topic.ids("admins")) { "topic-edit-denied" }
        val input = env.getArgument<Map<String, Any?>>("profile")!!
        val profile = (topic["profile"] as Map<String, Any?>?).orEmpty()
        val photo = input["photo"]?.let { id -> record("photos", id) ?: throw IllegalStateException("photo-not-found") }
        val saved = topic + ("profile" to profile + input.filterKeys { it == "introduction" } + input.filterKeys { it == "photo" }.mapValues { photo })
        data["topics"] = list("topics").map { if (it === topic) saved else it }
        if ("introduction" in input) data["topic_logs"] = list("topic_logs") + mapOf(
            "__typename" to "ZalreVioEditIntroduction", "id" to "topic-log-${list("topic_logs").size + 1}", "topic" to topic["id"], "updater" to user,
            "updated_time" to java.time.Instant.now().toString(), "from_string" to profile["introduction"], "to_string" to input["introduction"],
        )
        if ("photo" in input) data["topic_logs"] = list("topic_logs") + mapOf(
            "__typename" to "ZalreVioEditPhoto", "id" to "topic-log-${list("topic_logs").size + 1}", "topic" to topic["id"], "updater" to user,
            "updated_time" to java.time.Instant.now().toString(), "from_photo" to profile["photo"], "to_photo" to photo,
        )
        return saved
    }

    /** The signed-in user's follow of the security (kept in invest_follows while the user follows it), or none. */
    private fun securityFollow(env: DataFetchingEnvironment, security: Any?): Map<String, Any?>? {
        val user = currentUserId(env) ?: return null
        return list("invest_follows").firstOrNull { it["user"] == user && it["invest_security"] == security }
            ?: mapOf("id" to "invest-follow:$user:$security", "action" to "none", "notification" to false, "invest_security" to security)
    }

    /** The signed-in user follows the security (with or without its notifications) or stops following it. */
    private fun followSecurity(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = currentUserId(env) ?: throw IllegalArgumentException("auth-required")
        val input = env.getArgument<Map<String, Any?>>("follow")!!
        val security = record("invest_securities", input["invest_security"]) ?: throw IllegalArgumentException("invest-security-not-found")
        val old = list("invest_follows").firstOrNull { it["user"] == user && it["invest_security"] == security["id"] }
        val follow = mapOf(
            "id" to "invest-follow:$user:${security["id"]}", "user" to user, "invest_security" to security["id"], "action" to input["action"],
            "notification" to (input["notification"] ?: old?.get("notification") ?: false),
        )
        data["invest_follows"] = list("invest_follows").filter { it !== old } + if (input["action"] == "follow") listOf(follow) else emptyList()
        return follow
    }

    /** When the signed-in user's unlock of the security ends, while it lasts; null when it is locked for the user. */
    private fun unlockExpire(env: DataFetchingEnvironment, security: Any?): String? {
        val user = currentUserId(env) ?: return null
        return list("invest_unlocks").lastOrNull { it["user"] == user && it["invest_security"] == security }?.get("expire")
            ?.let { it as String }?.takeIf { java.time.Instant.parse(it) > java.time.Instant.now() }
    }

    /** The signed-in user unlocks the security's posts for a day with one of the user's remaining energy; none left is refused. */
    private fun unlockSecurity(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = record("users", currentUserId(env) ?: throw IllegalArgumentException("auth-required"))!!
        val security = record("invest_securities", env.getArgument("id")) ?: throw IllegalArgumentException("invest-security-not-found")
        val energy = user["remaining_energy"] as Int? ?: 0
        require(energy > 0) { "energy-not-enough" }
        data["users"] = list("users").map { if (it === user) it + ("remaining_energy" to energy - 1) else it }
        data["invest_unlocks"] = list("invest_unlocks") + mapOf(
            "user" to user["id"], "invest_security" to security["id"], "expire" to java.time.Instant.now().plus(java.time.Duration.ofDays(1)).toString(),
        )
        return security
    }

    private fun topicFollows(topic: Any?): List<Map<String, Any?>> = list("follows").filter { it["followee"] == topic }

    /** The communities (topics) the user follows, in the order followed. */
    private fun followedTopics(user: Any?): List<Map<String, Any?>> = list("follows").filter { it["follower"] == user }.mapNotNull { record("topics", it["followee"]) }

    /** The communities [user]'s own posts were filed under, those of the newest post first, each once. */
    private fun recentTopics(user: Any?): List<Map<String, Any?>> =
        list("articles").filter { it["creator"] == user }.sortedByDescending { (it["published_time"] ?: it["created_time"]) as String? }
            .flatMap { it.ids("topics") }.distinct().mapNotNull { record("topics", it) }

    /** The signed-in user's question subscriptions, newest first. */
    private fun subscribed(env: DataFetchingEnvironment): List<Map<String, Any?>> =
        list("question_subscribes").filter { it["user"] == currentUserId(env) }.reversed()

    /**
     * A question's vote and alerts, a community's pin and an audio's last position, each the signed-in user's own; the
     * user's unread alerts are its subscriptions not acknowledged since the question's last answer.
     */
    private fun questionActions(wiring: RuntimeWiring.Builder) = wiring
        .type("Mutation") {
            it.dataFetcher("question_vote_save", DataFetcher { env -> vote(env) })
                .dataFetcher("question_subscribe_save", DataFetcher { env -> subscribe(env) })
                .dataFetcher("question_acknowledge", DataFetcher { env ->
                    subscribed(env).filter { s -> s["question"] == env.getArgument("id") }.forEach { s -> acknowledge(s) }
                    record("questions", env.getArgument("id")) ?: throw IllegalArgumentException("question-not-found")
                })
                .dataFetcher("question_acknowledge_all", DataFetcher { env -> subscribed(env).forEach { s -> acknowledge(s) }; true })
                .dataFetcher("pin_topic_save", DataFetcher { env -> pin(env) })
                .dataFetcher("audio_play", DataFetcher { env -> audioPlay(env) })
        }
        .type("Query") {
            it.dataFetcher("feed_next", DataFetcher { env ->
                val article = record("articles", env.getArgument("article")) ?: throw IllegalArgumentException("article-not-found")
                items(posts { post -> post["type"] == "audio" && (post["published_time"] as String) < (article["published_time"] as String) })
            })
        }
        .type("Question") {
            it.dataFetcher("vote", DataFetcher { env ->
                mapOf("action" to (list("question_votes").firstOrNull { v -> v["user"] == currentUserId(env) && v["question"] == env.source()["id"] }?.get("action") ?: "none"))
            })
        }
        .type("QuestionSubscribe") { it.dataFetcher("subscriber", DataFetcher { env -> record("users", env.source()["user"]) }) }
        .type("User") {
            it.dataFetcher("question_subscribe_unacknowledged_count", DataFetcher { env ->
                list("question_subscribes").count { s -> s["user"] == env.source()["id"] && s["action"] == "subscribe" && unread(s) }
            })
        }
        .type("Topic") { it.dataFetcher("pin", DataFetcher { env -> mapOf("action" to if (pinned(env, env.source()["id"])) "pin" else "none") }) }
        .type("Audio") {
            it.dataFetcher("last_played_sec", DataFetcher { env ->
                list("audio_plays").firstOrNull { p -> p["user"] == currentUserId(env) && p["audio"] == env.source()["id"] }?.get("sec") ?: env.source()["last_played_sec"]
            })
        }

    /** An alert is unread while the question has an answer newer than the user's last reading of it. */
    private fun unread(subscribe: Map<String, Any?>): Boolean = subscribe["last_answered_time"] != null &&
        (subscribe["acknowledged_time"] == null || (subscribe["acknowledged_time"] as String) < (subscribe["last_answered_time"] as String))

    private fun acknowledge(subscribe: Map<String, Any?>) {
        (subscribe as MutableMap<String, Any?>)["acknowledged_time"] = java.time.Instant.now().toString()
    }

    /** The signed-in user's vote on the question (none takes it away); the question's up and down counts follow. */
    private fun vote(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = currentUserId(env) ?: throw IllegalArgumentException("auth-required")
        val input = env.getArgument<Map<String, Any?>>("vote")!!
        val question = record("questions", input["question"]) as MutableMap<String, Any?>? ?: throw IllegalArgumentException("question-not-found")
        val votes = GraphqlStandInServer.records(data, "question_votes")
        votes.firstOrNull { it["user"] == user && it["question"] == question["id"] }?.let { old ->
            votes.remove(old)
            "${old["action"]}_count".let { count -> question[count] = (question[count] as Int) - 1 }
        }
        if (input["action"] != "none") {
            votes.add(mutableMapOf("user" to user, "question" to question["id"], "action" to input["action"]))
            "${input["action"]}_count".let { count -> question[count] = (question[count] as Int? ?: 0) + 1 }
        }
        return mapOf("question" to question)
    }

    /** The signed-in user follows the question for alerts of its new answers, or stops (none); its subscriber count follows. */
    private fun subscribe(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = currentUserId(env) ?: throw IllegalArgumentException("auth-required")
        val input = env.getArgument<Map<String, Any?>>("subscribe")!!
        val question = record("questions", input["question"]) as MutableMap<String, Any?>? ?: throw IllegalArgumentException("question-not-found")
        val subscribes = GraphqlStandInServer.records(data, "question_subscribes")
        val old = subscribes.firstOrNull { it["user"] == user && it["question"] == question["id"] }
        subscribes.remove(old)
        val subscribe = mutableMapOf<String, Any?>(
            "id" to "question-subscribe-$user-${question["id"]}", "user" to user, "question" to question["id"], "action" to input["action"],
            "acknowledged_time" to java.time.Instant.now().toString(), "last_answered_time" to answers(question["id"]).maxOfOrNull { a -> a["published_time"] as String },
        )
        if (input["action"] == "subscribe") subscribes.add(subscribe)
        val change = (if (input["action"] == "subscribe") 1 else 0) - (if (old != null) 1 else 0)
        question["subscribers"] = mapOf("count" to (((question["subscribers"] as Map<*, *>?)?.get("count") as Int?) ?: 0) + change)
        return subscribe
    }

    private fun pinned(env: DataFetchingEnvironment, topic: Any?): Boolean = list("topic_pins").any { it["user"] == currentUserId(env) && it["topic"] == topic }

    /** The signed-in user pins a community it follows (action pin) or unpins it (none). */
    private fun pin(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = currentUserId(env) ?: throw IllegalArgumentException("auth-required")
        val input = env.getArgument<Map<String, Any?>>("pin")!!
        val topic = record("topics", input["topic"]) ?: throw IllegalArgumentException("topic-not-found")
        require(topicFollows(topic["id"]).any { it["follower"] == user }) { "topic-pin-denied" }
        val pins = GraphqlStandInServer.records(data, "topic_pins")
        pins.removeAll { it["user"] == user && it["topic"] == topic["id"] }
        if (input["action"] == "pin") pins.add(mutableMapOf("user" to user, "topic" to topic["id"]))
        return mapOf("topic" to topic, "action" to input["action"])
    }

    /** The signed-in user's last position (in seconds) in the audio of that id, kept for the user. */
    private fun audioPlay(env: DataFetchingEnvironment): Map<String, Any?> {
        val user = currentUserId(env) ?: throw IllegalArgumentException("auth-required")
        val audio = list("articles").mapNotNull { ((it["attachment"] as Map<*, *>?)?.get("audio") as Map<String, Any?>?) }
            .firstOrNull { it["id"] == env.getArgument("id") } ?: throw IllegalArgumentException("audio-not-found")
        val plays = GraphqlStandInServer.records(data, "audio_plays")
        plays.removeAll { it["user"] == user && it["audio"] == audio["id"] }
        plays.add(mutableMapOf("user" to user, "audio" to audio["id"], "sec" to env.getArgument<Int>("sec")))
        return audio + ("last_played_sec" to env.getArgument<Int>("sec"))
    }

    /** The posts that share a user, page, question or series: those whose origin names it. */
    private fun shares(wiring: RuntimeWiring.Builder) = wiring
        .type("Query") {
            listOf("user" to "share_users", "page" to "share_pages", "question" to "share_questions", "series" to "share_serieses").forEach { (kind, field) ->
                it.dataFetcher(field, DataFetcher { env -> posts { post -> (post["origin"] as Map<*, *>?)?.get(kind) == env.getArgument("origin") }.map { p -> p["article"] } })
            }
            it
        }
        .also { w ->
            listOf("NorroVexUser" to "users", "NorroVexPage" to "pages", "NorroVexQuestion" to "questions").forEach { (type, records) ->
                w.type(type) { it.dataFetcher(records.dropLast(1), DataFetcher { env -> record(records, env.source()[records.dropLast(1)]) }) }
            }
        }

    /** A bookmark as the Bookmark type of its kind, with the record it saves. */
    private fun bookmark(saved: Map<String, Any?>): Map<String, Any?> {
        val kind = saved["kind"] as String
        return mapOf("__typename" to "Bookmark" + kind.replaceFirstChar { it.uppercase() }, "action" to "bookmark",
            kind to record(if (kind == "series") "serieses" else kind + "s", saved["target"]))
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.ids(name: String): List<String> = (this[name] as List<String>?).orEmpty()

    /** The ids of the article categories a post (categories) or question (article_categories) is filed under. */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.categoryIds(name: String): List<Any?> =
        ((((this[name] as Map<String, Any?>?)?.get("range") as Map<String, Any?>?)?.get("data")) as List<Map<String, Any?>>?).orEmpty().map { it["id"] }

    private fun item(type: String, field: String, record: Map<String, Any?>): Map<String, Any?> = mapOf(
        "__typename" to type, "id" to "$type:${record["id"]}", "stat_target" to "feed:${record["stat_target"]}",
        field to record, "time" to (record["published_time"] ?: record["created_time"] ?: record["updated_time"]),
    )

    /**
     * The Home tab's menus: the accounts the signed-in user follows, in the order followed; the Invest tab's institution
     * menus: the pages of official accounts, as search items (no institution when none is kept); the securities the user
     * last picked in the Invest search, the latest first; a user's published questions, newest first (before the profile's
     * date_before); a click on a Discover category or on the pages row, kept as a record ("explore_menu_actions", "page_actions").
     */
    private fun menusAndClicks(wiring: RuntimeWiring.Builder) = wiring
        .type("Query") {
            it.dataFetcher("home_menus", DataFetcher { env ->
                list("follows").filter { f -> f["follower"] == currentUserId(env) }.mapNotNull { f -> account(f["followee"]) }.map { account ->
                    val type = account["__typename"] as String
                    mapOf("__typename" to "SearchItem$type", "id" to "SearchItem$type:${account["id"]}", "stat_target" to "home_menu:${account["id"]}", type.lowercase() to account)
                }
            })
                .dataFetcher("invest_institution", DataFetcher {
                    list("pages").filter { page -> page["official_account"] != null }.takeIf { pages -> pages.isNotEmpty() }
                        ?.let { pages -> mapOf("id" to "invest-institution", "menus" to pages.map { page -> mapOf("__typename" to "SearchItemPage", "id" to "SearchItemPage:${page["id"]}", "stat_target" to "invest_institution:${page["id"]}", "page" to page) }) }
                })
                .dataFetcher("invest_recent_searches", DataFetcher { env -> investRecentSearches(env).mapNotNull { id -> record("invest_securities", id) } })
                .dataFetcher("questions", DataFetcher { env ->
                    list("questions").filter { q -> q["status"] == "published" && q["creator"] == env.getArgument("creator") && before(env, q["created_time"]) }
                        .sortedByDescending { q -> q["created_time"] as String }
                })
        }
        .type("Mutation") {
            it.dataFetcher("invest_recent_search_save", DataFetcher { env ->
                val id = record("invest_securities", env.getArgument("id"))?.get("id") ?: throw IllegalArgumentException("invest-security-not-found")
                investRecentSearches(env).apply { remove(id); add(0, id) }
                true
            })
                .dataFetcher("collect_explore_menu_action", DataFetcher { env -> collect(env, "explore_menu_actions") })
                .dataFetcher("collect_menu_page_action", DataFetcher { env -> collect(env, "page_actions") })
        }
        .type("InvestInstitution") { it.dataFetcher("menus", DataFetcher { env -> GraphqlStandInServer.range(env.source().records("menus"), env) }) }
        .type("InvestSecurityList") { it.dataFetcher("range", GraphqlStandInServer.range()) }

    /** The ids of the securities the signed-in user picked in the Invest search, the latest first, kept by user id. */
    @Suppress("UNCHECKED_CAST")
    private fun investRecentSearches(env: DataFetchingEnvironment): MutableList<Any?> =
        (data.getOrPut("invest_recent_searches") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>)
            .getOrPut((currentUserId(env) ?: throw IllegalStateException("auth-not-registered")).toString()) { mutableListOf<Any?>() } as MutableList<Any?>

    /** Keeps each of the request's actions as a record of the list [name], with the user and the time; true. */
    private fun collect(env: DataFetchingEnvironment, name: String): Boolean {
        val now = java.time.Instant.now().toString()
        env.getArgument<List<Map<String, Any?>>>("actions")!!.forEach { action ->
            GraphqlStandInServer.records(data, name).add((action + mapOf("user" to currentUserId(env), "created_time" to now)).toMutableMap())
        }
        return true
    }

    companion object {
        /** A date, as the app writes it (yyyy-MM-dd), kept as its text. */
        private val DATE = object : Coercing<String, String> {
            @Deprecated("graphql-java's older form") override fun serialize(value: Any): String = value.toString()
            @Deprecated("graphql-java's older form") override fun parseValue(input: Any): String = input.toString()
            @Deprecated("graphql-java's older form") override fun parseLiteral(input: Any): String = (input as StringValue).value
        }

        private val ABSTRACT = listOf(
            "FeedItem", "Account", "ArticleAttachment", "Block", "Bookmark", "Financials", "InvestSecurity", "NorroVex",
            "SearchItem", "Sponsor", "SponsorReview", "ZalreVio",
        )

        /** How many of a locked security's posts (the newest) a user who hasn't unlocked it sees. */
        private const val LOCKED_PREVIEW = 1

        /** The date_before the app sends: the start of the month after the one the time machine picked. */
        private val DATE_BEFORE = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    }
}
