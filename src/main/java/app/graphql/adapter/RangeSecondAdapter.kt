/*
 * Converts PageFeedQuery.Feed, which holds one required range, between JSON and objects. The range
 * contents are read and written by BlockDataAdapter through Adapters.obj, so changes to the range
 * shape belong in that adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeSecondAdapter : Resolver<PageFeedQuery.Feed> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFeedQuery.Feed {
        var range: PageFeedQuery.Range? = null
        while (true) {
            // SECOND_RANGE_KEYS has one entry, so 0 is range and anything else ends the scan.
            when (reader.selectName(SECOND_RANGE_KEYS)) {
                0 -> range = Adapters.obj(BlockDataAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // If range never appeared, it is still null here and missingField is called with its name.
        return PageFeedQuery.Feed(
            range = range ?: CoroutineFailures.missingField(reader, "range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFeedQuery.Feed) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFeedQuery.Feed) {
        writer.name("range")
        Adapters.obj(BlockDataAdapter).write(writer, customScalarAdapters, value.range)
    }

    private val SECOND_RANGE_KEYS = AbstractQueueBase.keys("range")

}
