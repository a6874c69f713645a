/*
 * Reads a VoucherDetailFragment whose own keys are __typename and limit_per_order and whose other
 * data comes from FeedPropertiesAdapter reading the same JSON object a second time. fromJson
 * therefore scans the object once for its own keys, rewinds, and hands the reader over. writeValue
 * writes its two keys and then lets FeedPropertiesAdapter add its fields to the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object PurchaseLimitAdapter : Adapter<VoucherDetailFragment> {
    private val FIELD_NAMES = listOf("__typename", "limit_per_order")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherDetailFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherDetailFragment {
        var typename: String? = null
        var limitPerOrder: Int? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = (StringAdapter).fromJson(reader, customScalarAdapters)
                // limit_per_order may be absent or null; it stays null and is never checked.
                1 -> limitPerOrder = (NullableIntAdapter).fromJson(reader, customScalarAdapters)
                else -> {
                    // The fragment fields are read from the same object again
                    reader.rewind()
                    // This depends on a reader that can return to the start of the current object,
                    // such as one over a buffered object.
                    val voucherFragment = FeedPropertiesAdapter.fromJson(reader, customScalarAdapters)

                    // The __typename check runs only after FeedPropertiesAdapter has read, so any
                    // error raised by that adapter surfaces before a missing __typename is
                    // reported.
                    if (typename == null) {
                        missingField(reader, "__typename")
                    }

                    return VoucherDetailFragment(typename, limitPerOrder, voucherFragment)
                }
            }
        }
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherDetailFragment) {
        writer.name("__typename")
        (StringAdapter).toJson(writer, customScalarAdapters, value.typename)
        writer.name("limit_per_order")
        (NullableIntAdapter).toJson(writer, customScalarAdapters, value.limitPerOrder)
        FeedPropertiesAdapter.writeFields(writer, customScalarAdapters, value.voucherFragment)
    }
}
