/*
 * Converts the stock-security branch of the article content fragment, a single required "market"
 * string, between JSON and ArticleContentFragment.OnInvestSecurityStock.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MarketAdapter2 : Resolver<ArticleContentFragment.OnInvestSecurityStock> {
  private val fieldNames = listOf("market")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.OnInvestSecurityStock {
    var market: String? = null

    // Only index 0 sets a value, and any other selectName result ends the loop. A repeated key
    // keeps its last value.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> market = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // A missing "market" fails here with that name, after all pairs have been read.
    if (market == null) CoroutineFailures.fail(reader, "market")

    return ArticleContentFragment.OnInvestSecurityStock(
      market = market
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleContentFragment.OnInvestSecurityStock,
  ) {
    // Writes one pair into an object that the caller opens and closes.
    writer.name("market")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.market)
  }
}
