/*
 * Writes the three variables of ArticleAttachMutation as named values: the article id as a string,
 * the attachment ids as a list of strings, and the attachment type through
 * ArticleAttachmentKindAdapter.
 */
package app.graphql.adapter

import app.adapter2.ArticleAttachmentKindAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.ArticleAttachMutation
import com.apollographql.apollo3.api.json.JsonWriter

public object AttachmentInputWriter  {
  /**
   * Writes names and values only, so the caller must already have opened the enclosing object;
   * emitDefaults is never read.
   */
  public fun writeAttachmentInput(
    writer: JsonWriter,
    value: ArticleAttachMutation,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    writer.name("articleId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getArticleId())
    writer.name("attachmentIds")
    Adapters.list(Adapters.StringAdapter).accept(writer, customScalarAdapters, value.getAttachmentIds())
    writer.name("attachmentType")
    ArticleAttachmentKindAdapter.b(writer, customScalarAdapters, value.getAttachmentType())
  }
}
