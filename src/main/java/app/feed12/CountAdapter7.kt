/*
 * Reads and writes ArticleAndArticlesCountFragment.ArticlesCount, whose only field is a required
 * integer "count" handled by Adapters.IntAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter7 : Resolver<ArticleAndArticlesCountFragment.ArticlesCount> {
  private val RESPONSE_NAMES = listOf(
      "count"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAndArticlesCountFragment.ArticlesCount {
    var count: Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only index 0 ("count") is recognised, and any other selectName result ends the loop, so
        // count stays null if the key never appears.
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A count of zero is a valid value and passes this check; only null reaches missingField.
    if (count == null) {
      CoroutineFailures.missingField(reader, "count")
    }

    return ArticleAndArticlesCountFragment.ArticlesCount(
        count = count
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleAndArticlesCountFragment.ArticlesCount) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
