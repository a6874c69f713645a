/*
 * Converts a comment's Reaction between JSON and its object form, reading and writing its single
 * action value through EventIdAdapter. resolve scans the object's fields and then checks that
 * action was found. accept only forwards to write, which emits the name and value without opening
 * or closing an object.
 */
package app.feed12

import app.adapter2.EventIdAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.ReactionActionEnum
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reads a comment's Reaction with one required action; no fragment follows, so unlike the typed adapters the
 * reader is never rewound.
 */
object ActionAdapter : Resolver<CommentArticleFragment.Reaction> {
    private val RESPONSE_NAMES = listOf("action")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleFragment.Reaction {
        var action: ReactionActionEnum? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = EventIdAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A null here means no "action" key was matched during the scan; if action appears twice,
        // the later value is kept.
        if (action == null) {
            CoroutineFailures.missingField(reader, "action")
        }

        return CommentArticleFragment.Reaction(
            action = action
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleFragment.Reaction) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleFragment.Reaction) {

        writer.name("action")
        EventIdAdapter.writeValue(writer, customScalarAdapters, value.action)
    }
}
