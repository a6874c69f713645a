/*
 * Reads and writes the accounts object of FeedExploreAccountSuggestLoadNextQuery, passing its
 * single required field, "range", to ListBeforeDataAdapter through Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import r4.JsonReader
import r4.JsonWriter

internal object RangeAdapter45 : Resolver<FeedExploreAccountSuggestLoadNextQuery.Accounts> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedExploreAccountSuggestLoadNextQuery.Accounts {
    var range: FeedExploreAccountSuggestLoadNextQuery.Range1? = null
    while (true) {
      // Index 0 is "range", the only entry in RESPONSE_NAMES, and any other answer from selectName
      // ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(ListBeforeDataAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a "range" key the local stays null and CoroutineFailures.missingType receives
    // "range", so an empty object {} never yields an Accounts.
    return FeedExploreAccountSuggestLoadNextQuery.Accounts(
        range = range ?: CoroutineFailures.missingType(reader, "range")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedExploreAccountSuggestLoadNextQuery.Accounts) {
    writer.name("range")
    Adapters.obj(ListBeforeDataAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
