/*
 * Converts the response of a comment-article save-edit mutation to and from JSON, pairing the
 * named fields __typename and article with a fragment taken from the same object. resolve reads
 * the named fields first, then rewinds so PostAdapter3 can parse the whole object again into the
 * fragment. write emits the named fields and lets PostAdapter3 append its own fields to the same
 * object, and accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.CommentArticleFragment
import app.feed12.PostAdapter3
import app.graphql3.CommentArticleSaveEditMutation.Article
import app.graphql3.CommentArticleSaveEditMutation.CommentArticleSaveData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleRecordAdapter : Resolver<CommentArticleSaveData> {

    private val RESPONSE_NAMES = listOf("__typename", "article")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentArticleSaveData,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleSaveData {
        var typename: String? = null
        var article: Article? = null
        var commentArticleFragment: CommentArticleFragment? = null
        // Fields may arrive in any order; the loop keeps the last value seen for each key and ends
        // as soon as selectName returns anything other than 0 or 1.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> article = Adapters.obj(TypenameObjectAdapter5, true).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.rewind()
        commentArticleFragment = PostAdapter3.resolve(reader, customScalarAdapters)
        // __typename and article are required and go to fail with their JSON names when absent,
        // while the fragment is used exactly as PostAdapter3 returned it.
        return CommentArticleSaveData(
            __typename = typename ?: fail(reader, "__typename"),
            article = article ?: fail(reader, "article"),
            commentArticleFragment = commentArticleFragment
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentArticleSaveData,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("article")
        Adapters.obj(TypenameObjectAdapter5, true).accept(writer, customScalarAdapters, value.article)
        PostAdapter3.accept(writer, customScalarAdapters, value.commentArticleFragment)
    }
}
