/*
 * Picks the concrete feed item adapter from the object's __typename when reading and from the
 * value's runtime class when writing. Each of the three FeedItemData shapes is therefore handled
 * by one dedicated adapter in both directions.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemAdapter5 : Resolver<FeedItemData> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemData {
        val typename = reader.readTypename()
        // Only the two article typenames are matched exactly. Any other value, such as
        // "FeedItemPage", falls to FeedItemAdapter12, so an unmatched typename does not fail at
        // this step.
        return when (typename) {
            "FeedItemArticle" -> FeedItemAdapter52.read(reader, customScalarAdapters, typename)
            "FeedItemArticleSponsor" -> FeedItemArticleAdapter.readFeedItemArticle(reader, customScalarAdapters, typename)
            else -> FeedItemAdapter12.read(reader, customScalarAdapters, typename)
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemData) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemData) {
        when (value) {
            is FeedItemArticleFragment2 -> FeedItemAdapter52.write(writer, customScalarAdapters, value)
            is FeedItemArticleSponsorFeedItemNextFragment -> FeedItemArticleAdapter.writeFeedItemArticle(writer, customScalarAdapters, value)
            is OtherFeedItemNextFragment -> FeedItemAdapter12.write(writer, customScalarAdapters, value)
        }
    }
}
