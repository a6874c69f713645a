/*
 * Converts NavigationHeaderProfileWatcherQuery.Data between JSON and Kotlin. It has four fields.
 * "user", handled by NamedProfileAdapter, and "currentuser", handled by QuestionSubscribeAdapter3,
 * sit inside nullable wrappers and may be null. "diamond_dead_owner_transactions", handled by
 * RangeWrapperAdapter11, and "notifications", handled by UnacknowledgedCountAdapter, are required.
 * resolve fills the fields in whatever order the names come and calls fail for a missing required
 * one. writeData always writes all four names in list order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.NavigationHeaderProfileWatcherQuery
import r4.JsonReader
import r4.JsonWriter

object UserDataAdapter : Resolver<NavigationHeaderProfileWatcherQuery.Data> {
    /**
     * A name's position here is its selectName index: 0 user, 1 diamond_dead_owner_transactions, 2
     * notifications, 3 currentuser. The when branches below depend on this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("user",
            "diamond_dead_owner_transactions", "notifications", "currentuser")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NavigationHeaderProfileWatcherQuery.Data,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters):
            NavigationHeaderProfileWatcherQuery.Data {
        var user: NavigationHeaderProfileWatcherQuery.User? = null
        var diamondDeadOwnerTransactions: NavigationHeaderProfileWatcherQuery.Diamond_dead_owner_transactions? = null
        var notifications: NavigationHeaderProfileWatcherQuery.Notifications? = null
        var currentuser: NavigationHeaderProfileWatcherQuery.Currentuser? = null
        while (true) {
            // Any result outside 0 to 3 ends the loop. Fields not seen by then keep their null
            // start value.
            when (reader.selectName(RESPONSE_NAMES)) {
                // "user" may be null or missing; either way Data gets user = null and fail is not
                // called.
                0 -> user = Adapters.nullable(Adapters.obj(NamedProfileAdapter)).resolve(reader, customScalarAdapters)
                // This field has no nullable wrapper, so it is read as a required object.
                1 ->
                        diamondDeadOwnerTransactions =
                        Adapters.obj(RangeWrapperAdapter11).resolve(reader, customScalarAdapters)
                // "notifications" is also required and has no nullable wrapper.
                2 -> notifications = Adapters.obj(UnacknowledgedCountAdapter).resolve(reader, customScalarAdapters)
                3 ->
                        currentuser = Adapters.nullable(Adapters.obj(QuestionSubscribeAdapter3)).resolve(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // Only the two required fields are checked. For example, an object with only
        // "notifications" reaches fail(reader, "diamond_dead_owner_transactions"), while one
        // missing only "currentuser" still builds Data with currentuser = null.
        return NavigationHeaderProfileWatcherQuery.Data(
            user = user,
            diamond_dead_owner_transactions = diamondDeadOwnerTransactions ?: fail(reader,
                    "diamond_dead_owner_transactions"),
            notifications = notifications ?: fail(reader, "notifications"),
            currentuser = currentuser,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NavigationHeaderProfileWatcherQuery.Data,
    ) {
        // All four names are written even when user or currentuser is null, so the output always
        // has four keys.
        writer.name("user")
        Adapters.nullable(Adapters.obj(NamedProfileAdapter)).accept(
            writer, customScalarAdapters, value.user)
        writer.name("diamond_dead_owner_transactions")
        Adapters.obj(RangeWrapperAdapter11).accept(writer, customScalarAdapters,
                value.diamond_dead_owner_transactions)
        writer.name("notifications")
        Adapters.obj(UnacknowledgedCountAdapter).accept(writer, customScalarAdapters,
                value.notifications)
        // currentuser is written last, through the same nullable wrapper that resolve uses for it.
        writer.name("currentuser")
        Adapters.nullable(Adapters.obj(QuestionSubscribeAdapter3)).accept(writer,
                customScalarAdapters, value.currentuser)
    }
}
