/*
 * Reads and writes the Data root of InboxSubscriptionQuery, which has one required field,
 * inbox_subscription, handled by MessagesAdapter inside Adapters.obj. resolve scans keys until
 * selectName gives anything but 0, then builds Data. write names the key and hands the value to
 * the same wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InboxSubscriptionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object InboxSubscriptionAdapter : Resolver<InboxSubscriptionQuery.Data> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionQuery.Data {
        var inboxSubscription: InboxSubscriptionQuery.Inbox_subscription? = null
        while (true) {
            when (reader.selectName(SUBSCRIPTION_KEYS)) {
                0 -> inboxSubscription = Adapters.obj(MessagesAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is required: when the object holds no inbox_subscription key, the null is
        // passed to missingField with that name.
        return InboxSubscriptionQuery.Data(
            inbox_subscription = inboxSubscription ?: CoroutineFailures.missingField(reader, "inbox_subscription")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.Data) {
        writer.name("inbox_subscription")
        Adapters.obj(MessagesAdapter, true).write(writer, customScalarAdapters, value.inbox_subscription)
    }

    /**
     * Index 0 in the resolve loop refers to this single entry.
     */
    private val SUBSCRIPTION_KEYS = AbstractQueueBase.keys("inbox_subscription")

}
