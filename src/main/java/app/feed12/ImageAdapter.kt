/*
 * Reads and writes LocationShortFragment.Data as a JSON object with the fields id, pixelate and
 * sizeS. resolve loops over the reader and stores each field by its position in RESPONSE_NAMES. It
 * stops at the first other result, then passes each field that is still null to
 * CoroutineFailures.fail before building the Data. accept writes the same three names in the same
 * order, using Adapters.StringAdapter for the strings and ArticleFragmentAdapter, wrapped by
 * Adapters.c, for sizeS.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object ImageAdapter : Resolver<LocationShortFragment.Data> {
    /**
     * Positions in this list match resolve's when branches: 0 is id, 1 is pixelate and 2 is sizeS,
     * so reordering the list changes which branch reads which field.
     */
    private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeS")

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LocationShortFragment.Data {
        var id: String? = null
        var pixelate: String? = null
        var sizeS: LocationShortFragment.SizeS? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> sizeS = Adapters.c(ArticleFragmentAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (pixelate == null) {
            CoroutineFailures.fail(reader, "pixelate")
        }
        if (sizeS == null) {
            CoroutineFailures.fail(reader, "sizeS")
        }
        return LocationShortFragment.Data(id, pixelate, sizeS)
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationShortFragment.Data
    ) {
        writer.p0("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.p0("pixelate")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
        writer.p0("sizeS")
        Adapters.c(ArticleFragmentAdapter, true).accept(writer, customScalarAdapters, value.sizeS)
    }
}
