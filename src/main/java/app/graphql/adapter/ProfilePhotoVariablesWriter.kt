/*
 * Writes the variables of UserAccountBansQuery as JSON fields, with userId and the two photo sizes
 * always present, and before and limit only when set.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.UserAccountBansQuery
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
object ProfilePhotoVariablesWriter {
  fun write(
    writer : JsonWriter,
    value : UserAccountBansQuery,
    customScalarAdapters : CustomScalarAdapters,
    withDefaults : Boolean
  ) {
    writer.name("userId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.userId)
    // An Optional2 value other than Present leaves the key out entirely, which differs from
    // writing an explicit null; a Present holding null still writes the key.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.before as Optional2.Present<String?>)
    }
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.optional(Adapters.NullableIntAdapter).write(writer, customScalarAdapters, value.limit as Optional2.Present<Int?>)
    }
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
