/*
 * Converts the result of CurrentPageSaveLocationMutation, a __typename with a LocationFragment
 * spread, to and from JSON. The typename is handled here with StringAdapter. Every other field
 * belongs to the fragment and is read and written by PlaceFragmentAdapter in the same JSON object,
 * after the typename on output.
 */
package app.graphql.adapter

import app.feed12.LocationFragment
import app.feed12.PlaceFragmentAdapter
import app.graphql3.CurrentPageSaveLocationMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameWithDetailsAdapter2 : Adapter<CurrentPageSaveLocationMutation.Currentpage_save_location> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPageSaveLocationMutation.Currentpage_save_location {
        var typename: String? = null
        lateinit var rawResult: LocationFragment

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // This is the only way out of the loop, and it always assigns rawResult, so
                    // the lateinit is set before the constructor reads it.
                    reader.rewind()
                    rawResult = PlaceFragmentAdapter.fromJson(reader, customScalarAdapters)
                    break
                }
            }
        }

        // __typename is required even though reading stops at the first other name. If that other
        // name comes first, the typename stays null and goes to missingField.
        return CurrentPageSaveLocationMutation.Currentpage_save_location(
            __typename = typename ?: missingField(reader, "__typename"),
            locationFragment = rawResult,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentPageSaveLocationMutation.Currentpage_save_location,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        PlaceFragmentAdapter.toJson(writer, customScalarAdapters, value.locationFragment)
    }
}
