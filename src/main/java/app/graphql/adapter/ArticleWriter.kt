/*
 * Writes the variables of ArticleReadingSectionBottomQuery: articleId as a plain string, seriesId
 * only when it is set, then three image sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleReadingSectionBottomQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object ArticleWriter {
  public fun write(
    writer: JsonWriter,
    `value`: ArticleReadingSectionBottomQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.p0("articleId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.articleId)

    // An Optional2 that is not Present skips both calls, so seriesId is left out of the output
    // entirely; the Present branch runs whatever value is wrapped, null included.
    if (value.seriesId is Optional2.Present<*>) {
      writer.p0("seriesId")
      Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters,
          value.seriesId)
    }

    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizePostTeaserS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserS)
  }
}
