/*
 * Maps the two-flag permission object to LocationShortFragment.Auth and back, reading and writing
 * each flag with BooleanAdapter and requiring both.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail

object FeedbackPermissionsAdapter : Resolver<LocationShortFragment.Auth> {
    /**
     * Positions matter: selectName index 0 fills can_feedback and 1 fills can_edit.
     */
    private val RESPONSE_NAMES = listOf("can_feedback", "can_edit")

    /**
     * The flags may arrive in either order, and the loop stops once selectName returns anything
     * other than 0 or 1. Example: {"can_edit":true,"can_feedback":false} sets can_edit on the
     * first pass and can_feedback on the second.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationShortFragment.Auth {
        var can_feedback: Boolean? = null
        var can_edit: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> can_feedback = BooleanAdapter.resolve(reader, customScalarAdapters)
                1 -> can_edit = BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both flags are required. can_feedback is checked first, and a missing flag goes to
        // reader.fail with its name.
        val checkCanFeedback = can_feedback ?: reader.fail("can_feedback")
        val checkCanEdit = can_edit ?: reader.fail("can_edit")
        return LocationShortFragment.Auth(checkCanFeedback, checkCanEdit)
    }

    /**
     * Both flags are written in fixed order, can_feedback then can_edit, into the object the
     * caller already has open.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationShortFragment.Auth) {
        writer.name("can_feedback")
        BooleanAdapter.accept(writer, customScalarAdapters, value.can_feedback)
        writer.name("can_edit")
        BooleanAdapter.accept(writer, customScalarAdapters, value.can_edit)
    }
}
