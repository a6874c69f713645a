/*
 * Converts a location object with an id and a feed between JSON and LocationFeedQuery.Location2.
 * Reading matches each field name against RESPONSE_NAMES until selectName returns an index outside
 * that list. Writing emits the same two fields in the same order. In both directions the nested
 * feed is handled by RangeAdapter4, wrapped in Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.LocationFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdFeedAdapter : Resolver<LocationFeedQuery.Location2> {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 and 1 depend
     * on this order.
     */
    private val RESPONSE_NAMES = listOf("id", "feed")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationFeedQuery.Location2 {
        var locationId: String? = null
        var feed: LocationFeedQuery.Feed? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> locationId = Adapters.StringAdapter.resolve(reader, customScalarAdapters)

                1 -> feed = Adapters.obj(RangeAdapter4, false).resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // Both fields are required. If either one never appeared before the loop ended,
        // CoroutineFailures.missingField is called with that field's name.
        return LocationFeedQuery.Location2(
                locationId = locationId ?: CoroutineFailures.missingField(reader, "id"),
                feed = feed ?: CoroutineFailures.missingField(reader, "feed")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationFeedQuery.Location2) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationFeedQuery.Location2) {
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.locationId)
        writer.name("feed")
        Adapters.obj(RangeAdapter4, false).write(writer, customScalarAdapters, value.feed)
    }
}
