/*
 * Writes the variables of ShareUserQuery as named JSON values: originId and five image size keys
 * every time, and the four optional paging and identity arguments only when they are set. It
 * writes names and values only, so the caller must already have opened the enclosing object and
 * must close it.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ShareUserQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object OriginInputSerializer {
  public fun write(
    writer: JsonWriter,
    `value`: ShareUserQuery,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    writer.name("originId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.originId)
    // An Optional2 that is not Present writes no key at all, not even a null; a Present value is
    // passed to Adapters.optional, which wraps the inner adapter.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.optional(Adapters.CursorAdapter).write(writer, customScalarAdapters, value.before)
    }
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.optional(Adapters.IntAdapter).write(writer, customScalarAdapters, value.limit)
    }
    if (value.asUser is Optional2.Present<*>) {
      writer.name("asUser")
      Adapters.optional(Adapters.CursorAdapter).write(writer, customScalarAdapters, value.asUser)
    }
    if (value.asPage is Optional2.Present<*>) {
      writer.name("asPage")
      Adapters.optional(Adapters.CursorAdapter).write(writer, customScalarAdapters, value.asPage)
    }
    // The size values go through KeyScalarAdapter with no presence check, so all five keys appear
    // in every request.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
  }
}
