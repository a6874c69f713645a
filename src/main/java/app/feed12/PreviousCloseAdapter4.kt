package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * previous_close is optional here. There is no fail check, so an absent or null value gives an
 * OnFinancialsStock with a null previous_close.
 */
object PreviousCloseAdapter4 : Resolver<OnFinancialsPreviousClose.OnFinancialsStock> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFinancialsPreviousClose.OnFinancialsStock {
    var previous_close: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> previous_close = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters) as Double?
        else -> break
      }
    }
    return OnFinancialsPreviousClose.OnFinancialsStock(
      previous_close
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnFinancialsPreviousClose.OnFinancialsStock
  ) {
    // The name is always written, even when previous_close is null. The null is passed on to
    // NullableDoubleAdapter.
    writer.name("previous_close")
    Adapters.NullableDoubleAdapter.accept(writer, customScalarAdapters, value.previous_close)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFinancialsPreviousClose.OnFinancialsStock = read(reader, customScalarAdapters)

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OnFinancialsPreviousClose.OnFinancialsStock) =
      write(writer, customScalarAdapters, value as
      OnFinancialsPreviousClose.OnFinancialsStock)

  private val RESPONSE_NAMES: List<String> = listOf<String>("previous_close")
}
