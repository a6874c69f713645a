/*
 * Converts CommentArticleReactionQuery data to and from JSON with a single optional
 * comment_article object, whose inner fields ReactionsAdapter4 handles. The nested adapter is
 * wrapped in nullable(), so a JSON null is read as null and a null value is written as JSON null.
 */
package app.graphql.adapter

import app.graphql3.CommentArticleReactionQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** CommentArticleReactionQuery.Data - Comment Article */
object CommentArticleAdapter3 : Adapter<CommentArticleReactionQuery.Data> {
  private val RESPONSE_FIELDS = listOf("comment_article")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CommentArticleReactionQuery.Data) {
    writer.name("comment_article")
    ReactionsAdapter4.obj().nullable().toJson(writer,
        customScalarAdapters, value.comment_article)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): CommentArticleReactionQuery.Data {
    var commentArticle: CommentArticleReactionQuery.Comment_article? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> commentArticle = ReactionsAdapter4.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no missingField check. If comment_article never appears, the loop ends with
    // commentArticle still null and Data is built with null, the same result as an explicit null.
    return CommentArticleReactionQuery.Data(commentArticle)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CommentArticleReactionQuery.Data) {
    writeValue(writer, customScalarAdapters, value)
  }
}
