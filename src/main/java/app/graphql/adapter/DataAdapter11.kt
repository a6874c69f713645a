/*
 * Converts the Range of RecentSearchesQuery to and from JSON. Its single data key holds an array
 * whose elements each pass through KeywordAdapter, read through a list adapter and written back
 * the same way.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentSearchesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object DataAdapter11 : Resolver<RecentSearchesQuery.Range> {
    private val FIELD_NAMES = AbstractQueueBase.of("data")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentSearchesQuery.Range {
        var data: List<RecentSearchesQuery.Data1>? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            // Each match of data, index 0, replaces the list read so far. The loop ends at the
            // first selectName result other than 0.
            data = Adapters.list(Adapters.wrapped(KeywordAdapter)).resolve(reader, customScalarAdapters)
        }

        // fail is called only when data is still null after the loop, as when the key never
        // appeared. The check is about presence, not the number of elements.
        if (data == null) CoroutineFailures.fail(reader, "data")

        return RecentSearchesQuery.Range(
            data = data
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentSearchesQuery.Range) {
        writer.name("data")
        Adapters.list(Adapters.wrapped(KeywordAdapter)).accept(writer, customScalarAdapters, value.data)
    }
}
