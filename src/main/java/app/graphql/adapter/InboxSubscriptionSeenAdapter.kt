/*
 * Converts InboxSubscriptionSeenMutation's top-level Data, which holds one required object under
 * the snake_case key "inbox_subscription_seen". The nested object goes through
 * TypenameWithNodeAdapter2, wrapped by Adapters.obj, when reading and when writing. resolve stops
 * at the first selectName result other than 0 and then requires that the object was seen.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InboxSubscriptionSeenMutation.Data
import app.graphql3.InboxSubscriptionSeenMutation.InboxSubscriptionSeen
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object InboxSubscriptionSeenAdapter : Resolver<Data> {
    /**
     * The JSON key keeps its snake_case spelling, and so does the Data constructor parameter; only
     * the local variable is camelCase.
     */
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("inbox_subscription_seen")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var inboxSubscriptionSeen: InboxSubscriptionSeen? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> inboxSubscriptionSeen = Adapters.obj(TypenameWithNodeAdapter2, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A null here means the key never appeared, and the failure is reported under the
        // snake_case JSON name.
        if (inboxSubscriptionSeen == null) {
            CoroutineFailures.fail(reader, "inbox_subscription_seen")
        }

        return Data(
            inbox_subscription_seen = inboxSubscriptionSeen,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("inbox_subscription_seen")
        Adapters.obj(TypenameWithNodeAdapter2, true).accept(writer, customScalarAdapters, value.inbox_subscription_seen)
    }
}
