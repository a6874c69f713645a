/*
 * Converts an ArticleSubCommentAtQuery.Data2 between JSON and objects; the object holds a
 * __typename string and a comment-article fragment handled by PostAdapter3. Reading scans for
 * __typename, rewinds, and lets PostAdapter3 parse the same JSON object for the fragment, so both
 * values come from one object. Writing emits __typename, then PostAdapter3.writeValue adds the
 * fragment's fields into that same object, so nothing is nested under a key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter3
import app.graphql3.ArticleSubCommentAtQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileFragmentAdapter2 : Resolver<ArticleSubCommentAtQuery.Data2> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSubCommentAtQuery.Data2) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSubCommentAtQuery.Data2 {
        var typename: String? = null
        while (true) {
            // Index 0 of typenames is the only match; any other result from selectName, such as
            // the end of the object, ends the loop.
            when (reader.selectName(typenames)) {
                0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) // __typename
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val CommentFragmentNullStatus = PostAdapter3.resolve(reader, customScalarAdapters)

        // Because PostAdapter3 has already consumed the object, a missing __typename is reported
        // by CoroutineFailures.fail only after the fragment has been read.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return ArticleSubCommentAtQuery.Data2(
            __typename = typename,
            commentArticleFragment = CommentFragmentNullStatus
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSubCommentAtQuery.Data2) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PostAdapter3.writeValue(writer, customScalarAdapters, value.commentArticleFragment)
    }

    private val typenames = listOf("__typename")

}
