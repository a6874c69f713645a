// Stand-in for the social part of the app's GraphQL backend (the social block of the stand-in server): users and
// pages are accounts; who follows whom ("follows"), an article's reactions ("reactions"), the inbox's conversations
// ("inbox_subscriptions", one per account and other side) and their messages ("inbox_messages") live in the server's
// data (seed-social.json) and are read and changed here. Lists come a part at a time: a range starts after the item
// whose id the "before" cursor names, and names its own last item as the next cursor while more remain. Also the
// comments of an article (kept in the article's, a block's or a parent comment's own comment list, as the feed part's
// data holds them; one that the post's owner hides is listed to the owner and its writer only), the signed-in user's
// activity log and engaged categories (made from its follows, reactions and comments), search and each user's recent
// search words ("recent_searches"). A comment and a message keep their photo as the uploaded photo's record (data
// "photos").
package standin

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import standin.GraphqlStandInServer.Companion.range

class Social(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            // a user, page or article by id: the feed part's
            it.dataFetcher("inbox_subscriptions", DataFetcher { env -> inboxSubscriptions(env) })
                .dataFetcher("inbox_subscription", DataFetcher { env -> subscription(env.getArgument("id")) })
                .dataFetcher("activities", DataFetcher { env -> mapOf("data" to activities(env)) })
                .dataFetcher("comment_article", DataFetcher { env -> comment(env.getArgument("id")) })
                .dataFetcher("search", DataFetcher { env -> search(env) })
                .dataFetcher("personalization_user", DataFetcher { env ->
                    users.firstOrNull { u -> u["id"] == env.getArgument("id") }?.let { u -> mapOf("rank_article_categories" to categoryRanks(u["id"])) }
                })
                .dataFetcher("recent_searches", DataFetcher { env -> recentSearches(env).map { k -> mapOf("keyword" to k) } })
                // the ad of a post's or question's comments: the sponsor item kept for the unit (and that post or question, when it names one)
                .dataFetcher("sponsor_item", DataFetcher { env ->
                    val source = env.getArgument<Map<String, Any?>>("source")!!.filterValues { v -> v != null }
                    list("sponsor_items").firstOrNull { s -> s["unit"] == env.getArgument("unit") && (s["source"] == null || s["source"] == source) }
                })
        }
        .type("Mutation") {
            it.dataFetcher("inbox_message_send", DataFetcher { env -> sendMessage(env) })
                .dataFetcher("inbox_subscription_prepare", DataFetcher { env -> prepareSubscription(env) })
                .dataFetcher("inbox_subscription_action", DataFetcher { env -> subscriptionAction(env) })
                .dataFetcher("comment_article_save", DataFetcher { env -> saveComment(env) })
                .dataFetcher("comment_article_save_options", DataFetcher { env ->
                    val comment = comment(env.getArgument("target"))?.takeIf { c -> ownsArticleOf(env, c) } ?: throw IllegalStateException("auth-unauthorized")
                    comment.apply { put("options", mapOf("hidden" to env.getArgument<Map<String, Any?>>("options")!!["hidden"])) }
                })
                .dataFetcher("recent_search_save", DataFetcher { env ->
                    recentSearches(env).apply { val keyword = env.getArgument<String>("keyword")!!; remove(keyword); add(0, keyword) }
                    true
                })
                .dataFetcher("recent_search_delete", DataFetcher { env -> recentSearches(env).remove(env.getArgument<String>("keyword")) })
                .dataFetcher("comment_article_delete", DataFetcher { env -> deleteComment(env) })
                // a reader's report of a comment, kept as a record ("feedbacks", as the place part keeps them)
                .dataFetcher("feedback_comment_article_save", DataFetcher { env ->
                    val comment = comment(env.getArgument("comment")) ?: throw IllegalArgumentException("comment-not-found")
                    list("feedbacks").add(mutableMapOf("kind" to "comment_article", "target" to comment["id"], "reason" to env.getArgument<String>("reason"),
                        "user" to (userId(env) ?: throw IllegalStateException("auth-not-registered")), "created_time" to Instant.now().toString()))
                })
                .dataFetcher("inbox_subscription_seen", DataFetcher { env ->
                    subscription(env.getArgument("id"))!!.apply { put("last_seen_message", env.getArgument<String>("message")); put("unread_count", 0) }
                })
        }
        .type("User") {
            it.dataFetcher("inbox_subscription_unread_count", unreadCount())
                .dataFetcher("followers", DataFetcher { env -> accountList(follows("followee", env.idOfSource()).map { f -> account(f["follower"]) }) })
                .dataFetcher("user_followings", DataFetcher { env ->
                    accountList(follows("follower", env.idOfSource()).map { f -> account(f["followee"]) }.filter { a -> a in users })
                })
        }
        .type("Page") {
            it.dataFetcher("inbox_subscription_unread_count", unreadCount())
                .dataFetcher("followers", DataFetcher { env -> accountList(follows("followee", env.idOfSource()).map { f -> account(f["follower"]) }) })
        }
        .type("UserList") { it.dataFetcher("range", range()) }
        .also { hidesAndBans(it) }
        .type("ActivityList") { it.dataFetcher("range", range()) }
        .type("ArticleCategoryRankList") { it.dataFetcher("range", range()) }
        .type("RecentSearchList") { it.dataFetcher("range", range()) }
        .type("Activity") { it.typeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["__typename"] as String) } }
        .type("CommentArticle") {
            it.dataFetcher("creator", DataFetcher { env -> account(env.getSource<Map<String, Any?>>()!!["creator"]) })
                .dataFetcher("parent", DataFetcher { env -> comment(env.getSource<Map<String, Any?>>()!!["parent"]) })
                .dataFetcher("article", DataFetcher { env -> list("articles").firstOrNull { a -> a["id"] == env.getSource<Map<String, Any?>>()!!["article"] } })
                .dataFetcher("auth", DataFetcher { env ->
                    val mine = env.getSource<Map<String, Any?>>()!!["creator"] == userId(env)
                    val owner = ownsArticleOf(env, env.getSource()!!)
                    mapOf("can_delete" to mine, "can_edit" to mine, "can_ban" to (owner && !mine && bannable(env.getSource()!!)), "can_analyze" to mine, "can_feedback" to !mine, "can_engage" to true, "can_hide" to owner)
                })
        }
        .type("CommentArticleList") {
            it.dataFetcher("count", DataFetcher { env -> shown(env).size })
                .dataFetcher("range", DataFetcher { env -> commentRange(shown(env), env) })
        }
        .type("Article") {
            it.dataFetcher("reactions", DataFetcher { env ->
                accountList(list("reactions").filter { r -> r["article"] == env.idOfSource() && env.getArgument<String?>("action") in listOf(null, r["action"]) }
                    .map { r -> r + ("creator" to account(r["creator"])) })
            })
                // the article's own comments as the feed part's data holds them; a block's from the block
                .dataFetcher("comments", DataFetcher { env ->
                    val article = env.getSource<Map<String, Any?>>()!!
                    env.getArgument<String?>("block")?.let { id -> blocks(article).firstOrNull { it["id"] == id }?.get("comments") } ?: article["comments"]
                })
        }
        .type("ReactionArticleList") { it.dataFetcher("range", range()) }
        .type("SponsorItem") { it.typeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["__typename"] as String) } }
        .also { w ->
            listOf("SponsorItemArticle", "SponsorItemArticleHouse").forEach { type ->
                w.type(type) { it.dataFetcher("article", DataFetcher { env -> list("articles").firstOrNull { a -> a["id"] == env.getSource<Map<String, Any?>>()!!["article"] } }) }
            }
        }
        .type("InboxSubscriptionList") { it.dataFetcher("range", range()) }
        .type("InboxMessageList") { it.dataFetcher("range", range()) }
        .type("InboxSubscription") {
            it.dataFetcher("origin", DataFetcher { env -> account(env.getSource<Map<String, Any?>>()!!["origin"]) })
                .dataFetcher("target", DataFetcher { env -> account(env.getSource<Map<String, Any?>>()!!["target"]) })
                .dataFetcher("last_message", DataFetcher { env -> messages(env.idOfSource()).lastOrNull() })
                .dataFetcher("last_seen_message", DataFetcher { env ->
                    list("inbox_messages").firstOrNull { m -> m["id"] == env.getSource<Map<String, Any?>>()!!["last_seen_message"] }
                })
                .dataFetcher("messages", DataFetcher { env -> mapOf("data" to messages(env.idOfSource()).reversed()) })
                .dataFetcher("auth", DataFetcher { env -> mapOf("can_message_send" to canSend(env, env.getSource<Map<String, Any?>>()!!)) })
        }
        .type("InboxMessage") {
            it.dataFetcher("inbox_subscription", DataFetcher { env ->
                list("inbox_subscriptions").firstOrNull { s -> s["id"] == env.getSource<Map<String, Any?>>()!!["subscription"] }
            })
        }

    private fun list(name: String) = GraphqlStandInServer.records(data, name)

    private val users get() = list("users")

    private fun DataFetchingEnvironment.idOfSource(): Any? = getSource<Map<String, Any?>>()!!["id"]

    private fun account(id: Any?): Map<String, Any?>? = (users + list("pages")).firstOrNull { it["id"] == id }

    private fun follows(side: String, id: Any?) = list("follows").filter { it[side] == id }

    /** A counted list whose range the "range" fetcher reads. */
    private fun accountList(items: List<Any?>): Map<String, Any?> = mapOf("count" to items.size, "data" to items.filterNotNull())

    /** Whether the reader may write in the conversation: an active one of its own side (itself, or a page it administers). */
    @Suppress("UNCHECKED_CAST")
    private fun canSend(env: DataFetchingEnvironment, subscription: Map<String, Any?>): Boolean {
        val me = userId(env) ?: return false
        val side = subscription["origin"]
        val admins = list("pages").firstOrNull { it["id"] == side }?.get("admins") as List<Map<String, Any?>>?
        return subscription["status"] == "active" && (side == me || admins.orEmpty().any { it["user"] == me })
    }

    private fun subscription(id: Any?) = list("inbox_subscriptions").firstOrNull { it["id"] == id }

    /** The uploaded photo (data "photos", made by photo_save) the id names, or none when it names none. */
    private fun photo(id: Any?) = id?.let { list("photos").first { p -> p["id"] == it } }

    /** The same conversation as the other side sees it. */
    private fun otherSide(subscription: Map<String, Any?>) =
        list("inbox_subscriptions").firstOrNull { it["origin"] == subscription["target"] && it["target"] == subscription["origin"] }

    /** The messages of the conversation, from both sides (each message is sent on its sender's side), oldest first. */
    private fun messages(subscription: Any?): List<MutableMap<String, Any?>> {
        val sides = listOfNotNull(subscription, subscription(subscription)?.let { otherSide(it) }?.get("id"))
        return list("inbox_messages").filter { it["subscription"] in sides }.sortedBy { it["created_time"] as String }
    }

    /**
     * A message sent on the given side, with its text and photo; the other side gets the conversation (made when it has
     * none) and one more unread.
     */
    private fun sendMessage(env: DataFetchingEnvironment): Map<String, Any?> {
        val side = subscription(env.getArgument("subscription")) ?: throw IllegalArgumentException("inbox-subscription-not-found")
        val input = env.getArgument<Map<String, Any?>>("message")!!
        val other = otherSide(side) ?: mutableMapOf<String, Any?>(
            "id" to "inbox-${list("inbox_subscriptions").size + 1}", "origin" to side["target"], "target" to side["origin"],
            "status" to "active", "created_time" to Instant.now().toString(), "unread_count" to 0,
        ).also { list("inbox_subscriptions").add(it) }
        other["unread_count"] = (other["unread_count"] as Int) + 1
        val message = mutableMapOf<String, Any?>(
            "id" to "inbox-message-${list("inbox_messages").size + 1}", "subscription" to side["id"],
            "content" to input["content"], "photo" to photo(input["photo"]), "created_time" to Instant.now().toString(),
        )
        list("inbox_messages").add(message)
        return message
    }

    /** The signed-in user's conversation with the account (a page or a user), made when the user has none with it. */
    private fun prepareSubscription(env: DataFetchingEnvironment): Map<String, Any?> {
        val me = userId(env) ?: throw IllegalStateException("auth-not-registered")
        val target = account(env.getArgument("page"))?.get("id") ?: throw IllegalArgumentException("account-not-found")
        return list("inbox_subscriptions").firstOrNull { it["origin"] == me && it["target"] == target } ?: mutableMapOf<String, Any?>(
            "id" to "inbox-${list("inbox_subscriptions").size + 1}", "origin" to me, "target" to target,
            "status" to "active", "created_time" to Instant.now().toString(), "unread_count" to 0,
        ).also { list("inbox_subscriptions").add(it) }
    }

    /**
     * A conversation of the reader's own side (itself, a page it administers or the page acting) moved to the inbox (active) or to spam, or
     * deleted: gone from its side's lists (the other side keeps its own; a new message there starts it again).
     */
    @Suppress("UNCHECKED_CAST")
    private fun subscriptionAction(env: DataFetchingEnvironment): Map<String, Any?> {
        val me = userId(env)
        val subscription = subscription(env.getArgument("id")) ?: throw IllegalArgumentException("inbox-subscription-not-found")
        val admins = list("pages").firstOrNull { it["id"] == subscription["origin"] }?.get("admins") as List<Map<String, Any?>>?
        val side = subscription["origin"]
        check(side == GraphqlStandInServer.actingPage(data, env) || (me != null && (side == me || admins.orEmpty().any { it["user"] == me }))) { "inbox-subscription-not-authorized" }
        when (val action = env.getArgument<String>("action")) {
            "delete" -> list("inbox_subscriptions").remove(subscription)
            else -> subscription["status"] = action
        }
        return subscription
    }

    /** The id of the registered user whose Firebase uid the request names (as SignIn reads it), or null. */
    private fun userId(env: DataFetchingEnvironment): Any? = GraphqlStandInServer.signedInUser(data, env)?.get("id")

    /** What the signed-in user did, newest first: each account or community it follows and each reaction it gave, when it did so. */
    private fun activities(env: DataFetchingEnvironment): List<Map<String, Any?>> {
        val me = userId(env) ?: return emptyList()
        val followed = follows("follower", me).map { f ->
            val followee = account(f["followee"])
            mapOf(
                "__typename" to "ActivityFollow", "id" to "activity-follow-${f["followee"]}", "logged_time" to f["created_time"],
                (if (followee in users) "user" else "page") to followee, "topic" to list("topics").firstOrNull { t -> t["id"] == f["followee"] },
            )
        }
        val reacted = list("reactions").filter { it["creator"] == me }.map { r ->
            mapOf(
                "__typename" to "ActivityReaction", "id" to "activity-${r["id"]}", "logged_time" to r["created_time"],
                "reaction_action" to r["action"], "article" to list("articles").firstOrNull { a -> a["id"] == r["article"] },
            )
        }
        return (followed + reacted).sortedByDescending { it["logged_time"] as String? }
    }

    /** The comments of a comment list as the data holds it ({count_total, range: {data}}). */
    @Suppress("UNCHECKED_CAST")
    private fun items(list: Map<String, Any?>?): List<MutableMap<String, Any?>> =
        ((list?.get("range") as Map<String, Any?>?)?.get("data") as List<MutableMap<String, Any?>>?).orEmpty()

    /** The comments a record (an article, a block or a comment) holds in its own list. */
    @Suppress("UNCHECKED_CAST")
    private fun commentsOf(record: Map<String, Any?>): List<MutableMap<String, Any?>> = items(record["comments"] as Map<String, Any?>?)

    @Suppress("UNCHECKED_CAST")
    private fun blocks(article: Map<String, Any?>) = ((article["blocks"] as Map<String, Any?>?)?.get("data") as List<MutableMap<String, Any?>>?).orEmpty()

    /** Every comment of every article, replies and blocks' comments included. */
    private fun allComments(): List<MutableMap<String, Any?>> {
        fun withReplies(comments: List<MutableMap<String, Any?>>): List<MutableMap<String, Any?>> = comments.flatMap { listOf(it) + withReplies(commentsOf(it)) }
        return list("articles").flatMap { a -> withReplies(commentsOf(a) + blocks(a).flatMap { commentsOf(it) }) }
    }

    private fun comment(id: Any?) = id?.let { allComments().firstOrNull { c -> c["id"] == id } }

    /** Whether the signed-in user owns the post the comment is on: wrote it, or administers its page. */
    @Suppress("UNCHECKED_CAST")
    private fun ownsArticleOf(env: DataFetchingEnvironment, comment: Map<String, Any?>): Boolean {
        val me = userId(env) ?: return false
        val creator = list("articles").firstOrNull { it["id"] == comment["article"] }?.get("creator")
        return creator == me || (account(creator)?.get("admins") as List<Map<String, Any?>>?).orEmpty().any { it["user"] == me }
    }

    /**
     * Whether the comment's writer can be banned from the post's account, as the comment menu's ban does: it is another
     * account than the post's, and one that account has not banned yet.
     */
    private fun bannable(comment: Map<String, Any?>): Boolean {
        val postAccount = list("articles").firstOrNull { it["id"] == comment["article"] }?.get("creator")
        return comment["creator"] != postAccount && list("bans").none { it["account"] == postAccount && it["target"] == comment["creator"] }
    }

    /** The comments of the source's list that the reader sees: a hidden one only its writer and the post's owner. */
    @Suppress("UNCHECKED_CAST")
    private fun shown(env: DataFetchingEnvironment) = items(env.getSource()).filter {
        (it["options"] as Map<String, Any?>?)?.get("hidden") != true || it["creator"] == userId(env) || ownsArticleOf(env, it)
    }

    /**
     * A part of a comment list, oldest first: from the comment `at` names, or the `limit` comments just before the one
     * `after` names, or else after the `before` cursor as every list pages; `after` names the first comment when
     * earlier ones remain, `before` the last while later ones follow.
     */
    private fun commentRange(items: List<Map<String, Any?>>, env: DataFetchingEnvironment): Map<String, Any?> {
        val limit = env.getArgument<Int?>("limit") ?: items.size
        val at = env.getArgument<String?>("at")?.let { id -> items.indexOfFirst { it["id"] == id } }?.takeIf { it >= 0 }
        val after = env.getArgument<String?>("after")?.let { id -> items.indexOfFirst { it["id"] == id } }?.takeIf { it >= 0 }
        val start = at ?: after?.let { (it - limit).coerceAtLeast(0) }
            ?: env.getArgument<String?>("before")?.let { id -> items.indexOfFirst { it["id"] == id } + 1 } ?: 0
        val page = items.drop(start).take(if (after != null) after - start else limit)
        return mapOf(
            "before" to page.lastOrNull()?.takeIf { start + page.size < items.size }?.get("id"),
            "after" to page.firstOrNull()?.takeIf { start > 0 }?.get("id"), "data" to page,
        )
    }

    /**
     * A new comment of the signed-in user, kept at the end of the list of the comment it replies to, or of the block or
     * the article it is on (each list above it counts it in its total), with its text and photo; or a comment's new
     * text and photo, as the edit gives them (the photo it keeps, another, or none).
     */
    @Suppress("UNCHECKED_CAST")
    private fun saveComment(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.getArgument<Map<String, Any?>>("comment")!!
        env.getArgument<String?>("id")?.let { id ->
            return comment(id)!!.apply { put("content", input["content"]); put("photo", photo(input["photo"])) }
        }
        val parent = comment(input["parent"])
        val article = list("articles").first { it["id"] == (parent?.get("article") ?: input["article"]) }
        val block = blocks(article).firstOrNull { it["id"] == (parent?.get("block") ?: input["block"]) }
        val id = "comment-${allComments().size + 1}"
        val comment = mutableMapOf<String, Any?>(
            "id" to id, "stat_target" to "comment_article:$id", "status" to "published", "created_time" to Instant.now().toString(),
            "article" to article["id"], "block" to block?.get("id"), "parent" to parent?.get("id"), "content" to input["content"],
            "photo" to photo(input["photo"]),
            "creator" to (userId(env) ?: throw IllegalStateException("auth-not-registered")),
            "teaser_reactions" to mapOf("actions" to emptyList<String>(), "count" to 0), "options" to mapOf("hidden" to false),
            "comments" to mapOf("count_total" to 0, "range" to mapOf("data" to emptyList<Any>())),
        )
        listOfNotNull(parent ?: block ?: article, block.takeIf { parent != null }, article.takeIf { parent != null || block != null })
            .forEachIndexed { i, holder ->
                val list = holder["comments"] as Map<String, Any?>? ?: emptyMap()
                holder["comments"] = list + mapOf(
                    "count_total" to (list["count_total"] as Int? ?: 0) + 1,
                    "range" to mapOf("data" to if (i == 0) commentsOf(holder) + comment else commentsOf(holder)),
                )
            }
        return comment
    }

    /**
     * The signed-in user (or the page whose token the request carries) deletes its own comment: it leaves the list that holds it (of the comment it replies to,
     * or of its block or article), and each list above it counts it and its replies no more.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deleteComment(env: DataFetchingEnvironment): Map<String, Any?> {
        val comment = comment(env.getArgument("id"))?.takeIf { it["creator"] == (GraphqlStandInServer.actingPage(data, env) ?: userId(env)) }
            ?: throw IllegalStateException("auth-unauthorized")
        val parent = comment(comment["parent"])
        val article = list("articles").first { it["id"] == comment["article"] }
        val block = blocks(article).firstOrNull { it["id"] == comment["block"] }
        val removed = 1 + ((comment["comments"] as Map<String, Any?>?)?.get("count_total") as Int? ?: 0)
        listOfNotNull(parent ?: block ?: article, block.takeIf { parent != null }, article.takeIf { parent != null || block != null })
            .forEachIndexed { i, holder ->
                val list = holder["comments"] as Map<String, Any?>
                holder["comments"] = list + mapOf(
                    "count_total" to (list["count_total"] as Int? ?: 0) - removed,
                    "range" to mapOf("data" to if (i == 0) commentsOf(holder).filter { it !== comment } else commentsOf(holder)),
                )
            }
        return comment.apply { put("status", "removed") }
    }

    /** The ids of the articles the user reacted to or commented on (the feed part's engaged feed reads them too). */
    fun engaged(user: Any?): Set<Any?> =
        (list("reactions").filter { it["creator"] == user } + allComments().filter { it["creator"] == user }).map { it["article"] }.toSet()

    /** The categories of the articles the user reacted to or commented on, by their share of those articles, the largest first. */
    @Suppress("UNCHECKED_CAST")
    private fun categoryRanks(user: Any?): Map<String, Any?> {
        val engaged = engaged(user)
        val categories = list("articles").filter { it["id"] in engaged }.flatMap { a ->
            (((a["categories"] as Map<String, Any?>?)?.get("range") as Map<String, Any?>?)?.get("data") as List<Map<String, Any?>>?).orEmpty()
        }
        val ranks = categories.groupBy { it["id"] }.values.sortedByDescending { it.size }.map { same ->
            mapOf("id" to "rank-${same[0]["id"]}", "category" to same[0], "percent" to 100.0 * same.size / categories.size)
        }
        return mapOf("data" to ranks)
    }

    /** The signed-in user's search words, the latest first, kept by user id ("recent_searches"). */
    @Suppress("UNCHECKED_CAST")
    private fun recentSearches(env: DataFetchingEnvironment): MutableList<String> {
        val all = data.getOrPut("recent_searches") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
        return all.getOrPut((userId(env) ?: throw IllegalStateException("auth-not-registered")).toString()) { mutableListOf<String>() } as MutableList<String>
    }

    /** The records of a list whose text (as [text] reads it) holds the keyword, any case; all of them for no keyword. */
    private fun found(name: String, env: DataFetchingEnvironment, text: (Map<String, Any?>) -> Any?): List<Map<String, Any?>> {
        val keyword = env.getArgument<String?>("keyword").orEmpty()
        return list(name).filter { text(it)?.toString().orEmpty().contains(keyword, ignoreCase = true) }
    }

    private fun searchItem(type: String, field: String, record: Map<String, Any?>) =
        mapOf("__typename" to type, "id" to "$type:${record["id"]}", "stat_target" to "search:${record["id"]}", field to record)

    /**
     * What a search of the mode finds: accounts (users and pages) by name, published posts by title, questions by title,
     * vouchers by name, the accounts to suggest, the words searched most; posts and questions made after date_after
     * only, the newest first when ordered by published time.
     */
    private fun search(env: DataFetchingEnvironment): List<Map<String, Any?>> {
        val after = env.getArgument<String?>("date_after")
        val users = found("users", env) { it["name"] }.map { searchItem("SearchItemUser", "user", it) }
        val pages = found("pages", env) { it["name"] }.map { searchItem("SearchItemPage", "page", it) }
        return when (env.getArgument<String>("mode")) {
            "user" -> users
            "page" -> pages
            "account" -> users + pages
            // the accounts the signed-in user doesn't follow yet, the most followed first
            "suggest" -> (users + pages).map { item -> (item["user"] ?: item["page"]).let { a -> (a as Map<*, *>)["id"] } to item }
                .filter { (id, _) -> id != userId(env) && follows("follower", userId(env)).none { f -> f["followee"] == id } }
                .sortedByDescending { (id, _) -> follows("followee", id).size }.map { it.second }
            // the words searched most, over every user's recent searches
            "top" -> ((data["recent_searches"] as Map<*, *>?)?.values.orEmpty()).flatMap { it as List<*> }.groupingBy { it as String }.eachCount()
                .entries.sortedByDescending { it.value }.map { (keyword, _) -> searchItem("SearchItemTopSearch", "keyword", mapOf("id" to keyword)) + ("keyword" to keyword) }
            "article" -> found("articles", env) { (it["teaser"] as Map<*, *>?)?.get("title") ?: it["title"] }
                .filter { it["status"] == "published" && (after == null || (it["published_time"] as String) >= after) }
                .let { found -> if (env.getArgument<String?>("order") == "published_time") found.sortedByDescending { it["published_time"] as String } else found }
                .map { searchItem("SearchItemArticle", "article", it) + ("teaser" to ((it["teaser"] as Map<*, *>?)?.get("title") ?: it["title"])) }
            "question" -> found("questions", env) { it["title"] }.filter { after == null || (it["created_time"] as String) >= after }
                .map { searchItem("SearchItemQuestion", "question", it) }
            "voucher" -> found("vouchers", env) { (it["properties"] as Map<*, *>?)?.get("name") }.map { searchItem("SearchItemVoucher", "voucher", it) }
            else -> emptyList()
        }
    }

    /** The conversations of the given account that have the given status, the latest first. */
    private fun inboxSubscriptions(env: DataFetchingEnvironment): Map<String, Any?> {
        val origin = env.getArgument<Map<String, Any?>>("origin")!!["id"]
        val status = env.getArgument<String>("status")
        return mapOf("data" to list("inbox_subscriptions").filter { it["origin"] == origin && it["status"] == status }
            .sortedByDescending { s -> messages(s["id"]).lastOrNull()?.get("created_time") as String? ?: s["created_time"] as String })
    }

    /** The account's messages not yet read, over all its conversations. */
    private fun unreadCount() = DataFetcher { env ->
        list("inbox_subscriptions").filter { it["origin"] == env.idOfSource() }.sumOf { it["unread_count"] as Int }
    }

    /**
     * The accounts a user hides ("hides": who hides which account) and those a user or page bans ("bans": which account
     * bans which): the lists read them, and a save with the action hide or ban adds one, with none takes it away.
     */
    private fun hidesAndBans(wiring: RuntimeWiring.Builder) = wiring
        .type("User") {
            it.dataFetcher("user_hides", DataFetcher { env -> accountList(hidden(env.idOfSource()).filter { a -> a in users }) })
                .dataFetcher("page_hides", DataFetcher { env -> accountList(hidden(env.idOfSource()).filter { a -> a in list("pages") }) })
                .dataFetcher("bans", DataFetcher { env -> bans(env.idOfSource()) })
        }
        .type("Page") { it.dataFetcher("bans", DataFetcher { env -> bans(env.idOfSource()) }) }
        .type("HiddenPageList") { it.dataFetcher("range", range()) }
        .type("AccountBanList") { it.dataFetcher("range", range()) }
        .type("Mutation") {
            it.dataFetcher("hide_user_save", DataFetcher { env -> saveHide(env) })
                .dataFetcher("hide_page_save", DataFetcher { env -> saveHide(env) })
                .dataFetcher("ban_account_save", DataFetcher { env ->
                    val input = env.getArgument<Map<String, Any?>>("ban")!!
                    val target = (input["target"] as Map<*, *>)["id"]
                    // the page whose token the request carries, else the signed-in user
                    val by = GraphqlStandInServer.actingPage(data, env) ?: userId(env)
                    saveRelation("bans", "account", by, target, input["action"] == "ban")
                    mapOf("action" to input["action"], "target" to account(target))
                })
        }

    private fun hidden(user: Any?) = list("hides").filter { it["user"] == user }.map { account(it["target"]) }

    private fun bans(by: Any?) = accountList(list("bans").filter { it["account"] == by }.map { account(it["target"]) })

    private fun saveHide(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.getArgument<Map<String, Any?>>("hide")!!
        saveRelation("hides", "user", userId(env), input["target"], input["action"] == "hide")
        return mapOf("action" to input["action"], "target" to account(input["target"]))
    }

    /** Adds the record of [by] and [target] to the list, or takes it away. */
    private fun saveRelation(name: String, side: String, by: Any?, target: Any?, on: Boolean) {
        list(name).removeAll { it[side] == by && it["target"] == target }
        if (on) list(name).add(mutableMapOf(side to by, "target" to target))
    }
}
