/*
 * Converts the JSON object for LogoData in both directions. resolve reads id, pixelate and sizeS
 * by name, handing sizeS to ArticleContentItemAdapter, and accept writes the same names in the
 * same order.
 */
package app.feed12

import app.feed12.VoucherPropertiesFragment.SizeS

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.VoucherPropertiesFragment.LogoData
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver

object PixelateDataAdapter : Resolver<LogoData> {
    private val fieldNames: List<String> = listOf("id", "pixelate", "sizeS")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoData {
        var id: String? = null
        var pixelate: String? = null
        var sizeS: SizeS? = null
        while (true) {
            // selectName gives the field's index in fieldNames, and any result other than 0, 1 or
            // 2 ends the loop, so these indices must track that list's order.
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.StringAdapter.read(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.read(reader, customScalarAdapters)
                2 -> sizeS = Adapters.adapterOf(ArticleContentItemAdapter, true).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only the first missing field, checked as id, then pixelate, then sizeS, is reported.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (pixelate == null) {
            CoroutineFailures.fail(reader, "pixelate")
        }
        if (sizeS != null) {
            return LogoData(id, pixelate, sizeS)
        }
        // fail must never return, because the function ends here without a value and the call
        // above relies on id and pixelate being smart-cast to non-null.
        CoroutineFailures.fail(reader, "sizeS")
    }

    /**
     * Emits names only, with no beginObject or endObject, so the caller must already have an
     * object open.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoData) {
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
        writer.name("pixelate")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.pixelate)
        writer.name("sizeS")
        Adapters.adapterOf(ArticleContentItemAdapter, true).write(writer, customScalarAdapters, value.sizeS)
    }
}
