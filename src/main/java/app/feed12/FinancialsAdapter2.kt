/*
 * Reads and writes ArticleInvestFragment.OtherFinancials, an object whose fragments depend on its
 * __typename. resolve is given a typename the caller has already read, scans for another
 * __typename field, then tests the name against the FinancialsStock and FinancialsETF conditions.
 * For each match it rewinds the reader and parses the object again with the matching PreviousClose
 * adapter. accept writes __typename and lets each present fragment write its own fields beside it,
 * opening and closing no object itself.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for app.feed12.ArticleInvestFragment.OtherFinancials
 */
object FinancialsAdapter2 {
  private val RESPONSE_NAMES = listOf("__typename")

  fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ArticleInvestFragment.OtherFinancials {
    // Starts from the caller's typename, so it only changes if the object repeats a __typename
    // field.
    var __typename: String? = typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }

    var onFinancialsStock: ArticleInvestFragment.OnFinancialsStock? = null
    if (TypeConditions.matches(TypeConditions.typeOf("FinancialsStock"), customScalarAdapters.knownTypes, __typename, customScalarAdapters.unknownTypes, null)) {
      // The loop above has already moved the reader past fields; rewinding lets the fragment
      // adapter read the object from its start.
      reader.rewind()
      onFinancialsStock = PreviousCloseAdapter2.resolve(reader = reader, customScalarAdapters = customScalarAdapters)
    }

    var onFinancialsETF: ArticleInvestFragment.OnFinancialsETF? = null
    if (TypeConditions.matches(TypeConditions.typeOf("FinancialsETF"), customScalarAdapters.knownTypes, __typename, customScalarAdapters.unknownTypes, null)) {
      reader.rewind()
      onFinancialsETF = PreviousCloseAdapter.resolve(reader = reader, customScalarAdapters = customScalarAdapters)
    }

    return ArticleInvestFragment.OtherFinancials(
        __typename = __typename,
        onFinancialsStock = onFinancialsStock,
        onFinancialsETF = onFinancialsETF
    )
  }

  fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleInvestFragment.OtherFinancials) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    value.onFinancialsStock?.let { PreviousCloseAdapter2.accept(writer = writer, customScalarAdapters = customScalarAdapters, value = it) }
    value.onFinancialsETF?.let { PreviousCloseAdapter.accept(writer = writer, customScalarAdapters = customScalarAdapters, value = it) }
  }
}
