// Stand-in for the article actions part of the app's GraphQL backend (the actions block of the stand-in server):
// reactions to a comment (kept in "comment_reactions": the comment, the reacting account, the reaction; the comment's
// teaser counts follow them), which the comment's reactions list reads; to an article's block likewise ("block_reactions",
// the block's teaser counts follow them). The post menu's actions: the signed-in user
// follows an account or stops ("follows", as the social part keeps them) and hides one ("hides": the user, the account),
// which an account's follow and hide read; a page pins one of its posts (its "article_pinned", none unpins). An article's
// authorization is worked out for its reader: the rights of its owner (who wrote it or administers its page), or a reader's.
package standin.actions

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import standin.GraphqlStandInServer

class Actions(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Mutation") {
            it.dataFetcher("reaction_comment_article_save", DataFetcher { env -> react(env) })
                .dataFetcher("reaction_block_save", DataFetcher { env -> reactToBlock(env) })
                .dataFetcher("follow_user_save", DataFetcher { env -> follow(env) })
                .dataFetcher("follow_page_save", DataFetcher { env -> follow(env) })
                // a reader's report of a post, a community or a question, kept as a record ("feedbacks", as the place part keeps them)
                .dataFetcher("feedback_article_save", DataFetcher { env -> report(env, "articles", "article") })
                .dataFetcher("feedback_topic_save", DataFetcher { env -> report(env, "topics", "topic") })
                .dataFetcher("feedback_question_save", DataFetcher { env -> report(env, "questions", "question") })
                .dataFetcher("currentpage_save_options", DataFetcher { env ->
                    val page = record("pages", actor(env)) ?: throw IllegalStateException("auth-unauthorized")
                    page.apply { put("article_pinned", env.getArgument<Map<String, Any?>>("options")!!["article_pinned"]) }
                })
        }
        .type("User") { it.dataFetcher("follow", DataFetcher { env -> followOf(env) }).dataFetcher("hide", DataFetcher { env -> hideOf(env) }) }
        .type("Page") { it.dataFetcher("follow", DataFetcher { env -> followOf(env) }).dataFetcher("hide", DataFetcher { env -> hideOf(env) }) }
        .type("Article") { it.dataFetcher("auth", DataFetcher { env -> articleAuth(env) }) }
        .type("CommentArticle") {
            it.dataFetcher("reactions", DataFetcher { env ->
                val action = env.getArgument<String?>("action")
                val reactions = list("comment_reactions").filter { r -> r["comment"] == env.getSource<Map<String, Any?>>()!!["id"] && action in listOf(null, r["action"]) }
                mapOf("count" to reactions.size, "data" to reactions.map { r -> r + ("creator" to account(r["creator"])) })
            })
        }
        .type("ReactionCommentArticleList") {
            @Suppress("UNCHECKED_CAST")
            it.dataFetcher("range", GraphqlStandInServer.range())
        }

    /** The reader's report of the [kind] record of [records] that the request's argument [kind] names, for its reason. */
    private fun report(env: DataFetchingEnvironment, records: String, kind: String): Boolean {
        val target = record(records, env.getArgument(kind))?.get("id") ?: throw IllegalArgumentException("$kind-not-found")
        return list("feedbacks").add(mutableMapOf("kind" to kind, "target" to target, "reason" to env.getArgument<String>("reason"),
            "user" to userId(env), "created_time" to java.time.Instant.now().toString()))
    }

    private fun list(name: String) = GraphqlStandInServer.records(data, name)

    private fun record(name: String, id: Any?) = list(name).firstOrNull { it["id"] == id }

    private fun account(id: Any?): Map<String, Any?>? =
        record("users", id)?.plus("__typename" to "User") ?: record("pages", id)?.plus("__typename" to "Page")

    /** The signed-in user: the Firebase uid the Authorization header carries, as the other parts read it. */
    private fun userId(env: DataFetchingEnvironment): Any? =
        GraphqlStandInServer.signedInUser(data, env)?.get("id") ?: throw IllegalStateException("auth-unauthorized")

    /** The page the request acts as (its token, as the account part mints them), else the signed-in user. */
    private fun actor(env: DataFetchingEnvironment): Any? = GraphqlStandInServer.actingPage(data, env) ?: userId(env)

    /** The signed-in user, or null for a request made by no registered user (signed out, or as a page). */
    private fun viewer(env: DataFetchingEnvironment): Any? = runCatching { userId(env) }.getOrNull()

    /** The signed-in user follows the account (followee) or stops following it (action none). */
    private fun follow(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.getArgument<Map<String, Any?>>("follow")!!
        val user = userId(env)
        val followee = account(input["followee"]) ?: throw IllegalStateException("account-not-found")
        val follows = list("follows")
        follows.removeAll { it["follower"] == user && it["followee"] == followee["id"] }
        if (input["action"] == "follow") follows.add(mutableMapOf("follower" to user, "followee" to followee["id"], "created_time" to java.time.Instant.now().toString()))
        return mapOf("follower" to account(user), "followee" to followee, "action" to input["action"])
    }

    /** Whether the signed-in user follows the account; the data's own value for no signed-in user. */
    private fun followOf(env: DataFetchingEnvironment): Any? {
        val source = env.getSource<Map<String, Any?>>()!!
        val user = viewer(env) ?: return source["follow"]
        val follows = list("follows").any { it["follower"] == user && it["followee"] == source["id"] }
        return mapOf("follower" to account(user), "followee" to source, "action" to if (follows) "follow" else "none")
    }

    private fun hideOf(env: DataFetchingEnvironment): Any? {
        val source = env.getSource<Map<String, Any?>>()!!
        val user = viewer(env) ?: return source["hide"]
        return mapOf("action" to if (list("hides").any { it["user"] == user && it["target"] == source["id"] }) "hide" else "none")
    }

    /**
     * The article's rights as its reader has them: its owner (who wrote it, administers its page or acts as it) edits,
     * deletes, analyzes and boosts it, and pins a page's post; another reader gives feedback and diamonds. Only a
     * published post is engaged with.
     */
    @Suppress("UNCHECKED_CAST")
    private fun articleAuth(env: DataFetchingEnvironment): Map<String, Any?> {
        val article = env.getSource<Map<String, Any?>>()!!
        val page = record("pages", article["creator"])
        val user = viewer(env)
        val owner = runCatching { actor(env) }.getOrNull() == article["creator"] ||
            (page?.get("admins") as List<Map<String, Any?>>?).orEmpty().any { user != null && it["user"] == user }
        return mapOf(
            "can_edit" to owner, "can_delete" to owner, "can_analyze" to owner, "can_boost" to owner, "can_pin" to (owner && page != null),
            "can_feedback" to !owner, "can_diamond" to !owner, "can_engage" to (article["status"] == "published"),
        )
    }

    /** The actor's reaction to the comment: a new or changed one is kept, none takes it away. */
    @Suppress("UNCHECKED_CAST")
    private fun react(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.getArgument<Map<String, Any?>>("reaction")!!
        val actor = actor(env)
        val comment = allComments().firstOrNull { it["id"] == input["target"] } ?: throw IllegalStateException("comment-not-found")
        val reactions = list("comment_reactions")
        reactions.removeAll { it["comment"] == comment["id"] && it["creator"] == actor }
        if (input["action"] != "none") reactions.add(mutableMapOf("id" to "comment-reaction-${reactions.size + 1}-$actor", "comment" to comment["id"], "creator" to actor, "action" to input["action"]))
        val mine = reactions.filter { it["comment"] == comment["id"] }
        comment["teaser_reactions"] = mapOf("actions" to mine.map { it["action"] }.distinct().take(3), "count" to mine.size)
        return mapOf("comment" to comment)
    }

    /** The actor's reaction to an article's block, kept as a comment's is; the block's teaser counts follow. */
    @Suppress("UNCHECKED_CAST")
    private fun reactToBlock(env: DataFetchingEnvironment): Boolean {
        val input = env.getArgument<Map<String, Any?>>("reaction")!!
        val actor = actor(env)
        val block = list("articles").flatMap { a -> ((a["blocks"] as Map<String, Any?>?)?.get("data") as List<MutableMap<String, Any?>>?).orEmpty() }
            .firstOrNull { it["id"] == input["target"] } ?: throw IllegalStateException("block-not-found")
        val reactions = list("block_reactions")
        reactions.removeAll { it["block"] == block["id"] && it["creator"] == actor }
        if (input["action"] != "none") reactions.add(mutableMapOf("block" to block["id"], "creator" to actor, "action" to input["action"]))
        val mine = reactions.filter { it["block"] == block["id"] }
        block["teaser_reactions"] = mapOf("actions" to mine.map { it["action"] }.distinct().take(3), "count" to mine.size)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun commentsOf(record: Map<String, Any?>): List<MutableMap<String, Any?>> =
        (((record["comments"] as Map<String, Any?>?)?.get("range") as Map<String, Any?>?)?.get("data") as List<MutableMap<String, Any?>>?).orEmpty()

    /** Every comment of every article, replies and blocks' comments included, as the feed part's data holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun allComments(): List<MutableMap<String, Any?>> {
        fun withReplies(comments: List<MutableMap<String, Any?>>): List<MutableMap<String, Any?>> = comments.flatMap { listOf(it) + withReplies(commentsOf(it)) }
        return list("articles").flatMap { a ->
            withReplies(commentsOf(a) + ((a["blocks"] as Map<String, Any?>?)?.get("data") as List<Map<String, Any?>>?).orEmpty().flatMap { commentsOf(it) })
        }
    }
}
