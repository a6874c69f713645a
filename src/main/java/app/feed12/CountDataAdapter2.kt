/*
 * Converts a reactions object that holds a single required integer, count, to and from JSON.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountDataAdapter2 : Resolver<ArticleStatsFragment.Reactions> {
    private val RESPONSE_NAMES = listOf(
      "count"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Reactions {
      var count : Int? = null
      // Keeps reading while selectName returns the index of count, and any other result ends the
      // loop, so {"count": 3} yields Reactions(3).
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> count = IntAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // When no count was read, the reader and the field name go to fail before Reactions is
      // built.
      if (count == null) {
        fail(reader,"count")
      }

      return ArticleStatsFragment.Reactions(count)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Reactions) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the key and its value, with no object start or end, so the caller owns the
     * enclosing object.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Reactions) {
        writer.name("count")
        IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
