/*
 * Writes the variables of a PageAccountBansQuery. pageId and the two photo sizes are always
 * written, while before and limit are written only when they are Optional2.Present.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.PageAccountBansQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object PageQueryInputAdapter {
  public fun writeInput(
    writer: JsonWriter,
    value: PageAccountBansQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("pageId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pageId)
    // Each presence check guards both the name and the value, so an absent variable leaves no key
    // in the JSON.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.optional(Adapters.CursorAdapter).accept(writer, customScalarAdapters, value.before)
    }
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.optional(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.limit)
    }
    // The sizes follow the optional fields, so the key order is pageId, before, limit, then the
    // two sizes, with absent optionals left out.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
