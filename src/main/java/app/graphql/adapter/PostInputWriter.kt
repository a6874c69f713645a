/*
 * Writes the variables of ArticleStatsQuery, imported here as PostInput: three optional string ids
 * emitted only when set, then three image sizes written on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleStatsQuery as PostInput
import com.apollographql.apollo3.api.json.JsonWriter

public object PostInputWriter {
  public fun write(
    writer: JsonWriter,
    `value`: PostInput,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Each Optional2 field is checked on its own, so any mix of articleId, asUser and asPage can
    // appear; a field that is not Present is left out altogether.
    if (value.articleId is Optional2.Present<*>) {
      writer.p0("articleId")
      Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters,
          value.articleId)
    }

    if (value.asUser is Optional2.Present<*>) {
      writer.p0("asUser")
      Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters,
          value.asUser)
    }

    if (value.asPage is Optional2.Present<*>) {
      writer.p0("asPage")
      Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters,
          value.asPage)
    }

    // The size fields are not Optional2 and go out on every call through KeyScalarAdapter, in the
    // order S profile photo, M profile photo, M post teaser.
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
  }
}
