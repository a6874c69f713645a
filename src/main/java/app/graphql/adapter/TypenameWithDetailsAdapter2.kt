package app.graphql.adapter

import app.feed12.LocationFragment
import app.feed12.PlaceFragmentAdapter
import app.graphql3.CurrentpageSaveLocationMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameWithDetailsAdapter2 : Adapter<CurrentpageSaveLocationMutation.CurrentpageSaveLocationField> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentpageSaveLocationMutation.CurrentpageSaveLocationField {
        var typename: String? = null
        // Always set before the return, since the loop can only exit through the branch that
        // assigns it.
        lateinit var rawResult: LocationFragment

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Rewinding lets PlaceFragmentAdapter read the whole object from the
                    // beginning, "__typename" included.
                    reader.rewind()
                    rawResult = PlaceFragmentAdapter.fromJson(reader, customScalarAdapters)
                    break
                }
            }
        }

        return CurrentpageSaveLocationMutation.CurrentpageSaveLocationField(
            typename = typename ?: missingField(reader, "__typename"),
            rawResult = rawResult,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentpageSaveLocationMutation.CurrentpageSaveLocationField,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // PlaceFragmentAdapter writes its fields inline into the object already opened for
        // "__typename".
        PlaceFragmentAdapter.toJson(writer, customScalarAdapters, value.rawResult)
    }
}
