/*
 * Converts ExploreMenusQuery.Data1 between JSON and Kotlin; the object carries a __typename
 * alongside the fields of a fragment owned by NameIconAdapter. resolve picks out __typename,
 * rewinds, and lets NameIconAdapter parse the fragment from the same object before the typename is
 * checked.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ExploreMenusQuery
import app.feed12.NameIconAdapter
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
object TypenameWithFragmentAdapter : Resolver<ExploreMenusQuery.Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : ExploreMenusQuery.Data1 {
    var typename : String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // The rewind has to happen before NameIconAdapter.resolve, so the fragment adapter reads the
    // object the typename loop has already walked.
    reader.rewind()
    val exploreMenuFragment = NameIconAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return ExploreMenusQuery.Data1(
      __typename = typename as String,
      exploreMenuFragment = exploreMenuFragment
    )
  }

  override fun accept(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : ExploreMenusQuery.Data1) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : ExploreMenusQuery.Data1) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment is written through NameIconAdapter.toJson into the same object, right after
    // __typename.
    NameIconAdapter.toJson(writer, customScalarAdapters, value.exploreMenuFragment)
  }
}
