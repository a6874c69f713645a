package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * typename and the message fragment live in the same JSON object, which is read once for each.
 */
object ContentItemAdapter : Adapter<LastSeenMessage> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastSeenMessage {
        var typename: String? = null
        // If typename repeats, the last occurrence wins.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val itemSelectionFragment = InboxMessagePostAdapter.fromJson(reader, customScalarAdapters)
        // A missing typename throws through missingField, even though the fragment was already
        // read.
        return LastSeenMessage(
            typename = typename ?: missingField(reader, "__typename"),
            itemSelectionFragment = itemSelectionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastSeenMessage) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * The fragment is written into the same object right after typename, with no wrapper object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastSeenMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        InboxMessagePostAdapter.writeTo(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.itemSelectionFragment
        )
    }
}
