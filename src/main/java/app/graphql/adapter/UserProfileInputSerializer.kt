/*
 * Writes the variables of UserFollowersQuery as JSON names and values on a writer the caller has
 * already positioned, since no object is begun or ended here. userId and the two profile photo
 * sizes are always written. before, after and limit appear only when their Optional2 value is
 * Present.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.StringAdapter
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.optional
import app.graphql3.UserFollowersQuery
import com.apollographql.apollo3.api.json.JsonWriter

object UserProfileInputSerializer {
  fun writeArguments(
    writer: JsonWriter,
    `value`: UserFollowersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("userId")
    StringAdapter.accept(writer, customScalarAdapters, value.userId)

    // A Present value writes the key even when it holds null. An absent one leaves the key out
    // entirely, so the output has no before key at all.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      optional(NullableStringAdapter).accept(writer, customScalarAdapters, value.before)

    }
    if (value.after is Optional2.Present<*>) {
      writer.name("after")
      optional(NullableStringAdapter).accept(writer, customScalarAdapters, value.after)

    }
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      optional(NullableIntAdapter).accept(writer, customScalarAdapters, value.limit)

    }
    writer.name("sizeProfilePhotoS")
    // Both photo sizes are written through KeyScalarAdapter with no presence check, so they always
    // follow the optional arguments.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

  }
}
