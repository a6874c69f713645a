/*
 * Converts the data object of ArticleSavePostNowMutation, whose only key, "article_save", is read
 * and written through TypedNodeAdapter2 wrapped as a nullable object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleSavePostNowMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ArticleSaveAdapter3 : Resolver<ArticleSavePostNowMutation.Data> {
  private val articleSaveKeys = listOf("article_save")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSavePostNowMutation.Data {
    var articleSave: ArticleSavePostNowMutation.ArticleSave? = null

    while (true) {
      when (reader.selectName(articleSaveKeys)) {
        // No null check follows the loop, so an absent or null article_save yields Data with a
        // null articleSave. accept uses the same adapter chain, so both directions agree on the
        // shape.
        0 -> articleSave = Adapters.nullable(Adapters.obj(TypedNodeAdapter2, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return ArticleSavePostNowMutation.Data(articleSave)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, data: ArticleSavePostNowMutation.Data) {
    writer.name("article_save")
    Adapters.nullable(Adapters.obj(TypedNodeAdapter2, true)).accept(writer, customScalarAdapters, data.articleSave)
  }
}
