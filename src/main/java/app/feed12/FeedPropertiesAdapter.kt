/*
 * Converts a VoucherFragment to and from a JSON object that holds __typename, id and a nested
 * properties object alongside the fields of a second fragment. fromJson reads the three named
 * fields in one pass, rewinds, and hands the same object to SaleItemAdapter. writeFields emits the
 * three fields and then the fragment's fields into that same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object FeedPropertiesAdapter : Adapter<VoucherFragment> {
    /**
     * Each name's position here is the index selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    private val responseNames: List<String> = listOf("__typename", "id", "properties")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VoucherFragment
    ) {
        FeedPropertiesAdapter.writeFields(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherFragment {
        var typename: String? = null
        var id: String? = null
        var properties: VoucherFragment.Properties? = null
        while (true) {
            // For example, an object with __typename, id and properties yields 0, then 1, then 2.
            // Any other result ends the loop.
            when (reader.selectName(FeedPropertiesAdapter.responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> properties = ProductInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding to the start of the object lets SaleItemAdapter read its own fields from the
        // same JSON, including fields this loop skipped.
        reader.rewind()
        val voucherContentFragment = SaleItemAdapter.fromJson(reader, customScalarAdapters)
        // These checks run only after the fragment parse. Since missingField never returns, all
        // three values are non-null at the constructor call.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (properties == null) {
            missingField(reader, "properties")
        }
        return VoucherFragment(
            __typename = typename,
            id = id,
            properties = properties,
            voucherContentFragment = voucherContentFragment
        )
    }

    /**
     * Writes the members of the `voucherFragment` fragment to JSON.
     *
     * @param writer the [JsonWriter] to write to.
     * @param customScalarAdapters a [CustomScalarAdapters] instance.
     * @param value the [VoucherFragment] object.
     */
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VoucherFragment
    ) {
        // No beginObject is written here, so the writer must already be inside an open object, and
        // the fragment's fields follow properties in it.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("properties")
        ProductInfoAdapter.obj()
            .toJson(writer, customScalarAdapters, value.properties)
        SaleItemAdapter.toJson(writer, customScalarAdapters, value.voucherContentFragment)
    }
}
