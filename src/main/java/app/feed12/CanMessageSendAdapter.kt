/*
 * Maps the auth part of an inbox subscription to and from JSON through one boolean key. resolve
 * reads it and accept writes it, and neither method opens or closes the surrounding JSON object.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader

/**
 * Reads and writes InboxSubscriptionFragment.Auth from a single "can_message_send" key.
 */
object CanMessageSendAdapter : Resolver<InboxSubscriptionFragment.Auth> {

    private val fieldNames = AbstractQueueBase.of("can_message_send")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionFragment.Auth {
        var canMessageSend: Boolean? = null
        // With one name in fieldNames, selectName gives 0 only for "can_message_send", and any
        // other result ends the loop. If the key repeats, the last value read is kept.
        while (reader.selectName(fieldNames) == 0) {
            canMessageSend = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters) as Boolean
        }
        // An absent key is reported under its JSON name before the constructor is reached.
        if (canMessageSend == null) {
            CoroutineFailures.fail(reader, "can_message_send")
        }
        return InboxSubscriptionFragment.Auth(canMessageSend)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.Auth) {
        writer.name("can_message_send")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_message_send)
    }
}
