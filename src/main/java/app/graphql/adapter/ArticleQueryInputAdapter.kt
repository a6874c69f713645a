/*
 * Writes the variables of a DiamondTransfersByArticleQuery as JSON fields in a fixed order:
 * articleId, the optional beforeId, limit, then two profile photo sizes. Only names and values are
 * written, so the caller must already have the enclosing JSON object open.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.DiamondTransfersByArticleQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleQueryInputAdapter {
  fun writeInput(
    writer: JsonWriter,
    `value`: DiamondTransfersByArticleQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("articleId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.articleId)
    // beforeId is written only when it is Present. An absent beforeId leaves the key out of the
    // JSON entirely instead of sending a value for it.
    if (value.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters,
          value.beforeId)
    }
    // limit and the two size variables are always written, whatever beforeId holds.
    writer.name("limit")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
