/*
 * Maps the initial location object of ConfigQuery to and from JSON. Both latitude and longitude go
 * through custom scalar adapters, which are looked up in customScalarAdapters by their schema
 * types rather than through a fixed Double adapter. resolve accepts the two keys in either order
 * and requires both; accept writes latitude first, then longitude.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.ConfigQuery
import app.schema.LatitudeType
import app.schema.LongitudeScalarType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CoordinatesAdapter : Resolver<ConfigQuery.InitialLocation> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ConfigQuery.InitialLocation {
        var latitude: Double? = null
        var longitude: Double? = null

        while (true) {
            // Index 0 is latitude and 1 is longitude, matching the order of RESPONSE_NAMES; for
            // example {"longitude":2.3,"latitude":48.8} sets longitude, then latitude, and the
            // next selectName result leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = customScalarAdapters.adapterFor<Double>(LatitudeType.type).resolve(reader,
                        customScalarAdapters)

                1 -> longitude = customScalarAdapters.adapterFor<Double>(LongitudeScalarType.longitudeScalarType).resolve(reader,
                        customScalarAdapters)

                else -> break
            }
        }

        // Both coordinates are required, and latitude is checked first, so the first missing one
        // is the one passed to fail.
        if (latitude == null) fail(reader, "latitude")

        if (longitude == null) fail(reader, "longitude")

        return ConfigQuery.InitialLocation(
            latitude = latitude,
            longitude = longitude);

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: ConfigQuery.InitialLocation) {
        writer.name("latitude")
        // Uses the same lookup as resolve, so a latitude is written and read through the one
        // adapter registered for LatitudeType.type.
        customScalarAdapters.adapterFor<Double>(LatitudeType.type).accept(writer,
                customScalarAdapters, value.latitude)

        writer.name("longitude")
        customScalarAdapters.adapterFor<Double>(LongitudeScalarType.longitudeScalarType).accept(writer,
                customScalarAdapters, value.longitude)

    }
}
