package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleSubCommentAtQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes six optional inputs, each only when Present, then three size inputs that are always
 * written.
 */
object ListQueryInputAdapter {
  fun toJson(
    writer: JsonWriter,
    `value`: ArticleSubCommentAtQuery,
    customScalarAdapters: CustomScalarAdapters,
    toJsonWithDefaults: Boolean
  ) {
    // Checking for Present keeps an Absent input out of the variables instead of sending it as a
    // value.
    if(value.parentAt is Optional2.Present<*>) {
      writer.name("parentAt")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.parentAt)
    }
    if(value.childAt is Optional2.Present<*>) {
      writer.name("childAt")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.childAt)
    }
    if(value.articleId is Optional2.Present<*>) {
      writer.name("articleId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.articleId)
    }
    if(value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.limit)
    }
    if(value.asUser is Optional2.Present<*>) {
      writer.name("asUser")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.asUser)
    }
    if(value.asPage is Optional2.Present<*>) {
      writer.name("asPage")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.asPage)
    }
    // The size inputs have no Optional2 check. Each is always written through KeyScalarAdapter.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
  }
}
