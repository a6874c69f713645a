/*
 * Converts the CommentArticleNode of CommentArticleLoadMoreSubCommentQuery to and from JSON. The
 * reader is scanned once for __typename and then rewound. PostAdapter3 then parses the whole
 * object again as commentArticleFragment. When writing, __typename goes first and PostAdapter3
 * adds its output through the same writer.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter3
import app.graphql3.CommentArticleLoadMoreSubCommentQuery.CommentArticleNode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentTypenameAdapter : Resolver<CommentArticleNode> {
    private val FIELD_NAMES = listOf("__typename")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleNode {
        var typename: String? = null
        // Runs until selectName returns anything other than 0, which is the index of __typename in
        // FIELD_NAMES.
        while (true)
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // Must stay after the rewind; read before it, PostAdapter3 would start partway through the
        // object instead of at its first key.
        val commentArticleFragment = PostAdapter3.resolve(reader, customScalarAdapters)
        // The typename is required and goes to CoroutineFailures.fail when absent;
        // commentArticleFragment is taken as PostAdapter3 produced it.
        return CommentArticleNode(
            typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            commentArticleFragment = commentArticleFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleNode) =
        writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleNode) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        // Called with no preceding name, so PostAdapter3 writes into the object that already holds
        // __typename rather than under a key of its own.
        PostAdapter3.writeValue(writer, customScalarAdapters, value.commentArticleFragment)
    }
}
