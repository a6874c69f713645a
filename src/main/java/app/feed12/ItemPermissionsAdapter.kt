package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes the three permission flags. All three are required booleans.
 */
object ItemPermissionsAdapter : Resolver<SeriesTeaserFragment.Auth> {
    private val RESPONSE_NAMES = listOf("can_edit", "can_delete", "can_feedback")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesTeaserFragment.Auth
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserFragment.Auth {
        var canEdit: Boolean? = null
        var canDelete: Boolean? = null
        var canFeedback: Boolean? = null
        while (true) {
            // The branch indexes follow the order of RESPONSE_NAMES. Reordering the list means
            // renumbering these branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> canEdit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                1 -> canDelete = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                2 -> canFeedback = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The flags are checked in list order, so when several are missing, can_edit is checked
        // first.
        if (canEdit == null) {
            CoroutineFailures.fail(reader, "can_edit")
        }
        if (canDelete == null) {
            CoroutineFailures.fail(reader, "can_delete")
        }
        if (canFeedback == null) {
            CoroutineFailures.fail(reader, "can_feedback")
        }
        return SeriesTeaserFragment.Auth(
            canEdit = canEdit,
            canDelete = canDelete,
            canFeedback = canFeedback
        )
    }

    /**
     * Emits only name/value pairs into an object the caller has already opened.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesTeaserFragment.Auth
    ) {
        writer.name("can_edit")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canEdit)
        writer.name("can_delete")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canDelete)
        writer.name("can_feedback")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canFeedback)
    }
}
