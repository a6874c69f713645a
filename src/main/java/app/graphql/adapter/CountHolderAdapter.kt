/*
 * Reads and writes the love reaction object of SeriesLannoVelQuery, whose one key, count, is an
 * int read and written by Adapters.IntAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesLannoVelQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads a series' love reactions: their required count. */
object CountHolderAdapter : Resolver<SeriesLannoVelQuery.LoveReaction> {

    private val RESPONSE_NAMES = listOf("count")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesLannoVelQuery.LoveReaction {
        var count: Int? = null
        // Any selectName result other than 0 ends the loop. A count never seen stays null, and
        // CoroutineFailures.fail is called under its key name.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        }
        return SeriesLannoVelQuery.LoveReaction(count = count ?: CoroutineFailures.fail(reader, "count"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesLannoVelQuery.LoveReaction) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
