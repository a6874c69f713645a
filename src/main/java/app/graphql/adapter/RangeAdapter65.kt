/*
 * Converts the Feed of RecentAndPopularTopicsQuery to and from JSON. One required range key holds
 * an object that BeforeDataAdapter6 reads and writes through Adapters.wrapped.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentAndPopularTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeAdapter65 : Resolver<RecentAndPopularTopicsQuery.Feed> {
    private val FIELD_NAMES = AbstractQueueBase.of("range")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentAndPopularTopicsQuery.Feed {
        var range: RecentAndPopularTopicsQuery.Range1? = null
        // Each time selectName matches range at index 0, range is replaced. The loop stops at the
        // first other result.
        while (reader.selectName(FIELD_NAMES) == 0) {
            range = Adapters.wrapped(BeforeDataAdapter6).resolve(reader, customScalarAdapters)
        }

        // A missing range key leaves range null, and fail is then called with the name range.
        if (range == null) CoroutineFailures.fail(reader, "range")

        return RecentAndPopularTopicsQuery.Feed(
            range = range
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentAndPopularTopicsQuery.Feed) {
        writer.name("range")
        Adapters.wrapped(BeforeDataAdapter6).accept(writer, customScalarAdapters, value.range)
    }
}
