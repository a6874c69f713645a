package app.feed12

import app.adapter2.ReactionActionAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.ReactionActionEnum
import json.JsonReader
import json.JsonWriter

/**
 * reads a ReactionFragment with one required action; no fragment follows, so unlike the typed adapters the
 * reader is never rewound.
 */
object ActionAdapter : Resolver<ReactionFragment> {
    private val RESPONSE_NAMES = listOf("action")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionFragment {
        var action: ReactionActionEnum? = null
        loop@ while (true) {
            // branch 0 is "action"; any other result from selectName ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = ReactionActionAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // an absent action is reported through missingField before the ReactionFragment is built.
        if (action == null) {
            CoroutineFailures.missingField(reader, "action")
        }

        return ReactionFragment(
            action = action
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionFragment) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionFragment) {

        writer.name("action")
        ReactionActionAdapter.writeValue(writer, customScalarAdapters, value.action)
    }
}
