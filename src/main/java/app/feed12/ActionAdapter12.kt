/*
 * Converts the Pin object, whose only field is action, between JSON and TopicShortFragment.Pin.
 * resolve scans for the action key and passes its value to IdentifierScalarAdapter; accept
 * forwards to writeValue, which writes that key back through the same adapter.
 */
package app.feed12

import app.adapter2.IdentifierScalarAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.PinAction
import r4.JsonReader
import r4.JsonWriter

object ActionAdapter12 : Resolver<TopicShortFragment.Pin> {
    private val RESPONSE_NAMES = listOf("action")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicShortFragment.Pin) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicShortFragment.Pin {
        var action: PinAction? = null
        // Repeated action keys overwrite each other, so the last one wins. The first selectName
        // result other than 0 ends the scan.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            action = IdentifierScalarAdapter.resolve(reader, customScalarAdapters)
        }

        if (action == null) CoroutineFailures.missingField(reader, "action")
        return TopicShortFragment.Pin(
                action = action)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicShortFragment.Pin) {
        writer.name("action")
        IdentifierScalarAdapter.writeValue(writer, customScalarAdapters, value.action)

    }
}
