package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The caller passes in the __typename, and a "__typename" key in the object replaces it.
 */
object InvestSecurityAdapter {
  private val RESPONSE_KEYS = listOf("__typename")

  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): ArticleContentFragment.OtherInvest_security {
    var typeName: String? = __typename
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typeName = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (typeName == null) error("__typename was not found")

    // Each matching type condition reads the object again from the start for its fragment
    var data0: ArticleContentFragment.OnInvestSecurityStock? = null
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("InvestSecurityStock"), customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      data0 = MarketAdapter2.resolve(reader, customScalarAdapters)
    }
    var data1: ArticleContentFragment.OnInvestSecurityETF? = null
    // This check does not depend on the stock check, so both fragments can be filled.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("InvestSecurityETF"), customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      data1 = MarketAdapter.resolve(reader, customScalarAdapters)
    }
    // StatDataAdapter runs whatever the type conditions gave. Earlier reads have moved the
    // reader, so it must start again from the beginning.
    reader.rewind()
    return ArticleContentFragment.OtherInvest_security(
      __typename = typeName,
      onInvestSecurityStock = data0,
      onInvestSecurityETF = data1,
      investSecurityFragment = StatDataAdapter.resolve(reader, customScalarAdapters)
    )
  }

  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleContentFragment.OtherInvest_security,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    if (value.onInvestSecurityStock != null) MarketAdapter2.accept(writer, customScalarAdapters, value.onInvestSecurityStock)
    if (value.onInvestSecurityETF != null) MarketAdapter.accept(writer, customScalarAdapters, value.onInvestSecurityETF)
    // investSecurityFragment is always written after any fragments that are present. Null
    // fragments above write nothing.
    StatDataAdapter.toJson(writer, customScalarAdapters, value.investSecurityFragment)
  }
}
