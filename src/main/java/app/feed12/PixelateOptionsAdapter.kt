/*
 * Converts a series teaser's cover between JSON and SeriesTeaserFragment.Cover. resolve collects
 * id, pixelate and sizeM by matching field names, then passes each one still null to
 * CoroutineFailures.missingField before building the cover. write emits the same three fields in
 * the order id, pixelate, sizeM, and accept forwards to it.
 */
package app.feed12

import app.feed12.SeriesTeaserFragment.SizeM

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reads a SeriesTeaserFragment.Cover with required id and pixelate strings and a required nested sizeM object.
 */
object PixelateOptionsAdapter : Resolver<SeriesTeaserFragment.Cover> {
    private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserFragment.Cover {
        var id: String? = null
        var pixelate: String? = null
        var sizeM: SizeM? = null
        // Each matched name stores its value, so a repeated key keeps the last one; any result
        // outside 0 to 2 ends the scan.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // write uses the same Adapters.obj(NorroVexItemAdapter2, true) form, so sizeM
                // is read and written the same way.
                2 -> sizeM = Adapters.obj(NorroVexItemAdapter2, true).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The checks run in field order after the whole scan, so if both id and pixelate are
        // absent, the id check is reached first.
        if (id == null) {
            CoroutineFailures.missingField(reader, "id")
        }

        if (pixelate == null) {
            CoroutineFailures.missingField(reader, "pixelate")
        }

        if (sizeM == null) {
            CoroutineFailures.missingField(reader, "sizeM")
        }

        return SeriesTeaserFragment.Cover(
            id = id,
            pixelate = pixelate,
            sizeM = sizeM
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserFragment.Cover) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Only names and values are written here; the surrounding braces belong to whoever calls
     * write.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserFragment.Cover) {

        (writer.name("id"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        (writer.name("pixelate"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)

        (writer.name("sizeM"))
        Adapters.obj(NorroVexItemAdapter2, true).accept(writer, customScalarAdapters, value.sizeM)
    }
}
