/*
 * Converts the creator object of QuestionFeedItemFragment between JSON and
 * QuestionFeedItemFragment.Creator. resolve collects id, name and hide in any order the JSON gives
 * them, then insists only on id. write emits the three fields in a fixed order, and the nested
 * hide object goes through ActionAdapter8 in the same adapter chain on both sides.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdNameHideAdapter : Resolver<QuestionFeedItemFragment.Creator> {
    private val RESPONSE_NAMES = listOf("id", "name", "hide")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFeedItemFragment.Creator {
        var id: String? = null
        var name: String? = null
        var hide: QuestionFeedItemFragment.Hide? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                // If hide never appears it stays null, which the required-field check below
                // allows.
                2 -> hide = Adapters.nullable(Adapters.obj(ActionAdapter8)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is required, so {"id":"7"} still builds Creator(id="7", name=null, hide=null).
        if (id == null) {
            reader.fail("id")
        }

        return QuestionFeedItemFragment.Creator(
            id = id,
            name = name,
            hide = hide
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFeedItemFragment.Creator) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * All three keys are named unconditionally; how a null name or hide is rendered is left to the
     * value adapters.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFeedItemFragment.Creator) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("hide")
        Adapters.nullable(Adapters.obj(ActionAdapter8)).accept(writer, customScalarAdapters, value.hide)
    }
}
