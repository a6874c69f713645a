/*
 * Reads and writes the Inbox_subscription wrapper, whose only field is origin, handing the nested
 * object to OwnerAdapter in both directions.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object OriginDataAdapter : Adapter<InboxMessageFragment.Inbox_subscription> {
    private val RESPONSE_NAMES: List<String> = listOf("origin")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InboxMessageFragment.Inbox_subscription {
        var origin: InboxMessageFragment.Origin? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) lets OwnerAdapter read a whole nested object, buffered so the inner
                // adapter can rewind it.
                0 -> origin = OwnerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Reached once no known name is left; if origin never appeared, missingField throws
        // instead of returning a partial value.
        if (origin == null) {
            missingField(reader, "origin")
        }

        return InboxMessageFragment.Inbox_subscription(origin = origin)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InboxMessageFragment.Inbox_subscription,
    ) {
        writer.name("origin")
        OwnerAdapter.obj(true).toJson(writer, customScalarAdapters, value.origin)
    }
}
