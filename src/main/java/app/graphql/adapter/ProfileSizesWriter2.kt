/*
 * Writes the four size variables of CurrentUserSyncMutation as name/value pairs, passing each one
 * to KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserSyncMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileSizesWriter2 {
  fun write(
    writer: JsonWriter,
    value: CurrentUserSyncMutation,
    customScalarAdapters: CustomScalarAdapters,
    activateDeferValues: Boolean,
  ) {
    // All four are written on every call, in this order, with no presence checks. The enclosing
    // object is left to the caller.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)

  }
}
