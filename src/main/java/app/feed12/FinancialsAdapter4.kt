/*
 * Reads and writes an OtherFinancialsFragment: a __typename plus optional ETF and stock parts,
 * each chosen by a type condition. parse scans the object for __typename, then rewinds before each
 * matching part so that part's adapter reads the whole object. write puts __typename first and
 * then each present part into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions.evaluate
import app.coroutine.context.TypeConditions.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FinancialsAdapter4 {
  /**
   * __typename is the only key read directly; other keys are left to the part adapters after a
   * rewind.
   */
  private val responseNames = listOf("__typename")

  fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      __typename: String): OtherFinancialsFragment {
    // Starts from the caller's __typename. A __typename in the object replaces it.
    var __typename: String? = __typename
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // This serves to smart-cast __typename to String for the evaluate calls and the constructor.
    check(__typename != null) { "__typename was not found" }
    // The two conditions are checked independently. For a __typename matching neither, both parts
    // stay null and only __typename is kept.
    var onFinancialsETF: OnFinancialsPreviousClose.OnFinancialsETF? = null
    if (evaluate(possibleTypes("FinancialsETF"), customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // When evaluate rejects FinancialsETF, no rewind happens here, and the stock block below
      // starts from wherever the reader was left.
      reader.rewind()
      onFinancialsETF = PreviousCloseAdapter3.resolve(reader, customScalarAdapters)
    }
    var onFinancialsStock: OnFinancialsPreviousClose.OnFinancialsStock? = null
    if (evaluate(possibleTypes("FinancialsStock"), customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFinancialsStock = PreviousCloseAdapter4.resolve(reader, customScalarAdapters)
    }
    return OtherFinancialsFragment(
        typename = __typename,
        onFinancialsETF = onFinancialsETF,
        onFinancialsStock = onFinancialsStock
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherFinancialsFragment) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // The ETF part is written through toJson and the stock part through write; a null part adds no
    // keys.
    value.onFinancialsETF?.let { PreviousCloseAdapter3.toJson(writer, customScalarAdapters, it) }
    value.onFinancialsStock?.let { PreviousCloseAdapter4.write(writer, customScalarAdapters, it) }
  }
}
