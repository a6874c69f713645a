/*
 * Converts the single-field Wallet object of BusinessShortFragment between JSON and its Kotlin
 * form, reading and writing only id.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter7 : Adapter<BusinessShortFragment.Wallet> {
    private val RESPONSE_NAMES = listOf("id")

    /**
     * Any selectName result other than 0 ends the loop. If id never appeared, the name "id" is
     * passed to missingField instead of building a Wallet.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessShortFragment.Wallet {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BusinessShortFragment.Wallet(
            id = id ?: missingField(reader, "id")
        )
    }

    /**
     * Writes only the name and value, so the caller must already have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessShortFragment.Wallet) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
