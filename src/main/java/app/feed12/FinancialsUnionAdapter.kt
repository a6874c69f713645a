/*
 * Reads a Financials union value by reading its __typename first. The reader and that typename
 * then go to one of three adapters. Writing chooses the adapter from the value's Kotlin subtype
 * instead of a typename.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FinancialsUnionAdapter : Resolver<ArticleInvestFragment.Financials> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleInvestFragment.Financials {
    val typename = reader.readTypename()
    // Both comparisons are exact, case-sensitive string matches, so any spelling that differs even
    // in case drops to the last branch.
    return if (typename == "FinancialsStock") {
      FinancialsEtfAdapter.fromJson(reader, customScalarAdapters, typename)
    }
    else if (typename == "FinancialsETF") {
      FinancialsStockAdapter.fromJson(reader, customScalarAdapters, typename)
    }
    else {
      // Any other typename goes to FinancialsAdapter2, the same adapter writeData uses for
      // OtherFinancials.
      FinancialsAdapter2.resolve(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleInvestFragment.Financials) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: ArticleInvestFragment.Financials) {
    // Each branch uses the same adapter that resolve picks for the matching typename, so a written
    // value that is read back goes through the same adapter.
    when (value) {
      is ArticleInvestFragment.FinancialsStockFinancials -> FinancialsEtfAdapter.toJson(this, customScalarAdapters, value)
      is ArticleInvestFragment.FinancialsETFFinancials -> FinancialsStockAdapter.toJson(this, customScalarAdapters, value)
      is ArticleInvestFragment.OtherFinancials -> FinancialsAdapter2.accept(this, customScalarAdapters, value)
    }
  }
}
