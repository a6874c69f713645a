/*
 * Builds InvestSecurityByIdQuery.Invest_security from one JSON object that holds __typename plus
 * two fragments. resolve reads __typename, then rewinds twice so that InvestSecurityAdapter5 and
 * StatDataAdapter each parse the whole object on their own. write puts __typename first and lets
 * both fragment adapters append their fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.InvestSecurityAdapter5
import app.feed12.StatDataAdapter
import app.graphql3.InvestSecurityByIdQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DualFragmentAdapter : Resolver<InvestSecurityByIdQuery.Invest_security> {
  /**
   * Only __typename is read directly; every other field is left to the two fragment adapters.
   */
  private val FIELD_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityByIdQuery.Invest_security {
    var typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A rewind comes before each fragment read, so both adapters start at the first field of the
    // object rather than where the previous reader stopped.
    reader.rewind()
    val investSecurityDetailFragment = InvestSecurityAdapter5.resolve(reader, customScalarAdapters)
    reader.rewind()
    val investSecurityMonthStatFragment = StatDataAdapter.resolve(reader, customScalarAdapters)

    // __typename is checked only after both fragments have been read.
    if (typename == null) fail(reader, "__typename")

    return InvestSecurityByIdQuery.Invest_security(
      __typename = typename,
      investSecurityDetailFragment = investSecurityDetailFragment,
      investSecurityMonthStatFragment = investSecurityMonthStatFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityByIdQuery.Invest_security) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityByIdQuery.Invest_security) {
    writer.name("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    InvestSecurityAdapter5.write(writer, customScalarAdapters, value.investSecurityDetailFragment)
    StatDataAdapter.toJson(writer, customScalarAdapters, value.investSecurityMonthStatFragment)
  }
}
