/*
 * Handles the creator object of ReactionSeriesFragment as a __typename string plus an account
 * fragment that ArticleAttachmentAdapter writes and reads within the same JSON object. The
 * typename is written first, and the fragment's fields follow with no separate wrapper.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

// MARK: - TypenameFragmentAdapter30

object TypenameFragmentAdapter30 : Adapter<ReactionSeriesFragment.Creator> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionSeriesFragment.Creator) {
        writer.p0("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ArticleAttachmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionSeriesFragment.Creator {
        var typename: String? = null
        loop@ while(true) {
            // Only __typename is matched here; any other value ends the loop, leaving the rest of
            // the object to the fragment adapter.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Has to stay between the typename loop and the fragment read, which goes on from the same
        // reader.
        reader.m()
        val accountFragment = ArticleAttachmentAdapter.fromJson(reader, customScalarAdapters)
        return ReactionSeriesFragment.Creator(
                __typename = typename ?: missingField(reader, "__typename"),
                accountFragment = accountFragment,
        )
    }
}
