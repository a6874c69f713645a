/*
 * Reads and writes the inbox_subscriptions object of the inbox-subscriptions query. It holds one
 * required range object, which BeforeDataAdapter4 handles.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.InboxSubscriptionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter2 : Adapter<InboxSubscriptionsQuery.Inbox_subscriptions> {
        /**
         * With a single-name list, selectName yields 0 for range, and any other name is skipped
         * until the object ends.
         */
        private val fieldNames = listOf("range")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionsQuery.Inbox_subscriptions {
            var range: InboxSubscriptionsQuery.Range? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // The nested object is parsed entirely by BeforeDataAdapter4, and this adapter
                    // only locates it.
                    0 -> range = Adapters.obj(BeforeDataAdapter4).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing range, for example in an empty object, goes to missingField instead of
            // producing an Inbox_subscriptions without one.
            if (range == null) {
                missingField(reader, "range")
            }
            return InboxSubscriptionsQuery.Inbox_subscriptions(
                    range = range
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionsQuery.Inbox_subscriptions) {
            writer.name("range")
            Adapters.obj(BeforeDataAdapter4).toJson(writer, customScalarAdapters, value.range)
        }
    }
