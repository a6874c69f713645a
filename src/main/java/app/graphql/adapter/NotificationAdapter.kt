/*
 * Maps the notification query's top-level data to NotificationQuery.Data and back. The
 * "notification" field is read and written through a nullable() wrapper around the
 * TypenameAndMetaAdapter-based resolver, and unlike the sibling single-field adapters resolve has
 * no required-field check.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.graphql3.NotificationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NotificationAdapter: Resolver<NotificationQuery.Data> {
    private val FIELD_NAMES = listOf("notification")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuery.Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationQuery.Data {
        var _notification: NotificationQuery.Notification? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The wrapped resolver returns a nullable Notification, matching the nullable
                // local it is stored in.
                0 -> _notification = Adapters.typed(app.graphql.adapter.TypenameAndMetaAdapter, true).nullable().resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // No CoroutineFailures.fail fallback here: an absent "notification" key produces a Data
        // whose notification is null, not a failure.
        return NotificationQuery.Data(
            _notification 
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuery.Data) {
        // The key is always written, and a null notification is handed to the same nullable()
        // wrapper rather than skipped.
        writer.name("notification")
        Adapters.typed(app.graphql.adapter.TypenameAndMetaAdapter, true).nullable().accept(writer, customScalarAdapters, value.notification)
    }
}
