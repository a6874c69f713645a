/*
 * Converts an ArticleCommentAtQuery.ArticleNode between JSON and Kotlin. resolve first reads
 * "__typename" and "comments", with comments going through CountRangeAdapter12. It then rewinds
 * and lets PostAdapter3 parse the same object again into commentArticleFragment. writeData does
 * the same in reverse: it writes the two named fields, then lets PostAdapter3 add the fragment's
 * own fields to the same JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.PostAdapter3
import app.graphql3.ArticleCommentAtQuery
import r4.JsonReader
import r4.JsonWriter

object CommentsAdapter2 : Resolver<ArticleCommentAtQuery.ArticleNode> {
    /**
     * Index 0 is "__typename" and index 1 is "comments", matching the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename",
            "comments")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleCommentAtQuery.ArticleNode,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ArticleCommentAtQuery.ArticleNode {
        var typename: String? = null
        var comments: ArticleCommentAtQuery.CommentsWithCount? = null
        while (true) {
            // Any result other than 0 or 1 ends this pass. The fragment fields are picked up only
            // by the second pass after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> comments = Adapters.obj(CountRangeAdapter12).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment can read it too
        reader.rewind()
        // This has to come after the rewind, because PostAdapter3 starts reading at the start of
        // the node's object.
        val commentArticleFragment = PostAdapter3.resolve(reader, customScalarAdapters)
        // Both named fields are required. If either stayed null, fail is called with its JSON
        // name; for example, a node without "comments" reaches fail(reader, "comments").
        return ArticleCommentAtQuery.ArticleNode(
            __typename = typename ?: fail(reader, "__typename"),
            comments = comments ?: fail(reader, "comments"),
            commentArticleFragment = commentArticleFragment,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleCommentAtQuery.ArticleNode,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("comments")
        Adapters.obj(CountRangeAdapter12).accept(writer, customScalarAdapters, value.comments)
        // No name is written before this call, so PostAdapter3's fields land directly in the node
        // object after "comments".
        PostAdapter3.writeValue(writer, customScalarAdapters, value.commentArticleFragment)
    }
}
