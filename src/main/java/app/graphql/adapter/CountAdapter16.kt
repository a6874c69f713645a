/*
 * Reads and writes the LikeReaction object, whose only field is the required integer count.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesLannoVelQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter16 : Resolver<SeriesLannoVelQuery.LikeReaction> {

    private val RESPONSE_NAMES = listOf("count")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesLannoVelQuery.LikeReaction {
        var count: Int? = null
        while (true) {
            // selectName returns the index of the matched name in RESPONSE_NAMES, and any other
            // result ends the loop; if the count key matches more than once, the later value
            // overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"count": 3} this yields LikeReaction(count = 3); when count never appears it stays
        // null and the require fails, with its message built by CoroutineFailures.fail.
        require(count != null) {
            CoroutineFailures.fail(reader, "count")
        }
        return SeriesLannoVelQuery.LikeReaction(
                count = count
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesLannoVelQuery.LikeReaction) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
