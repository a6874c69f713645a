/*
 * Decodes an invest_security object whose __typename the caller supplies, then reads up to three
 * fragment views of the same JSON object, rewinding to its start before each. The stock view is
 * read only when the typename evaluates as InvestSecurityStock, while the ETF view and the
 * stat-data fragment are always read. write emits __typename and then the fields of each present
 * view into one shared object, in the same order as read.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object InvestSecurityStockAdapter2 {

    /**
     * __typename comes from the caller and is replaced if __typename appears among the remaining
     * fields.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ArticleContentFragment.InvestSecurityETFInvest_security {
        var __typename: String? = __typename

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(__typename != null) {
            "__typename was not found"
        }

        var onInvestSecurityStock: ArticleContentFragment.OnInvestSecurityStock? = null
        // evaluate tests the typename against the listed possible type, together with
        // falseVariables and deferredFragmentIdentifiers from customScalarAdapters. For example, a
        // typename of InvestSecurityETF fails this test and leaves onInvestSecurityStock null.
        if (possibleTypes("InvestSecurityStock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onInvestSecurityStock = MarketAdapter2.fromJson(reader, customScalarAdapters)
        }

        // MarketAdapter and StatDataAdapter run for every __typename, each after a rewind to
        // the object start, so both results are never null.
        reader.rewind()
        val onInvestSecurityETF = MarketAdapter.fromJson(reader, customScalarAdapters)

        reader.rewind()
        val investSecurityFragment = StatDataAdapter.fromJson(reader, customScalarAdapters)

        return ArticleContentFragment.InvestSecurityETFInvest_security(
            __typename = __typename,
            onInvestSecurityStock = onInvestSecurityStock,
            onInvestSecurityETF = onInvestSecurityETF,
            investSecurityFragment = investSecurityFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.InvestSecurityETFInvest_security) {
        with(value) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, this.__typename)
            // A null stock view writes nothing, matching read, which fills it only for
            // InvestSecurityStock.
            if (this.onInvestSecurityStock != null) {
                MarketAdapter2.toJson(writer, customScalarAdapters, this.onInvestSecurityStock)
            }
            // The ETF and stat-data views are non-null, so their fields are written for every
            // value.
            MarketAdapter.toJson(writer, customScalarAdapters, onInvestSecurityETF)
            StatDataAdapter.toJson(writer, customScalarAdapters, investSecurityFragment)
        }
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
