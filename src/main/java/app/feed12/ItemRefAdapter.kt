/*
 * Reads and writes Block2.ParagraphTeaserReactions by taking __typename from the object and then
 * letting CountActionsAdapter parse the same object again into the teaser reaction fragment.
 * Writing mirrors this by emitting __typename followed by that adapter's output.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemRefAdapter: Resolver<Block2.ParagraphTeaserReactions> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.ParagraphTeaserReactions {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The first pass has already moved past the fields, so the reader goes back to the
        // object's start before the fragment adapter reads it.
        reader.rewind()
        val teaserReactionFragment = CountActionsAdapter.resolve(reader, customScalarAdapters)

        // This check runs after the fragment read, so a missing __typename is reported only once
        // CountActionsAdapter has finished.
        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return Block2.ParagraphTeaserReactions(
            typename = __typename!!,
            teaserReactionFragment = teaserReactionFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ParagraphTeaserReactions) {
        writeItemRef(writer, customScalarAdapters, value)
    }

    fun writeItemRef(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ParagraphTeaserReactions) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        CountActionsAdapter.accept(writer, customScalarAdapters, value.teaserReactionFragment)
    }
}
