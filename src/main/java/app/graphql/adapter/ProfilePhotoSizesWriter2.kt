/*
 * Writes the four profile photo and cover size variables of CurrentUserRecoverMutation, each as a
 * named value through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserRecoverMutation
import com.apollographql.apollo3.api.json.JsonWriter

internal object ProfilePhotoSizesWriter2 {
  fun write(
    writer: JsonWriter,
    value: CurrentUserRecoverMutation,
    customScalarAdapters: CustomScalarAdapters,
    ignoreDefaultParameters: Boolean
  ) {
    // Each writer.name call must come directly before its value, because the value write fills the
    // name just opened. All four pairs are written unconditionally, in this order.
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
