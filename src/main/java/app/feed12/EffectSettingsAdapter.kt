/*
 * Serializes QuestionFragment.Data, which holds id, pixelate and sizeFullscreen, all of them
 * required. resolve collects each field by its selectName index and then checks that none is null.
 * write, reached through accept, writes the three keys back in list order, with sizeFullscreen
 * nested through TargetAdapter2.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EffectSettingsAdapter : Resolver<QuestionFragment.Data> {
    /**
     * selectName matches these strings exactly, so sizeFullscreen must stay in camelCase here,
     * unlike the snake_case keys in nearby adapters.
     */
    private val FIELD_NAMES = listOf("id", "pixelate", "sizeFullscreen")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Data) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Data {
        var id: String? = null
        var pixelate: String? = null
        var sizeFullscreen: QuestionFragment.SizeFullscreen? = null
        // Any result outside the listed indexes ends the loop, and a repeated key keeps its last
        // value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> sizeFullscreen = Adapters.obj(TargetAdapter2, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the three fields is missing, resolve goes to reader.fail with that key's name.
        return QuestionFragment.Data(
                id = id ?: reader.fail("id"),
                pixelate = pixelate ?: reader.fail("pixelate"),
                sizeFullscreen = sizeFullscreen ?: reader.fail("sizeFullscreen")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Data) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("pixelate")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
        writer.name("sizeFullscreen")
        Adapters.obj(TargetAdapter2, true).accept(writer, customScalarAdapters, value.sizeFullscreen)
    }
}
