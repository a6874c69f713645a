/*
 * Converts the object holding data into VoucherFragment.Range, where data is a JSON array of
 * objects each handled by PhotoAdapter. obj() wraps PhotoAdapter so each element's braces are
 * opened and closed around it, and list() reads or writes the surrounding array. The same chain is
 * built for reading and for writing.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DataListAdapter6 : Adapter<VoucherFragment.Range> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VoucherFragment.Range {
        var data: List<VoucherFragment.Data>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> data =
                    PhotoAdapter.obj().list()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty array gives an empty list and passes; only a data key that was never seen
        // reaches missingField.
        return VoucherFragment.Range(
            data = data ?: missingField(reader, "data")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VoucherFragment.Range,
    ) {
        writer.name("data")
        PhotoAdapter.obj().list().toJson(writer, customScalarAdapters, value.data)
    }

    private val FIELD_NAMES = listOf("data")
}
