/*
 * Serializes the variables of an ArticleWatcherQuery as name/value pairs into a JSON object that
 * the caller has already opened and must close. The required articleId goes first. The two
 * Optional2 fields come next and are emitted only when Present. The seven size values are always
 * written through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleInputAdapter8 {
  /**
   * Writes keys in a fixed order, whatever order the query declares them in. An Absent asUser or
   * asPage leaves its key out of the output entirely rather than writing null.
   */
  fun toJson(
    writer: JsonWriter,
    `value`: ArticleWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    toJsonWithDefaults: Boolean
  ) {
    writer.name("articleId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.articleId)
    if(value.asUser is Optional2.Present<*>) {
      writer.name("asUser")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.asUser)
    }
    if(value.asPage is Optional2.Present<*>) {
      writer.name("asPage")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.asPage)
    }
    // The size keys carry no Optional2 check, so every one is written on every call.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
  }
}
