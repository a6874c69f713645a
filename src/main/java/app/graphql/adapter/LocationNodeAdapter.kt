/*
 * Converts the Location of ReviewLocationDeleteMutation to and from JSON. Resolving first scans
 * the object for __typename. It then rewinds and passes the reader to PlaceFragmentAdapter, which
 * reads the same object again into locationFragment. Writing emits __typename and then lets
 * PlaceFragmentAdapter write through the same writer.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PlaceFragmentAdapter
import app.graphql3.ReviewLocationDeleteMutation.Location
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads Location as __typename plus a fragment that PlaceFragmentAdapter parses from the same
 * JSON object.
 */
object LocationNodeAdapter : Resolver<Location> {
    private val FIELD_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location {
        var typename: String? = null
        // Keeps only index 0; the first selectName result that is not 0 ends the scan.
        while (true) when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // Has to follow the rewind, because PlaceFragmentAdapter reads the object from its start,
        // including keys this adapter did not keep.
        val locationFragment = PlaceFragmentAdapter.resolve(reader, customScalarAdapters)
        // A missing __typename is reported through CoroutineFailures.fail; locationFragment is
        // used exactly as PlaceFragmentAdapter returned it.
        return Location(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            locationFragment = locationFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location) =
        writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No name precedes this call, so PlaceFragmentAdapter's output continues the same object
        // after __typename.
        PlaceFragmentAdapter.writeValue(writer, customScalarAdapters, value.locationFragment)
    }
}
