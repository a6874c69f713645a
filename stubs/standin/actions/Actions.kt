// Stand-in for the article actions part of the app's GraphQL backend (the actions block of the stand-in server):
// reactions to a comment (kept in "comment_reactions": the comment, the reacting account, the reaction; the comment's
// teaser counts follow them), which the comment's reactions list reads.
package standin.actions

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import standin.GraphqlStandInServer

class Actions(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Mutation") {
            it.dataFetcher("reaction_comment_article_save", DataFetcher { env -> react(env) })
        }
        .type("CommentArticle") {
            it.dataFetcher("reactions", DataFetcher { env ->
                val action = env.getArgument<String?>("action")
                val reactions = list("comment_reactions").filter { r -> r["comment"] == env.getSource<Map<String, Any?>>()!!["id"] && action in listOf(null, r["action"]) }
                mapOf("count" to reactions.size, "data" to reactions.map { r -> r + ("creator" to account(r["creator"])) })
            })
        }
        .type("ReactionCommentArticleList") {
            @Suppress("UNCHECKED_CAST")
            it.dataFetcher("range", DataFetcher { env -> GraphqlStandInServer.range(env.getSource<Map<String, Any?>>()!!["data"] as List<Map<String, Any?>>, env) })
        }

    @Suppress("UNCHECKED_CAST")
    private fun list(name: String): MutableList<MutableMap<String, Any?>> =
        data.getOrPut(name) { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

    private fun record(name: String, id: Any?) = list(name).firstOrNull { it["id"] == id }

    private fun account(id: Any?): Map<String, Any?>? =
        record("users", id)?.plus("__typename" to "User") ?: record("pages", id)?.plus("__typename" to "Page")

    /** The signed-in user: the Firebase uid the Authorization header carries, as the other parts read it. */
    private fun userId(env: DataFetchingEnvironment): Any? {
        val uid = (env.graphQlContext.get<String>("authorization") ?: "").removePrefix("Bearer ").substringAfter(':').removePrefix("USER:")
        return list("users").firstOrNull { it["firebase_uid"] == uid }?.get("id") ?: throw IllegalStateException("auth-unauthorized")
    }

    /** The page the request acts as (its token, as the account part mints them), else the signed-in user. */
    private fun actor(env: DataFetchingEnvironment): Any? {
        val bearer = (env.graphQlContext.get<String>("authorization") ?: "").removePrefix("Bearer ")
        return list("page_tokens").firstOrNull { it["token"] == bearer }?.get("page") ?: userId(env)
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
