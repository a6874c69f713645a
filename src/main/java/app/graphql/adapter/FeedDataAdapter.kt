/*
 * Builds ExploreMenuData from one JSON object in two passes: first the __typename and feed keys,
 * then, after a rewind, the whole object again through NameIconAdapter for the explore menu
 * fragment. Writing mirrors this and puts the fragment's fields into the same object after the two
 * keys.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.NameIconAdapter
import app.graphql2.ExploreMenuQuery.ExploreMenuData
import app.graphql2.ExploreMenuQuery.Feed
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FeedDataAdapter : Resolver<ExploreMenuData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "feed")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExploreMenuData {
    var __typename: String? = null
    var feed: Feed? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> feed = Adapters.typed(RangeFieldAdapter6).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // rewind moves the reader back to the start of the current object, so NameIconAdapter sees
    // every key, including those the loop above already consumed.
    reader.rewind()
    val exploreMenuFragment = NameIconAdapter.resolve(reader, customScalarAdapters)
    // Both __typename and feed are required; if either is missing, CoroutineFailures.fail is
    // called with that key.
    return ExploreMenuData(
      typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      feed = feed ?: CoroutineFailures.fail(reader, "feed"),
      exploreMenuFragment = exploreMenuFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExploreMenuData,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExploreMenuData,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("feed")
    Adapters.typed(RangeFieldAdapter6).accept(writer, customScalarAdapters, value.feed)
    NameIconAdapter.write(writer, customScalarAdapters, value.exploreMenuFragment)
  }
}
