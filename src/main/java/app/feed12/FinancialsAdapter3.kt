/*
 * Converts JSON to and from one of three OnFinancialsPreviousClose variants. When parsing, the
 * "__typename" read first picks the adapter. When writing, the value's runtime type picks it.
 * "FinancialsETF" and "FinancialsStock" each have a dedicated adapter, and every other typename
 * falls to FinancialsAdapter4.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

object FinancialsAdapter3 : Adapter<OnFinancialsPreviousClose> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnFinancialsPreviousClose {
    // The typename must be known before any fields are parsed because it alone selects the branch,
    // and the chosen adapter also receives it as an argument.
    val __typename = reader.readTypename()
    // Each branch casts the adapter's result, so an adapter returning another type fails here with
    // ClassCastException. For example, "FinancialsETF" is parsed by FinancialsStockAdapter2.read.
    return when(__typename) {
      "FinancialsETF" -> FinancialsStockAdapter2.read(reader, customScalarAdapters, __typename) as
          OnFinancialsPreviousClose
      "FinancialsStock" -> FinancialsDataAdapter.fromJson(reader, customScalarAdapters, __typename)
          as OnFinancialsPreviousClose
      else -> FinancialsAdapter4.parse(reader, customScalarAdapters, __typename) as
          OnFinancialsPreviousClose
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnFinancialsPreviousClose,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnFinancialsPreviousClose,
  ) {
    // Each subtype is written by the same adapter object that fromJson uses for the matching
    // branch, so FinancialsETFFinancialsFragment goes to FinancialsStockAdapter2.
    when(value) {
      is FinancialsETFFinancialsFragment -> FinancialsStockAdapter2.write(writer,
          customScalarAdapters, value)
      is FinancialsStockFragment -> FinancialsDataAdapter.toJson(writer, customScalarAdapters,
          value)
      is OtherFinancialsFragment -> FinancialsAdapter4.write(writer, customScalarAdapters, value)
    }
  }
}
