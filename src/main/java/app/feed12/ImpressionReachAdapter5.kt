/*
 * Maps the optional impression and reach counters of a sponsor stat between JSON and
 * ArticleWatcherFragment.SponsorStat. Unlike its sibling adapters, resolve has no required-field
 * checks, so a key that is absent or null stays null in the result. write always names both keys
 * and passes each value, null or not, to NullableIntAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ImpressionReachAdapter5 : Resolver<ArticleWatcherFragment.SponsorStat> {
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "impression",
    "reach"
  )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment.SponsorStat {
    var impression: Int? = null
    var reach: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> impression = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        1 -> reach = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // No CoroutineFailures call is made here, so an empty object {} produces
    // SponsorStat(impression = null, reach = null).
    return ArticleWatcherFragment.SponsorStat(
      impression = impression,
      reach = reach,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleWatcherFragment.SponsorStat) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleWatcherFragment.SponsorStat) {
    writer.name("impression")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.impression)
    writer.name("reach")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.reach)
  }
}
