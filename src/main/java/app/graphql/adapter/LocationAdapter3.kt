/*
 * Converts the root data of LocationWatcherQuery, whose only field location may be null and is
 * read through TypenameWrapperAdapter7. resolve never calls fail, so a missing or null location
 * simply yields Data(location = null). writeLocation uses the same nullable adapter chain, so a
 * null location is accepted on write too.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.wrap
import app.graphql3.LocationWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object LocationAdapter3 : Resolver<LocationWatcherQuery.Data> {
    private val fieldNames = AbstractQueueBase.name("location")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationWatcherQuery.Data) {
        writeLocation(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationWatcherQuery.Data {
        var location: LocationWatcherQuery.Location? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // writeLocation uses this same adapter chain, and changing only one side would
                // make reading and writing disagree.
                0 -> location = nullable(wrap(TypenameWrapperAdapter7, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no fail call, an empty object {} for example returns Data(location = null).
        return LocationWatcherQuery.Data(location = location)
    }

    fun writeLocation(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationWatcherQuery.Data) {
        writer.name("location")
        nullable(wrap(TypenameWrapperAdapter7, true)).accept(writer, customScalarAdapters, value.location)
    }
}
