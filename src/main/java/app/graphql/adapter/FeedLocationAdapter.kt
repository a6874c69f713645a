/*
 * Converts the "feed_location" response object to and from FeedLocationQuery.Data. The nested
 * value goes through RangeDataAdapter2 in both directions, so written JSON has the shape that
 * resolve expects.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.FeedLocationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedLocationAdapter : Resolver<FeedLocationQuery.Data> {
    private val RESPONSE_NAMES = listOf("feed_location")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedLocationQuery.Data {
        var feedLocation: FeedLocationQuery.FeedLocationData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedLocation = Adapters.obj(RangeDataAdapter2).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // feedLocation is still null here only if the key never appeared. In that case
        // missingField receives the JSON key name, not the Kotlin property name.
        return FeedLocationQuery.Data(
                feedLocation = feedLocation ?: CoroutineFailures.missingField(reader, "feed_location")
        )
    }

    /**
     * Emits just a name and a value, so the caller must already have opened the enclosing object.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedLocationQuery.Data) {
        // srart json
        writer.name("feed_location")
        Adapters.obj(RangeDataAdapter2).accept(writer, customScalarAdapters, value.feedLocation)
    }
}
