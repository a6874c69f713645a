package app.feed12

import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail

object FeedbackPermissionsAdapter : Resolver<Auth> {
    /**
     * Positions matter: selectName index 0 fills canFeedback and 1 fills canEdit.
     */
    private val RESPONSE_NAMES = listOf("can_feedback", "can_edit")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Auth {
        var canFeedback: Boolean? = null
        var canEdit: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> canFeedback = BooleanAdapter.resolve(reader, customScalarAdapters)
                1 -> canEdit = BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither flag has a default. A response lacking either one goes to reader.fail rather
        // than becoming false.
        val checkCanFeedback = canFeedback ?: reader.fail("can_feedback")
        val checkCanEdit = canEdit ?: reader.fail("can_edit")
        return Auth(checkCanFeedback, checkCanEdit)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Auth) {
        // Both flags are always written, matching the two required reads.
        writer.name("can_feedback")
        BooleanAdapter.accept(writer, customScalarAdapters, value.canFeedback)
        writer.name("can_edit")
        BooleanAdapter.accept(writer, customScalarAdapters, value.canEdit)
    }
}
