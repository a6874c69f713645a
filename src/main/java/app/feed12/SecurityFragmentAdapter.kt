/*
 * Parses and writes a security record made of seven scalar fields plus a stock part, always read
 * by QuoteAdapter2, and an ETF part, read by QuoteAdapter only when the type matches
 * InvestSecurityETF. parse starts from a typename given by its caller, reads the scalars in one
 * pass, then rewinds before each sub-adapter so both see the whole object. Required fields are
 * checked only after the sub-adapters have run. write emits the scalars in fieldNames order, then
 * the ETF part if present, then the stock part, all into one object.
 */
package app.feed12

import app.feed12.InvestSecuritySearchFragment.OnInvestSecurityEtf
import app.schema.DateType
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.possibleTypes
import java.util.Calendar

object SecurityFragmentAdapter {
  /**
   * Each name's position in this list is the branch number that selectName returns in parse, so
   * reordering the list means renumbering the when branches.
   */
  private val fieldNames = listOf("__typename", "id", "stat_target", "unlock_expire",
      "symbol", "name", "financials_updated_time")

  fun parse(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String
  ): InvestSecurityStockFragment2 {
    var onInvestSecurityETF: OnInvestSecurityEtf? = null
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null
    var unlock_expire: Calendar? = null
    var symbol: String? = null
    var name: String? = null
    var financials_updated_time: Calendar? = null
    loop@ while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        // unlock_expire uses the nullable wrapper around the Date scalar adapter, so a JSON null
        // is accepted; it is the only scalar left optional, while financials_updated_time goes
        // through the non-null adapter.
        3 -> unlock_expire =
            customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(
      reader, customScalarAdapters)
        4 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> financials_updated_time =
            customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // After this statement __typename is smart-cast to String, which evaluate and the constructor
    // below need.
    __typename ?: error("__typename was not found")
    // The ETF part is only present when the concrete type is an InvestSecurityETF
    if (possibleTypes("InvestSecurityETF").evaluate(
        customScalarAdapters.falseVariables, __typename,
        customScalarAdapters.deferredFragmentIdentifiers, null
      )
    ) {
      reader.rewind()
      onInvestSecurityETF = QuoteAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    val investSecurityFragment = QuoteAdapter2.fromJson(reader, customScalarAdapters)

    // These checks run after both rewinds and sub-adapter reads, so a missing id is reported only
    // after the fragment adapters have consumed the object; unlock_expire is not checked because
    // null is allowed for it.
    id ?: missingField(reader, "id")
    stat_target ?: missingField(reader, "stat_target")
    symbol ?: missingField(reader, "symbol")
    name ?: missingField(reader, "name")
    financials_updated_time ?: missingField(reader, "financials_updated_time")
    return InvestSecurityStockFragment2(
      typename = __typename,
      id = id,
      statTarget = stat_target,
      unlockExpire = unlock_expire,
      symbol = symbol,
      name = name,
      financialsUpdatedTime = financials_updated_time,
      onInvestSecurityETF = onInvestSecurityETF,
      onInvestSecurityStock = investSecurityFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityStockFragment2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.statTarget)
    writer.name("unlock_expire")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer,
        customScalarAdapters, value.unlockExpire)
    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("financials_updated_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters,
        value.financialsUpdatedTime)
    // ETF fields are written only when the ETF part was parsed, so a non-ETF record writes the
    // shared scalars and the stock part alone.
    if (value.onInvestSecurityETF != null) {
        QuoteAdapter.toJson(writer, customScalarAdapters, value.onInvestSecurityETF)
    }
    QuoteAdapter2.toJson(writer, customScalarAdapters, value.onInvestSecurityStock)
  }
}
