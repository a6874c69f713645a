/*
 * Maps a DiamondDeadQuery.Range, which holds only a data list, to and from JSON. Each list element
 * is handled by IdTotalAdapter wrapped with obj() and list(). Reading loops over field names until
 * selectName returns anything but 0.
 */
package app.graphql.adapter

import app.graphql3.DiamondDeadQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.list
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object DataListAdapter10 : Adapter<DiamondDeadQuery.Range> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondDeadQuery.Range {
        var data: List<DiamondDeadQuery.Transaction>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = IdTotalAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // data is required, so if the response never named it, missingField is called in place of
        // a null list.
        return DiamondDeadQuery.Range(
            data = data ?: missingField(reader, "data"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiamondDeadQuery.Range,
    ) {
        writer.name("data")
        IdTotalAdapter.obj().list().toJson(writer, customScalarAdapters, value.data)
    }
}
