/*
 * Maps CommentArticleSaveEditMutation.Data to and from JSON. Its only field,
 * "comment_article_save", is optional and goes through Adapters.obj(ArticleRecordAdapter, true)
 * wrapped in Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CommentArticleSaveEditMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for CommentArticleSaveEditMutation.Data */
public object CommentArticleSaveAdapter2 :
    Resolver<CommentArticleSaveEditMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("comment_article_save")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommentArticleSaveEditMutation.Data {
    // This starts as null and no fallback follows, so a response without the key gives Data with
    // commentArticleSave = null rather than a failure.
    var comment_article_save: CommentArticleSaveEditMutation.CommentArticleSaveData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> comment_article_save = Adapters.nullable(Adapters.obj(ArticleRecordAdapter, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CommentArticleSaveEditMutation.Data(
      commentArticleSave = comment_article_save
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommentArticleSaveEditMutation.Data,
  ) {
    // The key is written even when the value is null, through the same wrapped adapter used for
    // reading.
    writer.name("comment_article_save")
    Adapters.nullable(Adapters.obj(ArticleRecordAdapter, true)).accept(writer, customScalarAdapters,
        value.commentArticleSave)
  }
}
