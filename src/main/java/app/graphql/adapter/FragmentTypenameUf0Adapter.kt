/*
 * Reads a nearby-location result in two passes over one JSON object. The first pass takes
 * __typename; then, after a rewind, SearchItemLocationAdapter.a reads its fields. Writing goes
 * through writeValue, to which accept simply forwards.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.SearchItemLocationAdapter
import app.graphql3.SearchLocationNearByQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SearchLocationNearByQuery.Data1: __typename plus the fragment that SearchItemLocationAdapter reads from the same object.
 */
object FragmentTypenameUf0Adapter : Resolver<SearchLocationNearByQuery.Data1> {

  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * Forwards to writeValue, so a direct call to writeValue gives the same output.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationNearByQuery.Data1) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * The loop stops at the first selectName result other than 0. The rewind then lets
   * SearchItemLocationAdapter.a start from the beginning of the object.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocationNearByQuery.Data1 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val searchItemLocationFragment = SearchItemLocationAdapter.a(reader, customScalarAdapters)
    // This check runs after the fragment read, so the fragment is parsed even when __typename is
    // missing.
    if (_typename == null) reader.fail("__typename")
    return SearchLocationNearByQuery.Data1(__typename = _typename, searchItemLocationFragment = searchItemLocationFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationNearByQuery.Data1) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    SearchItemLocationAdapter.b(writer, customScalarAdapters, value.searchItemLocationFragment)
  }
}
