/*
 * Maps the top-level data of InvestSecurityByIdQuery, which holds one invest_security field, to
 * and from JSON. The body of that field is handled by DualFragmentAdapter, and resolve and encode
 * wrap it identically so both directions agree.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestSecurityByIdQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object InvestSecurityDataAdapter : Resolver<InvestSecurityByIdQuery.Data> {
  private val RESPONSE_NAMES = listOf("invest_security")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityByIdQuery.Data {
    var investSecurity: InvestSecurityByIdQuery.Invest_security? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable is layered over notNull(DualFragmentAdapter, true), and the result is stored in
        // a nullable Invest_security.
        0 -> investSecurity = Adapters.nullable(Adapters.notNull(DualFragmentAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // No presence check follows the loop, so a missing invest_security key yields Data with a null
    // field rather than a failure.
    return InvestSecurityByIdQuery.Data(
      invest_security = investSecurity
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityByIdQuery.Data) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityByIdQuery.Data) {
    writer.name("invest_security")
    // This is the same chain as in resolve.
    Adapters.nullable(Adapters.notNull(DualFragmentAdapter, true)).accept(writer, customScalarAdapters, value.invest_security)
  }
}
