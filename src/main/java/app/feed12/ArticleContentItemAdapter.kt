/*
 * Converts VoucherPropertiesFragment.SizeS to and from JSON. fromJson reads __typename, rewinds
 * the reader, and lets PhotoAdapter8 parse the same object into photoFragment, so both values come
 * from one JSON object. write emits __typename and then passes the same writer to PhotoAdapter8
 * for the fragment's fields.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ArticleContentItemAdapter : Adapter<VoucherPropertiesFragment.SizeS> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherPropertiesFragment.SizeS {
        var __typename: String? = null
        // The loop stops as soon as selectName returns anything other than 0, the index of
        // __typename; if that key never matched, __typename stays null.
        while (reader.selectName(FIELD_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val selectionFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
        // missingField is reached only after the fragment has been parsed, so an object without
        // __typename still fails here.
        return VoucherPropertiesFragment.SizeS(
            __typename = __typename ?: missingField(reader, "__typename"),
            photoFragment = selectionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherPropertiesFragment.SizeS) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherPropertiesFragment.SizeS) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.toJson(
            writer,
            customScalarAdapters,
            value.photoFragment
        )
    }
}
