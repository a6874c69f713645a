/*
 * Picks the reading adapter for a security search result by its __typename, and picks the writing
 * adapter by the value's runtime class. Because of this, the two directions must stay paired.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver

/** Invest Security */
object InvestSecurityAdapter2 :Resolver<InvestSecuritySearchFragment>{

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): InvestSecuritySearchFragment {
        val typename = reader.readTypename()
        // InvestSecurityETF goes to InvestSecurityStockAdapter and InvestSecurityStock goes to
        // SecurityFragmentAdapter. Any other typename, including unknown ones, falls back to
        // SecurityDataAdapter. The typename already read is passed on to the chosen adapter.
        return when (typename) {
            "InvestSecurityETF" -> InvestSecurityStockAdapter.fromJson(reader, customScalarAdapters, typename)
            "InvestSecurityStock" -> SecurityFragmentAdapter.parse(reader, customScalarAdapters, typename)
            else -> SecurityDataAdapter.fromJson(reader, customScalarAdapters, typename)
        }
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InvestSecuritySearchFragment
    ) {
        // Each class is written by the adapter that built it on read. A value of none of these
        // three classes writes nothing.
        when (value) {
            is InvestSecurityEtfFragment -> InvestSecurityStockAdapter.toJson(writer, customScalarAdapters, value)
            is InvestSecurityStockFragment2 -> SecurityFragmentAdapter.write(writer, customScalarAdapters, value)
            is OtherInvestSecuritySearchFragmentImpl -> SecurityDataAdapter.toJson(writer, customScalarAdapters, value)
        }
    }

}
