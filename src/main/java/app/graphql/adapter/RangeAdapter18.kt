/*
 * Converts a FeedRelate object to and from JSON. Its single "range" key is decoded and encoded by
 * CursorListAdapter, and a response without that key goes to missingField.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedRelateQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter18 : Resolver<FeedRelateQuery.FeedRelate> {
    private val RESPONSE_NAMES = listOf("range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedRelateQuery.FeedRelate {
        var range: FeedRelateQuery.RelateRange? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A later "range" key overwrites this value, and any other selectName result stops
                // reading.
                0 ->  range = Adapters.obj(CursorListAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return FeedRelateQuery.FeedRelate(
                range = range ?: CoroutineFailures.missingField(reader, "range")
        )
    }

    /**
     * Emits the key and its value only, leaving the enclosing object to the caller.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRelateQuery.FeedRelate) {
        // srart json
        writer.name("range")
        Adapters.obj(CursorListAdapter).accept(writer, customScalarAdapters, value.range)
    }

}
