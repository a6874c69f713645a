/*
 * Writes the variables of BookmarkArticlePreviewWatcherQuery as JSON name/value pairs. articleId
 * goes through the string adapter, and the four size values go through
 * KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.BookmarkArticlePreviewWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleInputAdapter3 {
  /**
   * Only names and values are written here, with no beginObject or endObject, so the caller must
   * already have the enclosing JSON object open on writer. The keys always come out in this fixed
   * order, and each name call comes just before its value.
   */
  fun writeInput(
      writer: JsonWriter,
      value: BookmarkArticlePreviewWatcherQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
  ) {
    writer.name("articleId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.articleId)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
