/*
 * Writes the variables of UserUserFollowingsQuery as JSON fields: userId and the two photo sizes
 * always, and before and limit only when supplied.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.UserUserFollowingsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object UserFeedInputAdapter {
  fun write(
    writer: JsonWriter,
    `value`: UserUserFollowingsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("userId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.userId)
    // Only an Optional2.Present value writes the key and its value; in any other case "before" is
    // left out of the output entirely rather than written.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.before)
    }
    // limit follows the same rule, using the nullable int adapter.
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.optional(Adapters.NullableIntAdapter).write(writer, customScalarAdapters, value.limit)
    }
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
