/*
 * Converts between a JSON object holding only an "id" key and ArticleStatsFragment.Article.
 * Reading accepts the key in any position, and writing emits it back as a single name/value pair.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleStatsArticleAdapter : Resolver<ArticleStatsFragment.Article> {
  private val RESPONSE_NAMES = listOf("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Article {
    var articleId: String? = null
    while (true) {
      // The loop continues while selectName matches "id" (index 0). If the key appears more than
      // once, the last value read wins.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> articleId = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Example: {"id":"a7"} yields Article(id = "a7"). If id never appeared, the null goes to
    // CoroutineFailures.fail with "id".
    return ArticleStatsFragment.Article(
      id = articleId ?: CoroutineFailures.fail(reader, "id")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Article) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
