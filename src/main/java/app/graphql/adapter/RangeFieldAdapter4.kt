/*
 * Converts InvestFeedWatcherQuery.Articles, which only wraps a required range, to and from JSON.
 * In both directions the range body is delegated to DataAdapter8 through Adapters.obj, and write
 * emits just the range key followed by that adapter's output.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestFeedWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeFieldAdapter4 : Resolver<InvestFeedWatcherQuery.Articles> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestFeedWatcherQuery.Articles {
        var range: InvestFeedWatcherQuery.Range? = null
        while (true) {
            // Only index 0 is handled. The loop stops on any other result, leaving range null if
            // the key never came.
            when (reader.selectName(RANGE_KEYS)) {
                0 -> range = Adapters.obj(DataAdapter8).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null range is routed to missingField with the name range.
        return InvestFeedWatcherQuery.Articles(
            range = range ?: CoroutineFailures.missingField(reader, "range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFeedWatcherQuery.Articles) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFeedWatcherQuery.Articles) {
        writer.name("range")
        Adapters.obj(DataAdapter8).write(writer, customScalarAdapters, value.range)
    }

    private val RANGE_KEYS = AbstractQueueBase.keys("range")

}
