/*
 * Converts organic stats with two optional integers, impression and reach, to and from JSON.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImpressionReachAdapter4 : Resolver<ArticleWatcherFragment.OrganicStat> {
    private val RESPONSE_NAMES = listOf(
      "impression",
      "reach"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment.OrganicStat {
      var impression : Int? = null
      var reach : Int? = null
      // The fields may arrive in either order and either may be absent, and unread ones stay null,
      // so {"reach": 10} gives OrganicStat(null, 10).
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> impression = NullableIntAdapter.resolve(reader, customScalarAdapters)
          1 -> reach = NullableIntAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }

      // No presence check follows the loop, so an empty object yields OrganicStat(null, null).
      return ArticleWatcherFragment.OrganicStat(impression, reach)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment.OrganicStat) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Both keys are always written, even when a value is null.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment.OrganicStat) {
        writer.name("impression")
        NullableIntAdapter.accept(writer, customScalarAdapters, value.impression)

        writer.name("reach")
        NullableIntAdapter.accept(writer, customScalarAdapters, value.reach)
    }
}
