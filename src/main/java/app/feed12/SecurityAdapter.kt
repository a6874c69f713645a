/*
 * Parses and writes ArticleInvestShortFragment.OtherInvestSecurity, an object with __typename, id
 * and symbol plus optional type-specific parts. fromJson takes a type name from its caller and
 * lets a __typename key in the JSON replace it. It then passes that name to l_2.b once with
 * InvestSecurityETF and once with InvestSecurityStock, and for each true result it rewinds and
 * reparses the whole object with CountryAdapter or CountryAdapter2. toJson writes the three shared
 * fields and then lets each part that is present add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.l_2
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

internal object SecurityAdapter {
  private val RESPONSE_NAMES = listOf("__typename", "id", "symbol")

  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): ArticleInvestShortFragment.OtherInvestSecurity {
    // Starting from the caller's typename means the result has a type name even when the JSON has
    // no __typename key.
    var typeName: String? = typename
    var id: String? = null
    var symbol: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = typeName ?: throw IllegalStateException("__typename was not found")

    val onInvestSecurityETF = if (
        l_2.b(
          l_2.e("InvestSecurityETF"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null
        )
    ) {
      // The rewind lets CountryAdapter see the object from its first field rather than from where
      // the first loop stopped.
      reader.rewind()
      CountryAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    var onInvestSecurityStock: ArticleInvestShortFragment.OnInvestSecurityStock? = null

    // This is checked separately from the ETF case, so both parts are filled if l_2.b returns true
    // for both names.
    if (l_2.b(
          l_2.e("InvestSecurityStock"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null
        )
    ) {
      reader.rewind()
      onInvestSecurityStock = CountryAdapter2.fromJson(reader, customScalarAdapters)
    }

    // id and symbol are checked only after both type-specific passes have run.
    if (id == null) {
      missingField(reader, "id")
    }

    if (symbol == null) {
      missingField(reader, "symbol")
    }

    return ArticleInvestShortFragment.OtherInvestSecurity(
        typename = __typename,
        id = id,
        symbol = symbol,
        onInvestSecurityETF = onInvestSecurityETF,
        onInvestSecurityStock = onInvestSecurityStock,
    )
  }

  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleInvestShortFragment.OtherInvestSecurity) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("symbol")
    StringAdapter.toJson(writer, customScalarAdapters, value.symbol)

    // A null part writes nothing, so the output carries fields only for parts that were read.
    if (value.onInvestSecurityETF != null) {
      CountryAdapter.toJson(writer, customScalarAdapters, value.onInvestSecurityETF)
    }

    if (value.onInvestSecurityStock != null) {
      CountryAdapter2.toJson(writer, customScalarAdapters, value.onInvestSecurityStock)
    }
  }
}
