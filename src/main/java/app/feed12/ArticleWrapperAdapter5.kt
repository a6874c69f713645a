/*
 * Converts a JSON object holding one required "article" field to and from
 * FeedItemArticleTypes.OnFeedItemArticle. In both directions the nested article is handled by
 * ItemTypenameAdapter through obj.
 */
package app.feed12

import app.coroutine.context.Adapters.obj
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleWrapperAdapter5 : Resolver<FeedItemArticleTypes.OnFeedItemArticle> {
  private val RESPONSE_NAMES = listOf("article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemArticleTypes.OnFeedItemArticle {
    var article: FeedItemArticleTypes.Article? = null
    // The loop keeps going while selectName matches index 0, so a repeated "article" key
    // overwrites the earlier value and the last one wins.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      article = obj(ItemTypenameAdapter, true).resolve(reader, customScalarAdapters)
    }

    // An absent article leaves the variable null, and fail reports it by the field name.
    if (article == null) {
      fail(reader, "article")
    }

    return FeedItemArticleTypes.OnFeedItemArticle(
      article = article
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemArticleTypes.OnFeedItemArticle) = writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemArticleTypes.OnFeedItemArticle) {
    writer.name("article")
    obj(ItemTypenameAdapter, true).accept(writer, customScalarAdapters, value.article)
  }
}
