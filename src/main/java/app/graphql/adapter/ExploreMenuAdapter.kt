/*
 * Reads and writes FeedExploreAccountSuggestLoadNextQuery.Data, whose only field, explore_menu, is
 * delegated to FeedAdapter6. Unlike the required fields in the other adapters here, explore_menu
 * is optional. resolve passes whatever it read, including null, straight to the constructor.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ExploreMenuAdapter : Resolver<FeedExploreAccountSuggestLoadNextQuery.Data> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedExploreAccountSuggestLoadNextQuery.Data
  ) = write(writer, customScalarAdapters, value)

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FeedExploreAccountSuggestLoadNextQuery.Data {
    // No fallback follows the loop. If explore_menu never appears, Data is built with explore_menu
    // = null.
    var _exploreMenu: FeedExploreAccountSuggestLoadNextQuery.Explore_menu? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read and write both use the same nullable-wrapped FeedAdapter6.
        0 -> _exploreMenu =
            Adapters.nullable(Adapters.wrap(FeedAdapter6)).resolve(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }

    return FeedExploreAccountSuggestLoadNextQuery.Data(
      explore_menu = _exploreMenu
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedExploreAccountSuggestLoadNextQuery.Data
  ) {
    // The name is always written. A null explore_menu is therefore sent as this name followed by
    // what Adapters.nullable writes for null.
    writer.name("explore_menu")
    Adapters.nullable(Adapters.wrap(FeedAdapter6)).accept(writer,
        customScalarAdapters, value.explore_menu)
  }

  private val RESPONSE_NAMES = AbstractQueueBase.single("explore_menu")
}
