/*
 * Converts NotificationsQuery.Notifications between JSON and Kotlin. It has two required fields:
 * "count_unacknowledged", an int, and "range", an object parsed and written by
 * ContentBlockAdapter. resolve fills the two fields in whatever order the names come, then checks
 * that both were seen. writeData writes them in a fixed order, count first.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.NotificationsQuery
import r4.JsonReader
import r4.JsonWriter

object UnacknowledgedRangeAdapter : Resolver<NotificationsQuery.Notifications> {
    /**
     * Index 0 is "count_unacknowledged" and index 1 is "range".
     */
    private val RESPONSE_NAMES: List<String> = listOf("count_unacknowledged",
            "range")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationsQuery.Notifications,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): NotificationsQuery.Notifications {
        var countUnacknowledged: Int? = null
        var range: NotificationsQuery.Range? = null
        while (true) {
            // Each branch only assigns its own variable, so the two names may come in either
            // order. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> countUnacknowledged = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                // There is no nullable wrapper, so "range" is treated as a required object.
                1 -> range = Adapters.obj(ContentBlockAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. For example, {"count_unacknowledged": 3} alone leaves range
        // null and reaches fail(reader, "range"); a missing count reaches fail(reader,
        // "count_unacknowledged").
        return NotificationsQuery.Notifications(
            countUnacknowledged = countUnacknowledged ?: fail(reader, "count_unacknowledged"),
            range = range ?: fail(reader, "range"),
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationsQuery.Notifications,
    ) {
        writer.name("count_unacknowledged")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.countUnacknowledged)
        writer.name("range")
        Adapters.obj(ContentBlockAdapter).accept(writer, customScalarAdapters, value.range)
    }
}
