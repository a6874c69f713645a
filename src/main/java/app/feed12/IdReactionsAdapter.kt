/*
 * Converts ArticleTeaserReactionFragment to and from a JSON object with an id string and a
 * reactions object, the latter handled by CountAdapter23 through obj(). Writing puts id before
 * reactions. Reading fills a local slot as each name matches and builds the fragment once the loop
 * ends.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

// MARK: - IdReactionsAdapter

object IdReactionsAdapter : Adapter<ArticleTeaserReactionFragment> {
    private val RESPONSE_NAMES = listOf("id", "reactions")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleTeaserReactionFragment) {
        writer.p0("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.p0("reactions")
        CountAdapter23.obj().toJson(writer, customScalarAdapters, value.reactions)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleTeaserReactionFragment {
        var id: String? = null
        var reactions: ArticleTeaserReactionFragment.Reactions? = null
        loop@ while(true) {
            // Indexes follow RESPONSE_NAMES, so reordering that list changes which branch reads
            // which field.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> reactions = CountAdapter23.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required, and an absent id or reactions is passed to missingField rather
        // than defaulted.
        return ArticleTeaserReactionFragment(
                id = id ?: missingField(reader, "id"),
                reactions = reactions ?: missingField(reader, "reactions"),
        )
    }
}
