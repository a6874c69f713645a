/*
 * Handles the response of CommentArticleDeleteMutation: one optional "comment_article_delete"
 * field holding a comment object parsed by ArticleWithTypenameAdapter. resolve and writeValue wrap
 * that adapter in the same nullable(nonNull(..., true)) chain, so reading and writing treat the
 * object the same way.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CommentArticleDeleteMutation
import r4.JsonReader
import r4.JsonWriter

object CommentArticleDeleteAdapter: Resolver<CommentArticleDeleteMutation.Data>  {
    private val RESPONSE_NAMES: List<String> = listOf("comment_article_delete")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleDeleteMutation.Data {
        var commentArticleDelete: CommentArticleDeleteMutation.Comment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A response without this key leaves commentArticleDelete null, and Data is still
                // built. This field is never passed to CoroutineFailures.fail.
                0 -> commentArticleDelete = Adapters.nullable(
                    Adapters.nonNull(
                        ArticleWithTypenameAdapter, true
                    )
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return CommentArticleDeleteMutation.Data(
            commentArticleDelete = commentArticleDelete
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleDeleteMutation.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleDeleteMutation.Data) {
        // The key is always written, even when commentArticleDelete is null. The nullable wrapper
        // decides how that null value is emitted.
        writer.name("comment_article_delete")
        Adapters.nullable(
            Adapters.nonNull(
                ArticleWithTypenameAdapter, true
            )
        ).accept(writer, customScalarAdapters, value.commentArticleDelete)
    }
}
