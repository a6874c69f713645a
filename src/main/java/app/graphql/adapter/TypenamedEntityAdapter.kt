/*
 * Converts ArticleCommentAtQuery.CommentNode, a __typename plus fields read by PostAdapter3,
 * between JSON and objects. resolve reads the object twice: once for __typename, and again from
 * the start by PostAdapter3 after rewind(). write emits __typename and then lets PostAdapter3 add
 * its fields to the same open object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter3
import app.graphql3.ArticleCommentAtQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenamedEntityAdapter : Resolver<ArticleCommentAtQuery.CommentNode> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCommentAtQuery.CommentNode {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(ENTITY_KEYS)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Going back to the start of the object lets PostAdapter3 see every key, including any
        // that come before __typename.
        reader.rewind()
        val commentArticleFragment = PostAdapter3.resolve(reader, customScalarAdapters)
        return (__typename ?: CoroutineFailures.missingField(reader, "__typename")).let {
            ArticleCommentAtQuery.CommentNode(
                __typename = it,
                commentArticleFragment = commentArticleFragment
            )
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentAtQuery.CommentNode) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentAtQuery.CommentNode) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        // No writer.name precedes this call, so what toJson writes goes into the current object
        // next to __typename rather than under a key of its own.
        PostAdapter3.toJson(writer, customScalarAdapters, value.commentArticleFragment)
    }

    private val ENTITY_KEYS = AbstractQueueBase.keys("__typename")

}
