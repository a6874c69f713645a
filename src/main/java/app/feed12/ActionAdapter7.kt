/*
 * Converts a question's vote object between JSON and QuestionFragment.Vote: resolve reads fields
 * in whatever order they arrive, and write emits them in a fixed order, with the enum value
 * handled by QuestionVoteActionAdapter on both sides.
 */
package app.feed12

import app.adapter2.QuestionVoteActionAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.schema.QuestionVoteAction
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads QuestionFragment.Vote. Its single field, action, is required and decoded by
 * QuestionVoteActionAdapter into QuestionVoteAction.
 */
internal object ActionAdapter7 : Resolver<QuestionFragment.Vote> {
    /**
     * selectName returns an index into this list, so 0 selects action; a new field needs both a
     * name here and a matching branch in resolve.
     */
    private val RESPONSE_NAMES = listOf("action")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Vote {
        var action: QuestionVoteAction? = null
        // The loop ends once selectName yields anything other than a listed index; if action
        // appeared twice, the later value would overwrite the earlier.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = QuestionVoteActionAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        if (action == null) {
            reader.fail("action")
        }

        return QuestionFragment.Vote(
            action = action
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Vote) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * accept only delegates here, and the output always holds exactly one key, action.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Vote) {
        writer.name("action")
        QuestionVoteActionAdapter.write(writer, customScalarAdapters, value.action)
    }
}
