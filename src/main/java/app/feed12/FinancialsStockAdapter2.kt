/*
 * Reads and writes FinancialsETFFinancialsFragment, whose typename the caller supplies. read
 * always parses the object once with PreviousCloseAdapter3. When the typename is FinancialsStock,
 * it rewinds and parses the object again with PreviousCloseAdapter4. write emits __typename and
 * the ETF part, and writes the stock part only if it is present.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object FinancialsStockAdapter2 {
    private val FIELD_NAMES = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FinancialsETFFinancialsFragment {
        // The typename argument is the starting value; a __typename key in the object overrides
        // it.
        var typename: String? = typename
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val financialsETF = PreviousCloseAdapter3.fromJson(reader, customScalarAdapters)
        // For example, the typename "FinancialsStock" matches the possible type and fills
        // financialsStock, while "FinancialsETF" fails the check and leaves it null.
        var financialsStock: OnFinancialsPreviousClose.OnFinancialsStock? = null
        // Stock fields are only read when the object is a FinancialsStock
        if (possibleTypes("FinancialsStock").evaluate(customScalarAdapters.falseVariables,
                        typename,
                        customScalarAdapters.deferredFragmentIds,
                        null)
        ) {
            // A second rewind is needed because PreviousCloseAdapter3 has already consumed the
            // object.
            reader.rewind()
            financialsStock = PreviousCloseAdapter4.fromJson(reader, customScalarAdapters)
        }
        return FinancialsETFFinancialsFragment(
            __typename = typename,
            onFinancialsETF = financialsETF,
            onFinancialsStock = financialsStock
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinancialsETFFinancialsFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PreviousCloseAdapter3.toJson(writer, customScalarAdapters, value.onFinancialsETF)
        // A null stock part writes nothing, matching read, which leaves it null for non-stock
        // types.
        if (value.onFinancialsStock != null) {
            PreviousCloseAdapter4.write(writer, customScalarAdapters, value.onFinancialsStock)
        }
    }
}
