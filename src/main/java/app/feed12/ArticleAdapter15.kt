/*
 * Reads and writes the JSON for an OnFeedItemArticleSponsor, a value with one required article
 * object. resolve collects fields from the reader and builds the value, and accept hands off to
 * write. Both directions pass the article through TypenameFragmentAdapter20 wrapped by
 * Adapters.obj with true.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ArticleAdapter15 : Resolver<FeedItemArticleTypes.OnFeedItemArticleSponsor> {
  private val ARTICLE_KEYS = AbstractQueueBase.of("article")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeedItemArticleTypes.OnFeedItemArticleSponsor {
    var article: FeedItemArticleTypes.Article1? = null
    while (true) {
      // Only index 0 (article) is read. Any other selectName result ends the loop, and if article
      // repeats, the last value read wins.
      when (reader.selectName(ARTICLE_KEYS)) {
        0 -> article =
            Adapters.obj(TypenameFragmentAdapter20, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If article is still null here, it is passed to CoroutineFailures.fail with its field name.
    return FeedItemArticleTypes.OnFeedItemArticleSponsor(
      article = article ?: CoroutineFailures.fail(reader, "article")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemArticleTypes.OnFeedItemArticleSponsor
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemArticleTypes.OnFeedItemArticleSponsor
  ) {
    writer.name("article")
    Adapters.obj(TypenameFragmentAdapter20, true).accept(writer, customScalarAdapters, value.article)
  }
}
