/*
 * Picks the concrete adapter for a feed item by its __typename when reading, and by the Kotlin
 * subtype of the value when writing, so the two directions must stay paired.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemAdapter53 : Resolver<FeedItemFragments> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedItemFragments {
    // The typename read here is passed on to whichever delegate handles the rest of the object.
    val typename = reader.readTypename()

    if (typename == "FeedItemArticle") {
      return FeedItemSponsorAdapter.read(reader, customScalarAdapters, typename)
    }

    if (typename == "FeedItemArticleSponsor") {
      return FeedItemAdapter49.fromJson(reader, customScalarAdapters, typename)
    }


    // Any typename other than the two above, including unknown ones, falls through to
    // FeedItemAdapter8.
    return FeedItemAdapter8.fromTypename(reader, customScalarAdapters, typename)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemFragments
  ) {
    // A value that matches none of these branches produces no output.
    when (value) {
      is FeedItemArticleFeedItemPopularTopPickChildFragment -> FeedItemSponsorAdapter.write(writer, customScalarAdapters, value)

      is FeedItemArticleSponsorFeedItemPopularTopPickChildFragment -> FeedItemAdapter49.toJson(writer, customScalarAdapters, value)

      is OtherFeedItemPopularTopPickChildFragment -> FeedItemAdapter8.writeFields(writer,
          customScalarAdapters, value)
    }

  }
}
