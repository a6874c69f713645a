/*
 * Converts the pin that PinTopicSaveMutation returns between JSON and Pin: resolve reads fields
 * until selectName stops matching "action", and accept writes the one field back through write.
 */
package app.graphql.adapter

import app.adapter2.IdentifierScalarAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PinTopicSaveMutation.Pin
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PinAction
import app.util.AbstractQueueBase

/**
 * Reads the pin of the topic PinTopicSaveMutation saves: its required "action".
 */
object ActionAdapter11 : Resolver<Pin> {
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("action")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Pin) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pin {
        var action: PinAction? = null

        // Reads field by field; a repeated "action" overwrites the earlier value, and any result
        // other than 0 ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> action = IdentifierScalarAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "action" is reported through CoroutineFailures.fail with the field name rather
        // than building a Pin without it.
        if (action == null) {
            CoroutineFailures.fail(reader, "action")
        }

        return Pin(
            action = action,
        )
    }

    /**
     * Writes only the name and its value; opening and closing the surrounding object is left to
     * the caller.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Pin) {
        writer.name("action")
        IdentifierScalarAdapter.writeValue(writer, customScalarAdapters, value.action)
    }
}
