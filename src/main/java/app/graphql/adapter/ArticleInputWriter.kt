/*
 * Writes the variables of ArticleContentWatcherQuery as JSON name/value pairs into an object that
 * the caller has already begun. The article id goes out as a plain string, and four image size
 * values go through KeyScalarAdapter. No field is optional, so all five names are always written,
 * in this order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.ArticleContentWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleInputWriter {

  fun writeArticleInput(writer: JsonWriter,
                        value: ArticleContentWatcherQuery,
                        customScalarAdapters: CustomScalarAdapters,
                        isAnyPresent: Boolean) {
    writer.name("articleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.articleId)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
  }
}
