/*
 * Maps the top-level data of InvestFeedWatcherQuery, which holds one invest_security field, to and
 * from JSON. The body of that field is handled by ArticlesAdapter5, and resolve and encode wrap it
 * the same way so both directions agree.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestFeedWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object InvestSecurityAdapter2 : Resolver<InvestFeedWatcherQuery.Data> {
  private val RESPONSE_NAMES = listOf("invest_security")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestFeedWatcherQuery.Data {
    var investSecurity: InvestFeedWatcherQuery.Invest_security? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable is layered over notNull(ArticlesAdapter5, true), and the result is stored in a
        // nullable Invest_security.
        0 -> investSecurity = Adapters.nullable(Adapters.notNull(ArticlesAdapter5, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // No presence check follows the loop, so a missing invest_security key yields Data with a null
    // field rather than a failure.
    return InvestFeedWatcherQuery.Data(
      invest_security = investSecurity
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFeedWatcherQuery.Data) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFeedWatcherQuery.Data) {
    writer.name("invest_security")
    // This is the same nullable-over-notNull chain as in resolve.
    Adapters.nullable(Adapters.notNull(ArticlesAdapter5, true)).accept(writer, customScalarAdapters, value.invest_security)
  }
}
