/*
 * Reads and writes FeedNextQuery.FeedNextRange, whose single "data" field is a list of objects
 * that TypenameWithNodeAdapter handles. resolve and accept build the same list adapter chain, so
 * both directions treat each element the same way.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedNextQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataAdapter7 : Resolver<FeedNextQuery.FeedNextRange> {
    private val RESPONSE_NAMES = listOf("data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedNextQuery.FeedNextRange {
        var data: List<FeedNextQuery.FeedNextItem>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = Adapters.list(Adapters.obj(TypenameWithNodeAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // data stays null only when no "data" key was matched. An empty JSON array yields an empty
        // list, which passes this check and builds a range with no items.
        if (data == null) {
            CoroutineFailures.missingField(reader, "data")
        }
        return FeedNextQuery.FeedNextRange(data)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedNextQuery.FeedNextRange) {
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameWithNodeAdapter, true)).accept(writer, customScalarAdapters, value.data)
    }
}
