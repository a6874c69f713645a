/*
 * Reads an engaged-article feed item into a FeedItem2. The typename is read first, and
 * OtherFeedArticleEngagedItemFragmentAdapter then reads the whole item with it. Only a
 * FeedItemArticle is rebuilt as FeedItemArticleFeedArticleEngagedItemFragment. accept picks the
 * writer by the value's class, not by its __typename string.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FeedArticleEngagedItemFragment, the engaged-article feed item: a FeedItemArticle (whose article part is
 * then required) or any other feed item, read by OtherFeedArticleEngagedItemFragmentAdapter.
 */
object FeedArticleEngagedItemFragmentAdapter : Resolver<FeedItem2> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem2 {
    val typename = reader.readTypename()
    val item = OtherFeedArticleEngagedItemFragmentAdapter.fromJson(reader, customScalarAdapters, typename)
    // Any other typename returns the general item unchanged, including an onFeedItemArticle that
    // may be null.
    if (typename != "FeedItemArticle") return item
    // For "FeedItemArticle", an item whose article part came back null throws
    // IllegalStateException. No value with a missing article is built.
    return FeedItemArticleFeedArticleEngagedItemFragment(
      __typename = item.__typename,
      id = item.id,
      stat_target = item.stat_target,
      onFeedItemArticle = item.onFeedItemArticle ?: throw IllegalStateException("FeedItemArticle without its article"),
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem2) {
    // A FeedItem2 of any other class throws IllegalArgumentException naming that class.
    when (value) {
      is OtherFeedArticleEngagedItemFragment -> OtherFeedArticleEngagedItemFragmentAdapter.toJson(writer, customScalarAdapters, value)
      is FeedItemArticleFeedArticleEngagedItemFragment -> {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
        // ArticleAdapter7 adds the article fields to the same object, after the three shared ones.
        ArticleAdapter7.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
      }
      else -> throw IllegalArgumentException("Unknown feed item ${value::class.simpleName}")
    }
  }
}
