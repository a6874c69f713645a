/*
 * Reads and writes an IapProductsQuery.OtherIapProduct, whose __typename decides whether a Sku
 * fragment is attached. read starts from a typename supplied by the caller and scans for
 * __typename. It then tests that typename against the possible types of IapProductDiamond, and
 * only on a match does it parse the Sku fields. write emits __typename, then the fragment's fields
 * only when a fragment is present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.IapProductsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductPolymorphicAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Write the polymorphic fields and their selections of the OtherIapProduct value to writer.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapProductsQuery.OtherIapProduct) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.typename)

        if (value.fragment != null) { // Sku
            SkuAdapter.write(writer, customScalarAdapters, value.fragment)
        }
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename_: String): IapProductsQuery.OtherIapProduct {
        // A __typename found in the object replaces the caller's value. The caller's value is kept
        // when the field is absent.
        var typename: String? = typename_
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)

                else -> break
            }
        }
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // the fragment is only read when the type condition matches
        val fragment = if (TypeConditions.evaluate(TypeConditions.possibleTypes("IapProductDiamond"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            // The scan above has moved the reader past __typename, so the reader is rewound before
            // SkuAdapter reads the object from its start.
            reader.rewind()
            SkuAdapter.resolve(reader, customScalarAdapters)
        } else {
            null
        }
        return IapProductsQuery.OtherIapProduct(typename, fragment)
    }
}
