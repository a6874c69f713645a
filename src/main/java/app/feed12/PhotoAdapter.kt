/*
 * Converts VoucherFragment.Data to and from a JSON object with fields id, pixelate and sizePhotoM.
 * fromJson collects the fields by name in any order and throws through missingField if any is
 * absent. toJson writes them back in list order, passing sizePhotoM to NorroVexTypenameAdapter.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PhotoAdapter : Adapter<VoucherFragment.Data> {
    /**
     * Indices into this list are the when branches below, so 0 is id, 1 is pixelate and 2 is
     * sizePhotoM.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "pixelate", "sizePhotoM")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VoucherFragment.Data {
        var id: String? = null
        var pixelate: String? = null
        var sizePhotoM: VoucherFragment.SizePhotoM? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nested sizePhotoM object goes through the buffered obj wrapper so
                // NorroVexTypenameAdapter reads it as its own object.
                2 -> sizePhotoM =
                    NorroVexTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (id == null) {
            missingField(reader, "id")
        }

        if (pixelate == null) {
            missingField(reader, "pixelate")
        }

        if (sizePhotoM == null) {
            missingField(reader, "sizePhotoM")
        }

        return VoucherFragment.Data(
            id = id,
            pixelate = pixelate,
            sizePhotoM = sizePhotoM
        )
    }

    /**
     * Writes only names and values; opening and closing the surrounding object is left to the
     * caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VoucherFragment.Data,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("pixelate")
        StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)

        writer.name("sizePhotoM")
        NorroVexTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.sizePhotoM)
    }
}
