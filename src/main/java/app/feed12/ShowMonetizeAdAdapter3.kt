/*
 * Reads and writes PageOnAccountFragment.Options, which holds one optional boolean,
 * show_monetize_ad. fromJson keeps reading keys until selectName returns something other than 0.
 * write always emits the key and writes JSON null when the value is null.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShowMonetizeAdAdapter3 : Adapter<PageOnAccountFragment.Options> {

    private val RESPONSE_NAMES = listOf("show_monetize_ad")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageOnAccountFragment.Options {
        // This starts as null, so an object without show_monetize_ad yields Options with a null
        // flag rather than an error.
        var showMonetizeAd: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> showMonetizeAd = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageOnAccountFragment.Options(showMonetizeAd)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageOnAccountFragment.Options) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageOnAccountFragment.Options) {
        writer.name("show_monetize_ad")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_monetize_ad)
    }
}
