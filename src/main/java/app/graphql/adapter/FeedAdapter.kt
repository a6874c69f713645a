/*
 * Converts the top-level "feed" response object to and from the query's Data. resolve walks the
 * object's keys, hands the "feed" value to the RangeAdapter21 object adapter and wraps the result
 * in Data. accept writes the same key back through the same adapter, so the two directions stay
 * symmetric.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedAdapter : Resolver<FeedHomeAccountSuggestLoadNextQuery.Data> {
    private val RESPONSE_NAMES = listOf("feed")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedHomeAccountSuggestLoadNextQuery.Data {
        var feed: FeedHomeAccountSuggestLoadNextQuery.Feed? = null
        while (true) {
            // Only index 0 ("feed") is captured, and any other result ends the loop. If the key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feed = Adapters.obj(RangeAdapter21).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return FeedHomeAccountSuggestLoadNextQuery.Data(
                feed = feed ?: CoroutineFailures.missingField(reader, "feed")
        )
    }

    /**
     * Writes only a name/value pair, so the caller must open and close the enclosing object.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedHomeAccountSuggestLoadNextQuery.Data) {
        // srart json
        writer.name("feed")
        Adapters.obj(RangeAdapter21).accept(writer, customScalarAdapters, value.feed)
    }

}
