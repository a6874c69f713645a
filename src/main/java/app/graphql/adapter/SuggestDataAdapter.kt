/*
 * Converts a recent-search result between JSON and RecentSearchesQuery.Data3. resolve reads
 * __typename in a first pass, rewinds, and lets SearchItemUnionAdapter read the whole object for
 * the fragment. Writing puts __typename first, then the fragment fields, into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.SearchItemUnionAdapter
import app.graphql3.RecentSearchesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes RecentSearchesQuery.Data3: __typename plus the fragment that SearchItemUnionAdapter reads from the same object.
 */
object SuggestDataAdapter : Resolver<RecentSearchesQuery.Data3> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentSearchesQuery.Data3) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentSearchesQuery.Data3 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets SearchItemUnionAdapter read the object from its first field rather than from
    // where the __typename loop stopped.
    reader.rewind()
    val searchItemFragment = SearchItemUnionAdapter.a(reader, customScalarAdapters)
    // The __typename check comes after the fragment read, so a response without __typename still
    // has its fragment parsed before fail is reached.
    if (_typename == null) reader.fail("__typename")
    return RecentSearchesQuery.Data3(__typename = _typename, searchItemFragment = searchItemFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentSearchesQuery.Data3) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    SearchItemUnionAdapter.b(writer, customScalarAdapters, value.searchItemFragment)
  }
}
