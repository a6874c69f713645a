/*
 * Writes the variables of SearchPopularPostsQuery as JSON pairs. keyword, limit and beforeId are
 * each written only when Optional2.Present, using the nullable string and int adapters. The size
 * keys sizePostTeaserM, sizeProfilePhotoS and sizeProfilePhotoM follow through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SearchPopularPostsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object SearchVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SearchPopularPostsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit {
    // A non-Present optional adds neither name nor value, so the written variables hold only the
    // filters that were set.
    if (value.keyword is Optional2.Present<*>) {
      writer.name("keyword")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.keyword)
    }
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.present(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.limit)
    }
    if (value.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.beforeId)
    }
    // The size keys are written on every call.
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
