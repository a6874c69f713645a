/*
 * Reads and writes the OnFeedItemArticleSuggest inline fragment. Its only field is the nested
 * "feed" object, handled by RangeFieldAdapter wrapped in obj().
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemArticleSuggest
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object FeedAdapter : Adapter<OnFeedItemArticleSuggest> {
    private val RESPONSE_NAMES = listOf("feed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeedItemArticleSuggest {
        var feed: FeedQueryData.Feed2? = null
        // Reads while selectName returns 0. Any other result ends the loop, and a repeated "feed"
        // key keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            feed = RangeFieldAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // missingField throws, so feed is non-null after this check.
        if (feed == null) {
            missingField(reader, "feed")
        }
        return OnFeedItemArticleSuggest(feed)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemArticleSuggest) {
        // Writes into an object the caller has already begun; obj() brackets only the nested
        // value.
        writer.name("feed")
        RangeFieldAdapter.obj().toJson(writer, customScalarAdapters, value.feed)
    }
}
