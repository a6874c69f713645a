/*
 * Converts the single-key object {"article": ...} to and from FeedItemFragment.OnFeedItemArticle,
 * handing the nested value in both directions to TypedNodeAdapter2 wrapped by obj(true).
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ArticleFieldAdapter2 : Adapter<FeedItemFragment.OnFeedItemArticle> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "article",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ):
      FeedItemFragment.OnFeedItemArticle {
    var article: FeedItemFragment.Article? = null
    while (true) {
      // Each recognised key yields its index in RESPONSE_NAMES, and any other result ends the
      // loop, so article stays null if the key never appears.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> article = TypedNodeAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A null article is passed to missingField instead of reaching the constructor.
    return FeedItemFragment.OnFeedItemArticle(
      article = article ?: missingField(reader, "article")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedItemFragment.OnFeedItemArticle,
  ) {
    writer.name("article")
    TypedNodeAdapter2.obj(true).toJson(writer, customScalarAdapters,
        value.article)
  }
}
