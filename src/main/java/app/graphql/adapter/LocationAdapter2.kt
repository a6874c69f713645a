/*
 * Converts the top-level data of LocationReviewsQuery between JSON and LocationReviewsQuery.Data.
 * It holds a single location object whose fields are read and written by ReviewsAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationReviewsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter2 : Resolver<LocationReviewsQuery.Data> {
    private val RESPONSE_NAMES = listOf("location")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationReviewsQuery.Data {
        var location: LocationReviewsQuery.Location? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The same nullable and obj wrapping around ReviewsAdapter is used in write, so
                // reading and writing treat the location with the same shape.
                0 -> location = Adapters.nullable(Adapters.obj(ReviewsAdapter, false)).resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // If location never appears, the loop leaves it null and Data is built with a null
        // location instead of failing.
        return LocationReviewsQuery.Data(
                location = location
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationReviewsQuery.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationReviewsQuery.Data) {
        writer.name("location")
        Adapters.nullable(Adapters.obj(ReviewsAdapter, false)).write(writer, customScalarAdapters, value.location)
    }
}
