/*
 * Maps a latitude/longitude object to and from LocationShortFragment.Coordinate. Both values are
 * Double and go through custom scalar adapters looked up in customScalarAdapters, not a built-in
 * adapter. fromJson and toJson do the same two lookups, so a value toJson writes is read back by
 * the same adapter. Both fields are required when reading, and latitude is checked first.
 */
package app.feed12

import app.schema.LatitudeType
import app.schema.LongitudeScalarType
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CoordinatesAdapter : Adapter<LocationShortFragment.Coordinate> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocationShortFragment.Coordinate {
        var latitude: Double? = null
        var longitude: Double? = null
        // Keys may arrive in any order. Index 0 or 1 from FIELD_NAMES picks which local is filled,
        // and any other result ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> latitude =
                    customScalarAdapters.responseAdapterFor<Double>(LatitudeType.type)
                        .fromJson(reader, customScalarAdapters)
                1 -> longitude =
                    customScalarAdapters.responseAdapterFor<Double>(LongitudeScalarType.longitudeScalarType)
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LocationShortFragment.Coordinate(
            latitude = latitude ?: missingField(reader, "latitude"),
            longitude = longitude ?: missingField(reader, "longitude"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationShortFragment.Coordinate,
    ) {
        writer.name("latitude")
        customScalarAdapters.responseAdapterFor<Double>(LatitudeType.type)
            .toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        customScalarAdapters.responseAdapterFor<Double>(LongitudeScalarType.longitudeScalarType)
            .toJson(writer, customScalarAdapters, value.longitude)
    }

    /**
     * The indices here drive the when branches, so reordering this list would swap latitude and
     * longitude.
     */
    private val FIELD_NAMES = listOf("latitude", "longitude")
}
