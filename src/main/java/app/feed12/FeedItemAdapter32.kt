/*
 * Picks the concrete feed item adapter by __typename. resolve reads the typename first and hands
 * the reader, with that typename, to one of three adapters. accept picks the writer by the value's
 * runtime type.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemAdapter32 : Resolver<FeedItemArticleTypes> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedItemArticleTypes {
    val typename = reader.readTypename()
    // Matching is exact string equality, so a typename such as "FeedItemArticleSponsored" falls
    // through to FeedItemAdapter38.
    return if (typename == "FeedItemArticle") {
      UserFragmentAdapter3.read(reader, customScalarAdapters, typename)
    } else if (typename == "FeedItemArticleSponsor") {
      ArticleFeedItemAdapter2.parse(reader, customScalarAdapters, typename)
    } else {
      FeedItemAdapter38.parseFeedItem(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemArticleTypes
  ) {
    // Each branch uses the same adapter object as one of the typename branches in resolve.
    when (value) {
      is FeedItemPopularPremiumChild -> UserFragmentAdapter3.write(writer, customScalarAdapters,
          value)
      is FeedItemArticleSponsorFragment2 -> ArticleFeedItemAdapter2.write(writer,
          customScalarAdapters, value)
      is OtherFeedItemPopularPremiumChildFragment -> FeedItemAdapter38.writeFeedItem(writer,
          customScalarAdapters, value)
    }
  }
}
