/*
 * Maps the series-suggestion feed item between JSON and FeedQueryData.OnFeedItemSeriesSuggest,
 * which holds a list of series entries plus a see_more flag. resolve collects both keys in any
 * order and then requires both of them; writeFields emits them back under the same names.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesPageAdapter : Resolver<FeedQueryData.OnFeedItemSeriesSuggest> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.OnFeedItemSeriesSuggest {
        var serieses: List<FeedQueryData.Seriese1?>? = null
        var seeMore: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element goes through Adapters.nullable around StatTargetAdapter, so the
                // list itself is required while single entries may be null, matching
                // List<Seriese1?>.
                0 -> serieses = Adapters.list(Adapters.nullable(Adapters.adapterOf(StatTargetAdapter, true))).resolve(reader, customScalarAdapters)
                1 -> seeMore = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        if (serieses == null) {
            CoroutineFailures.fail(reader, "serieses")
        }
        // The Kotlin variable is seeMore, but the failure names the JSON key see_more, as listed
        // in RESPONSE_NAMES.
        if (seeMore == null) {
            CoroutineFailures.fail(reader, "see_more")
        }
        return FeedQueryData.OnFeedItemSeriesSuggest(serieses, seeMore)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.OnFeedItemSeriesSuggest) {
        writeFields(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("serieses", "see_more")

    /**
     * Writes only the two name/value pairs with no object start or end, so the caller must already
     * have opened the enclosing object.
     */
    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.OnFeedItemSeriesSuggest) {
        writer.name("serieses")
        Adapters.list(Adapters.nullable(Adapters.adapterOf(StatTargetAdapter, true))).accept(writer, customScalarAdapters, value.serieses)
        writer.name("see_more")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.see_more)
    }
}
