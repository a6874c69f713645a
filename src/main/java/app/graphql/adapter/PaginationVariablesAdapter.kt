/*
 * Writes the variables of CurrentUserPageHidesQuery as JSON name/value pairs. before, after and
 * limit are written only when they are Optional2.Present. The two photo-size keys follow through
 * KeyScalarAdapter on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CurrentUserPageHidesQuery
import com.apollographql.apollo3.api.json.JsonWriter

object PaginationVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CurrentUserPageHidesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit {
    // An optional that is not Present produces no key at all, rather than a null value.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.before)
    }
    if (value.after is Optional2.Present<*>) {
      writer.name("after")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.after)
    }
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.present(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.limit)
    }
    // These two keys always come after the optional ones, in this order.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
