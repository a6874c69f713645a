/*
 * Writes the variables of an ArticleAuthorWatcherQuery as JSON fields: articleId as a string, then
 * the two profile photo sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.ArticleAuthorWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object ArticleInputAdapter4 {
  public fun writeInput(
    writer: JsonWriter,
    value: ArticleAuthorWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // All three fields are written on every call with no presence check, unlike the Optional2
    // fields that other input writers test first.
    writer.name("articleId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.articleId)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
