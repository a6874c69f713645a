/*
 * Reads and writes PaymentPayForFragment.Iap_product, which pairs the object's __typename with
 * iapProductFragment, parsed by ProductMeldeTraAdapter from the same JSON object. fromJson stores
 * the __typename in typeName, rewinds, and lets ProductMeldeTraAdapter read the whole object, with
 * the __typename check coming afterwards. write puts __typename and the fragment's fields side by
 * side in one object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameOnlyAdapter3 : Adapter<PaymentPayForFragment.Iap_product> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentPayForFragment.Iap_product {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields again from the start of the object
        reader.rewind()
        // This needs a reader that can rewind. Without the rewind, the fragment would start where
        // the key loop stopped instead of at the object's first key.
        val iapProductMeldeTra = ProductMeldeTraAdapter.fromJson(reader, customScalarAdapters)

        // missingField does not return, so typeName is non-null when the product is built. The
        // fragment has already been parsed by then.
        if (typeName == null) { missingField(reader, "__typename") }
        return PaymentPayForFragment.Iap_product(
            __typename = typeName,
            iapProductFragment = iapProductMeldeTra,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentPayForFragment.Iap_product) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentPayForFragment.Iap_product) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key name comes before the fragment's fields, so they are written into the same object
        // as __typename.
        ProductMeldeTraAdapter.write(writer, customScalarAdapters, value.iapProductFragment)
    }
}
