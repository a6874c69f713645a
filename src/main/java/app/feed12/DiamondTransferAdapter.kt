/*
 * Reads and writes NotificationDiamondTransferFragment, whose only field diamond_transfer is a
 * nested object. TargetAdapter handles that object through obj(), which opens and closes the
 * nested braces. fromJson walks the outer object by name, keeps the parsed nested value, and fails
 * through missingField if the key never appeared. toJson writes the key, then passes the nested
 * object to TargetAdapter.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DiamondTransferAdapter : Adapter<NotificationDiamondTransferFragment> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotificationDiamondTransferFragment {
        var diamond_transfer:
                NotificationDiamondTransferFragment.Diamond_transfer? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> diamond_transfer =
                    TargetAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NotificationDiamondTransferFragment(
            diamond_transfer = diamond_transfer ?: missingField(reader, "diamond_transfer")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationDiamondTransferFragment,
    ) {
        writer.name("diamond_transfer")
        TargetAdapter.obj()
            .toJson(writer, customScalarAdapters, value.diamond_transfer)
    }

    /**
     * A single entry, so selectName yields index 0 only for diamond_transfer.
     */
    private val FIELD_NAMES = listOf("diamond_transfer")
}
