/*
 * Maps the top-level data of InvestSecurityArticlesQuery to and from JSON. Both fields,
 * invest_security and currentuser, are read through nullable(obj(...)) wrappers around
 * IdArticlesAdapter2 and IdRemainingEnergyAdapter. writeValue uses the same pairs, so the read
 * shape and the write shape stay matched. resolve makes no fail check, so an absent key leaves
 * that field null in the result.
 */
package app.graphql.adapter

import app.graphql3.InvestSecurityArticlesQuery
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestSecurityAdapter : Resolver<InvestSecurityArticlesQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "invest_security",
    "currentuser"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityArticlesQuery.Data
  ) {

    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestSecurityArticlesQuery.Data {
    var investSecurity: InvestSecurityArticlesQuery.Invest_security? = null
    var currentuser: InvestSecurityArticlesQuery.Currentuser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> investSecurity = Adapters.nullable(Adapters.obj(IdArticlesAdapter2)).resolve(reader, customScalarAdapters)
        1 -> currentuser = Adapters.nullable(Adapters.obj(IdRemainingEnergyAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return InvestSecurityArticlesQuery.Data(
      investSecurity = investSecurity,
      currentuser = currentuser
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityArticlesQuery.Data
  ) {
    // Both names are written on every call, whatever the values are, so the output carries both
    // keys each time.
    writer.name("invest_security")
    Adapters.nullable(Adapters.obj(IdArticlesAdapter2)).accept(writer, customScalarAdapters,
        value.investSecurity)
    writer.name("currentuser")
    Adapters.nullable(Adapters.obj(IdRemainingEnergyAdapter)).accept(writer, customScalarAdapters,
        value.currentuser)
  }
}
