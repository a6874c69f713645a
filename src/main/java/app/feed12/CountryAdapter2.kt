/*
 * Reads and writes the stock-security branch of the short invest fragment, which carries only a
 * required "country" string.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountryAdapter2 : Resolver<ArticleInvestShortFragment.OnInvestSecurityStock> {
  private val fieldNames = listOf("country")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleInvestShortFragment.OnInvestSecurityStock {
    var country: String? = null

    // The loop stops on the first result other than 0. A second "country" key replaces the first.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> country = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // An empty string is not null and passes; only a key that was never read fails, with the name
    // "country".
    if (country == null) CoroutineFailures.fail(reader, "country")

    return ArticleInvestShortFragment.OnInvestSecurityStock(
      country = country
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleInvestShortFragment.OnInvestSecurityStock,
  ) {
    // accept writes just this one pair and leaves the surrounding object to the caller.
    writer.name("country")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.country)
  }
}
