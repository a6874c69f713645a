/*
 * Builds InboxMessageSendMutation.Inbox_message_send from one JSON object that is read twice. The
 * first pass picks out __typename; after a rewind, InboxPostAdapter reads the fragment fields from
 * the same object. On write, the __typename key comes first and InboxPostAdapter.toJson then
 * writes the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.InboxPostAdapter
import app.graphql3.InboxMessageSendMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameAdapter5 : Resolver<InboxMessageSendMutation.Inbox_message_send> {
    private val fieldNames = AbstractQueueBase.name("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxMessageSendMutation.Inbox_message_send) {
        writeTypename(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxMessageSendMutation.Inbox_message_send {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Only __typename is taken in this pass; the loop ends at the first name that does
                // not match.
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        // The fragment is parsed before typename is validated, so a missing __typename is reported
        // only after the fragment read completes.
        val inboxMessageFragment = InboxPostAdapter.resolve(reader, customScalarAdapters)
        return InboxMessageSendMutation.Inbox_message_send(__typename = typename ?: reader.fail("__typename"), inboxMessageFragment = inboxMessageFragment)
    }

    fun writeTypename(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxMessageSendMutation.Inbox_message_send) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No writer.name comes before this call, so the fragment's output follows directly after
        // the __typename value.
        InboxPostAdapter.toJson(writer, customScalarAdapters, value.inboxMessageFragment)
    }
}
