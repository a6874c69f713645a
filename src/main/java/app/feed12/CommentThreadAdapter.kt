/*
 * Maps a Block2.ListingBlock to and from JSON. resolve reads the four keys prefix, contents,
 * comments and teaser_reactions in any order and requires all of them. write emits them back in
 * that same order. Nested values go through their own adapters: a string list adapter for
 * contents, CountTotalAdapter for comments and TypenameOnlyAdapter6 for teaser_reactions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CommentThreadAdapter : Resolver<Block2.ListingBlock> {
    /**
     * The JSON key teaser_reactions fills the Kotlin property teaserReactions. Index 3 here must
     * stay in step with branch 3 in resolve.
     */
    private val FIELD_NAMES = listOf("prefix", "contents", "comments", "teaser_reactions")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ListingBlock) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.ListingBlock {
        var prefix: String? = null
        var contents: List<String>? = null
        var comments: Block2.ListingComments? = null
        var teaserReactions: Block2.ListingTeaserReactions? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> prefix = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // An empty list is still non-null, so it passes the required check below.
                1 -> contents = Adapters.list(Adapters.StringAdapter).resolve(reader, customScalarAdapters)
                2 -> comments = Adapters.obj(CountTotalAdapter).resolve(reader, customScalarAdapters)
                3 -> teaserReactions = Adapters.obj(TypenameOnlyAdapter6, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field still null goes to reader.fail under its JSON key, so a missing
        // teaserReactions is reported as "teaser_reactions".
        return Block2.ListingBlock(
                prefix = prefix ?: reader.fail("prefix"),
                contents = contents ?: reader.fail("contents"),
                comments = comments ?: reader.fail("comments"),
                teaserReactions = teaserReactions ?: reader.fail("teaser_reactions")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ListingBlock) {
        writer.name("prefix")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.prefix)
        writer.name("contents")
        Adapters.list(Adapters.StringAdapter).accept(writer, customScalarAdapters, value.contents)
        writer.name("comments")
        Adapters.obj(CountTotalAdapter).accept(writer, customScalarAdapters, value.comments)
        writer.name("teaser_reactions")
        // The value is written under the JSON name rather than the property name, so resolve can
        // read the output back.
        Adapters.obj(TypenameOnlyAdapter6, true).accept(writer, customScalarAdapters, value.teaserReactions)
    }
}
