/*
 * Converts LocationFeedQuery.Feed, whose only field "range" is handled by the
 * PaginatedListAdapter-based resolver, to and from JSON. resolve requires that field and write
 * emits it under the same key; accept forwards to write.
 */
package app.graphql.adapter

import app.graphql.adapter.PaginatedListAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.LocationFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter4: Resolver<LocationFeedQuery.Feed> {
    /**
     * One entry, so selectName can select only index 0 here.
     */
    private val FIELD_NAMES = listOf("range")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationFeedQuery.Feed) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationFeedQuery.Feed {
        var _range: LocationFeedQuery.Range? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _range = Adapters.typedWith(PaginatedListAdapter, false).resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // A missing "range" is reported through CoroutineFailures.fail with the key name instead
        // of building a Feed from null.
        return LocationFeedQuery.Feed(
            _range ?: CoroutineFailures.fail(reader, "range")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationFeedQuery.Feed) {
        writer.name("range")
        // Uses the same typedWith(PaginatedListAdapter, false) call as resolve; changing only one
        // side makes reading and writing disagree.
        Adapters.typedWith(PaginatedListAdapter, false).accept(writer, customScalarAdapters, value.range)
    }
}
