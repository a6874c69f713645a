/*
 * Reads and writes SearchCountryStateQuery.SearchItemLocationStateData, which holds its own
 * "__typename" plus the fields that StateDataAdapter handles in the same JSON object. readFragment
 * first scans for __typename, then rewinds so StateDataAdapter reads the object again from the
 * start. writeFragment writes __typename and then lets StateDataAdapter add its fields beside it.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.SearchCountryStateQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentAdapter25 {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * The typename argument is the starting value of the local variable. It survives when the object
   * lacks "__typename" and is replaced when the key is present.
   */
  fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SearchCountryStateQuery.SearchItemLocationStateData {
    var typename: String? = typename

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename  = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // After the loop the reader sits at the end of the object, so the rewind is what gives
    // StateDataAdapter the fields to read.
    reader.rewind()
    val onSearchItemLocationState = StateDataAdapter.resolve(reader, customScalarAdapters)

    if (typename == null) CoroutineFailures.fail(reader, "__typename")

    return SearchCountryStateQuery.SearchItemLocationStateData(
        __typename = typename,
        onSearchItemLocationState = onSearchItemLocationState
    )
  }

  fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCountryStateQuery.SearchItemLocationStateData) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // No name is written first, so StateDataAdapter's output joins the same object as __typename.
    StateDataAdapter.accept(writer, customScalarAdapters, value.onSearchItemLocationState)
  }
}
