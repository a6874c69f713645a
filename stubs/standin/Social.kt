// Stand-in for the social part of the app's GraphQL backend (the social block of the stand-in server): users and
// pages are accounts; who follows whom ("follows"), an article's reactions ("reactions"), the inbox's conversations
// ("inbox_subscriptions", one per account and other side) and their messages ("inbox_messages") live in the server's
// data (seed-social.json) and are read and changed here. Lists come a part at a time: a range starts after the item
// whose id the "before" cursor names, and names its own last item as the next cursor while more remain.
package standin

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.time.Instant

class Social(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            // a user, page or article by id: the feed part's
            it.dataFetcher("inbox_subscriptions", DataFetcher { env -> inboxSubscriptions(env) })
                .dataFetcher("inbox_subscription", DataFetcher { env -> subscription(env.getArgument("id")) })
        }
        .type("Mutation") {
            it.dataFetcher("inbox_message_send", DataFetcher { env -> sendMessage(env) })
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
        .type("Article") {
            it.dataFetcher("reactions", DataFetcher { env ->
                accountList(list("reactions").filter { r -> r["article"] == env.idOfSource() }
                    .map { r -> r + ("creator" to account(r["creator"])) })
            })
        }
        .type("ReactionArticleList") { it.dataFetcher("range", range()) }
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
                .dataFetcher("auth", DataFetcher { mapOf("can_message_send" to true) })
        }
        .type("InboxMessage") {
            it.dataFetcher("inbox_subscription", DataFetcher { env ->
                list("inbox_subscriptions").firstOrNull { s -> s["id"] == env.getSource<Map<String, Any?>>()!!["subscription"] }
            })
        }

    @Suppress("UNCHECKED_CAST")
    private fun list(name: String): MutableList<MutableMap<String, Any?>> =
        data.getOrPut(name) { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

    private val users get() = list("users")

    private fun DataFetchingEnvironment.idOfSource(): Any? = getSource<Map<String, Any?>>()!!["id"]

    private fun account(id: Any?): Map<String, Any?>? = (users + list("pages")).firstOrNull { it["id"] == id }

    private fun follows(side: String, id: Any?) = list("follows").filter { it[side] == id }

    /** A counted list whose range the "range" fetcher reads. */
    private fun accountList(items: List<Any?>): Map<String, Any?> = mapOf("count" to items.size, "data" to items.filterNotNull())

    private fun subscription(id: Any?) = list("inbox_subscriptions").firstOrNull { it["id"] == id }

    /** The same conversation as the other side sees it. */
    private fun otherSide(subscription: Map<String, Any?>) =
        list("inbox_subscriptions").firstOrNull { it["origin"] == subscription["target"] && it["target"] == subscription["origin"] }

    /** The messages of the conversation, from both sides (each message is sent on its sender's side), oldest first. */
    private fun messages(subscription: Any?): List<MutableMap<String, Any?>> {
        val sides = listOfNotNull(subscription, subscription(subscription)?.let { otherSide(it) }?.get("id"))
        return list("inbox_messages").filter { it["subscription"] in sides }.sortedBy { it["created_time"] as String }
    }

    /** A message sent on the given side; the other side gets the conversation (made when it has none) and one more unread. */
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
            "content" to input["content"], "created_time" to Instant.now().toString(),
        )
        list("inbox_messages").add(message)
        return message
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

    /** A part of the source's "data": up to "limit" items after the item the "before" cursor names. */
    @Suppress("UNCHECKED_CAST")
    private fun range() = DataFetcher { env -> GraphqlStandInServer.range(env.getSource<Map<String, Any?>>()!!["data"] as List<Map<String, Any?>>, env) }
}
