package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions.evaluate
import app.coroutine.context.TypeConditions.possibleTypes
import app.feed.model.FinancialsData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * typename decides which of the ETF and stock parts are read. Each part is read from a fresh
 * rewind of the same object.
 */
object FinancialsAdapter4 {
  private val responseNames = listOf("__typename")

  fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      typename: String): FinancialsData {
    // Starts from the caller's typename. A typename in the object replaces it.
    var typename: String? = typename
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) { "__typename was not found" }
    // The two conditions are checked independently. For a typename matching neither, both parts
    // stay null and only typename is kept.
    var onFinancialsETF: OnFinancialsETF? = null
    if (evaluate(possibleTypes("FinancialsETF"), customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFinancialsETF = PreviousCloseAdapter3.resolve(reader, customScalarAdapters)
    }
    var onFinancialsStock: OnFinancialsStock? = null
    if (evaluate(possibleTypes("FinancialsStock"), customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFinancialsStock = PreviousCloseAdapter4.resolve(reader, customScalarAdapters)
    }
    return FinancialsData(
        typename = typename,
        onFinancialsETF = onFinancialsETF,
        onFinancialsStock = onFinancialsStock
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinancialsData) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // Null parts write nothing, so the output carries only the fields of the conditions that
    // matched.
    value.onFinancialsETF?.let { PreviousCloseAdapter3.toJson(writer, customScalarAdapters, it) }
    value.onFinancialsStock?.let { PreviousCloseAdapter4.write(writer, customScalarAdapters, it) }
  }
}
