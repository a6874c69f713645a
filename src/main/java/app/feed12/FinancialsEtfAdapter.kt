package app.feed12

import app.feed12.ArticleInvestFragment.FinancialsStockFinancials
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object FinancialsEtfAdapter {

    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * The caller passes in the __typename it already read, and a __typename found here replaces it.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FinancialsStockFinancials {
        var __typename: String? = __typename
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each fragment reads its fields again from the start of the object
        reader.rewind()
        // Read for every __typename with no type check, so onFinancialsStock is always set.
        val onFinancialsStock = PreviousCloseAdapter2.fromJson(reader, customScalarAdapters)

        // True only when __typename is FinancialsETF. Otherwise onFinancialsETF stays null and there
        // is no second rewind.
        val onFinancialsETF = if (possibleTypes("FinancialsETF").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            PreviousCloseAdapter.fromJson(reader, customScalarAdapters)
        } else null

        return FinancialsStockFinancials(
            __typename = __typename,
            onFinancialsStock = onFinancialsStock,
            onFinancialsETF = onFinancialsETF,
        )
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinancialsStockFinancials) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written with no key of their own, so they land in the same
        // object after __typename.
        PreviousCloseAdapter2.writeValue(writer, customScalarAdapters, value.onFinancialsStock)
        if (value.onFinancialsETF != null) { PreviousCloseAdapter.write(writer, customScalarAdapters, value.onFinancialsETF) }
    }
}
