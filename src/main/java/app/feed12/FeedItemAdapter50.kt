/*
 * Uses the __typename value to choose which feed item adapter reads a FeedItem. resolve reads the
 * typename first and passes it on, so each concrete adapter starts after it. Any typename not
 * listed falls through to FeedItemAdapter14. accept chooses by the value's Kotlin type instead of
 * the typename.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemAdapter50 : Resolver<FeedItem> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem {
    val typename = reader.readTypename()

    // Matching is exact string equality, so a differently cased name such as "feeditemarticle"
    // goes to the else branch.
    return when (typename) {
      "FeedItemArticle" -> FeedItemAdapter43.fromJson(reader, customScalarAdapters, typename)
      "FeedItemSeries" -> FeedItemAdapter48.read(reader, customScalarAdapters, typename)
      "FeedItemQuestion" -> FeedItemFragmentAdapter6.parse(reader, customScalarAdapters, typename)
      "FeedItemPage" -> FeedItemFragmentAdapter5.read(reader, customScalarAdapters, typename)
      "FeedItemUser" -> FeedItemFragmentAdapter7.readFragment(reader, customScalarAdapters, typename)
      else -> FeedItemAdapter14.fromJson(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem) {
    // The first matching branch wins, so NorroVexFragment, checked last, gets only values that no
    // earlier type matched. A value matching none of the branches writes nothing.
    when (value) {
      is FeedItemArticleFeedItemNorroVexFragment -> FeedItemAdapter43.toJson(writer, customScalarAdapters, value)
      is FeedItemPageFragment -> FeedItemFragmentAdapter5.write(writer, customScalarAdapters, value)
      is FeedItemUserNorroVexFragment -> FeedItemFragmentAdapter7.writeFragment(writer, customScalarAdapters, value)
      is FeedItemSeriesFeedItemNorroVexFragment -> FeedItemAdapter48.write(writer, customScalarAdapters, value)
      is FeedItemQuestionFragmentImpl -> FeedItemFragmentAdapter6.write(writer, customScalarAdapters, value)
      is NorroVexFragment -> FeedItemAdapter14.toJson(writer, customScalarAdapters, value)
    }
  }
}
