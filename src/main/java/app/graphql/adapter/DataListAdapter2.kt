/*
 * Reads and writes a FeedExploreAccountSuggestLoadNextQuery.Range, an object holding a single data
 * list. resolve loops over keys until selectName returns anything but 0, then calls
 * CoroutineFailures.fail if data was never seen; accept simply delegates to write. Both directions
 * wrap FeedItemUnionAdapter3 in the same nullable list adapter, so null entries survive a write
 * followed by a resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object DataListAdapter2 : Resolver<FeedExploreAccountSuggestLoadNextQuery.Range> {
  private val RESPONSE_NAMES: List<String> = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedExploreAccountSuggestLoadNextQuery.Range {
    var data: List<FeedExploreAccountSuggestLoadNextQuery.Item?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Elements may be null; only the list as a whole is checked for absence below.
        0 -> data =
          Adapters.list(Adapters.nullable(Adapters.objectAdapter(FeedItemUnionAdapter3, true))).resolve(reader,
              customScalarAdapters)
        else -> break
      }
    }
    // The check runs only after the loop ends, so where data appears among the object's keys does
    // not matter.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return FeedExploreAccountSuggestLoadNextQuery.Range(
      data = data
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedExploreAccountSuggestLoadNextQuery.Range,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedExploreAccountSuggestLoadNextQuery.Range,
  ) {
    // write always emits the data key, matching resolve's requirement that the key be present.
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.objectAdapter(FeedItemUnionAdapter3, true))).write(writer,
        customScalarAdapters, `value`.data)
  }
}
