/*
 * Maps a question's subscribe state, an id string and a QuestionSubscribeAction value, to and from
 * JSON. Reading collects both fields in any order and then requires each one, while writing emits
 * id before action.
 */
package app.feed12

import app.adapter2.QuestionSubscribeActionAdapter
import app.schema.QuestionSubscribeAction
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object IdActionAdapter: Adapter<QuestionFeedItemFragment.Subscribe> {

    private val responseNames = listOf("id", "action")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFeedItemFragment.Subscribe {

        var id: String? = null
        var action: QuestionSubscribeAction? = null

        while (true) {
            // Indexes 0 and 1 follow the order of responseNames, and any other result from
            // selectName ends the loop.
            when (reader.selectName(responseNames)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> action = QuestionSubscribeActionAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both checks run only after the loop, so the fields may arrive in either order; id is
        // checked first.
        if (id == null) {
            missingField(reader, "id")
        }

        if (action == null) {
            missingField(reader, "action")
        }

        return QuestionFeedItemFragment.Subscribe(
            id = id,
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFeedItemFragment.Subscribe
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("action")
        QuestionSubscribeActionAdapter.toJson(writer, customScalarAdapters, value.action)
    }
}
