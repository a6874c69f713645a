/*
 * Serializes the variables of ArticlePreviewWatcherQuery: the article id as a plain string and
 * four size values through KeyScalarAdapter, each preceded by its JSON name.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.ArticlePreviewWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleInputAdapter7 {
  fun write(
    writer: JsonWriter,
    value: ArticlePreviewWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Only names and values are written here, and the variables object is opened and closed by the
    // caller, so write must run between those two calls.
    writer.name("articleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.articleId)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
  }
}
