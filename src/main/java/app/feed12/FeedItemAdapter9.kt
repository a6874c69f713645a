/*
 * Chooses a FeedItemFragment implementation by the JSON object's __typename when reading and by
 * the value's runtime class when writing, and sends each case to one of three adapters. The pairs
 * line up: FeedItemArticle and FeedItemArticleFeedItemArticleSuggestChildFragment use
 * FeedItemArticleSponsorAdapter, FeedItemArticleSponsor and
 * FeedItemArticleSponsorFeedItemArticleSuggestChildFragment use FeedItemAdapter6, and other values
 * use FeedItemFragmentAdapter.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemAdapter9 : Resolver<FeedItemFragment> {
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItemFragment,
    ) {
        writeFeedItem(writer, customScalarAdapters, value)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedItemFragment {
        // readTypename takes the __typename first, and the string is passed on to the chosen
        // reader; for example, "FeedItemQuiz" matches neither literal and falls through to
        // FeedItemFragmentAdapter.
        return when (val typename = reader.readTypename()) {
            "FeedItemArticle" ->
                FeedItemArticleSponsorAdapter.readFields(reader, customScalarAdapters, typename)
            "FeedItemArticleSponsor" ->
                FeedItemAdapter6.read(reader, customScalarAdapters, typename)
            else ->
                FeedItemFragmentAdapter.read(reader, customScalarAdapters, typename)
        }
    }

    fun writeFeedItem(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedItemFragment,
    ) {
        when (value) {
            is FeedItemArticleFeedItemArticleSuggestChildFragment ->
                FeedItemArticleSponsorAdapter.writeFields(writer, customScalarAdapters, value)
            is FeedItemArticleSponsorFeedItemArticleSuggestChildFragment ->
                FeedItemAdapter6.write(writer, customScalarAdapters, value)
            is OtherFeedItemArticleSuggestChildFragment ->
                FeedItemFragmentAdapter.write(writer, customScalarAdapters, value)
        }
    }
}
