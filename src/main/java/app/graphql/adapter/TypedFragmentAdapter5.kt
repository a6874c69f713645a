/*
 * Converts LocationSectionHeaderQuery.Data2 between JSON and Kotlin. It takes two passes over one
 * JSON object. The first pass reads "__typename". After a rewind, AccommodationAdapter reads the
 * whole object again into affiliateHotelFragment. writeData writes "__typename" and then lets
 * AccommodationAdapter.write add its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.AccommodationAdapter
import app.graphql3.LocationSectionHeaderQuery
import r4.JsonReader
import r4.JsonWriter

object TypedFragmentAdapter5 : Resolver<LocationSectionHeaderQuery.Data2> {
    /**
     * Only "__typename" (index 0) is read in the first pass; the fragment's fields are left for
     * the second pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationSectionHeaderQuery.Data2,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocationSectionHeaderQuery.Data2 {
        var typename: String? = null
        while (true) {
            // Any result other than 0 ends the first pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment can read it too
        reader.rewind()
        // This has to follow the rewind, because AccommodationAdapter reads from the start of the
        // object, including fields the loop above did not take.
        val affiliateHotelFragment = AccommodationAdapter.resolve(reader, customScalarAdapters)
        // The type name is required. If "__typename" was missing, fail(reader, "__typename") is
        // reached before Data2 is built.
        return LocationSectionHeaderQuery.Data2(
            typename = typename ?: fail(reader, "__typename"),
            affiliateHotelFragment = affiliateHotelFragment,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationSectionHeaderQuery.Data2,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        // No name precedes this call, so the fragment's fields are written into the same object
        // right after "__typename".
        AccommodationAdapter.write(writer, customScalarAdapters, value.affiliateHotelFragment)
    }
}
