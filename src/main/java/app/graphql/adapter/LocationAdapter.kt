/*
 * Converts the Data root of the location-feed query. Its single location object may be null and is
 * handled by IdFeedAdapter in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql2.LocationFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter : Adapter<LocationFeedQuery.Data> {
        private val fieldNames = listOf("location")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationFeedQuery.Data {
            var location: LocationFeedQuery.Location2? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> location = Adapters.nullable(Adapters.obj(IdFeedAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no missingField check, so an absent location name leaves location null and
            // still yields a Data.
            return LocationFeedQuery.Data(
                    location = location
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationFeedQuery.Data) {
            writer.name("location")
            // value.location may be null, and it is passed through the same nullable wrapper used
            // for reading.
            Adapters.nullable(Adapters.obj(IdFeedAdapter)).toJson(writer, customScalarAdapters, value.location)
        }
    }
