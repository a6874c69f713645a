/*
 * Converts InboxSubscriptionFragment.Last_seen_message to and from JSON. fromJson collects
 * __typename, rewinds, and has InboxPostAdapter parse the same object into inboxMessageFragment.
 * write mirrors this: it emits __typename and then has InboxPostAdapter write the message fragment
 * through the same writer.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ContentItemAdapter : Adapter<InboxSubscriptionFragment.Last_seen_message> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionFragment.Last_seen_message {
        var __typename: String? = null
        // selectName returns 0 only for __typename, so any other result ends the loop; an object
        // lacking the key leaves __typename null.
        while (reader.selectName(FIELD_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val inboxMessageFragment = InboxPostAdapter.fromJson(reader, customScalarAdapters)
        // A null __typename goes to missingField, which throws, so the message fragment parsed
        // above is then discarded.
        return InboxSubscriptionFragment.Last_seen_message(
            __typename = __typename ?: missingField(reader, "__typename"),
            inboxMessageFragment = inboxMessageFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.Last_seen_message) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.Last_seen_message) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        InboxPostAdapter.toJson(writer, customScalarAdapters, value.inboxMessageFragment)
    }
}
