/*
 * Maps the three boolean permission flags of SeriesTeaserFragment.Auth between JSON and the model.
 * resolve gathers can_edit, can_delete and can_feedback by name in any order, then checks each one
 * for absence. accept hands off to writeValue, which writes all three in list order through
 * Adapters.BooleanAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemPermissionsAdapter : Resolver<SeriesTeaserFragment.Auth> {
    /**
     * selectName answers with an index into this list: 0 is can_edit, 1 is can_delete and 2 is
     * can_feedback. Reordering the list without changing the when branches would swap flags.
     */
    private val RESPONSE_NAMES = listOf("can_edit", "can_delete", "can_feedback")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesTeaserFragment.Auth
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserFragment.Auth {
        // The locals start as null so that a missing key can be told apart from an explicit false.
        var can_edit: Boolean? = null
        var can_delete: Boolean? = null
        var can_feedback: Boolean? = null
        // The loop runs until selectName gives an index outside 0..2. For
        // {"can_delete":true,"can_edit":false,"can_feedback":true}, the first pass sets
        // can_delete, the second sets can_edit and the third sets can_feedback.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> can_edit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                1 -> can_delete = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                2 -> can_feedback = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each flag is checked on its own, in list order, and passed by name to
        // CoroutineFailures.fail when absent.
        if (can_edit == null) {
            CoroutineFailures.fail(reader, "can_edit")
        }
        if (can_delete == null) {
            CoroutineFailures.fail(reader, "can_delete")
        }
        if (can_feedback == null) {
            CoroutineFailures.fail(reader, "can_feedback")
        }
        return SeriesTeaserFragment.Auth(
            can_edit = can_edit,
            can_delete = can_delete,
            can_feedback = can_feedback
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesTeaserFragment.Auth
    ) {
        // Names and values are written in pairs, each name directly followed by its boolean, in
        // the same order as RESPONSE_NAMES.
        writer.name("can_edit")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_edit)
        writer.name("can_delete")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_delete)
        writer.name("can_feedback")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_feedback)
    }
}
