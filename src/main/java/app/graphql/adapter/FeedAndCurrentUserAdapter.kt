/*
 * Converts FeedQuery.Data between JSON and objects, where the required "feed" is handled by
 * SearchRangeAdapter and the nullable "currentuser" by IdRemainingEnergyAdapter2. Both keys are
 * read in whatever order they arrive and written in list order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.FeedQuery
import r4.JsonReader
import r4.JsonWriter

internal object FeedAndCurrentUserAdapter : Resolver<FeedQuery.Data> {
  private val RESPONSE_NAMES = listOf("feed", "currentuser")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.Data {
    var feed: FeedQuery.Feed? = null
    var currentuser: FeedQuery.Currentuser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> feed = Adapters.obj(SearchRangeAdapter).resolve(reader, customScalarAdapters)
        1 -> currentuser = Adapters.nullable(Adapters.obj(IdRemainingEnergyAdapter2)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only feed is checked: {"feed":{...}} alone gives Data with currentuser = null, but
    // {"currentuser":null} goes to CoroutineFailures.missingType for "feed".
    return FeedQuery.Data(
        feed = feed ?: CoroutineFailures.missingType(reader, "feed"),
        currentuser = currentuser
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FeedQuery.Data) {
    writer.name("feed")
    Adapters.obj(SearchRangeAdapter).accept(writer, customScalarAdapters, value.feed)
    // currentuser is written even when it is null, so the output always has both keys.
    writer.name("currentuser")
    Adapters.nullable(Adapters.obj(IdRemainingEnergyAdapter2)).accept(writer, customScalarAdapters, value.currentuser)
  }
}
