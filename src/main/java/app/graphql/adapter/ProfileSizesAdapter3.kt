/*
 * Writes the fields of a CurrentPageSaveOptionsMutation to JSON. option goes through
 * PinnedSettingsInputAdapter wrapped in notNull, and the four size fields go through
 * KeyScalarAdapter. There is no read side.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.PinnedSettingsInputAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.notNull
import app.graphql3.CurrentPageSaveOptionsMutation
import com.apollographql.apollo3.api.json.JsonWriter

internal object ProfileSizesAdapter3 {
  /**
   * Each name is written just before its value and no object is opened here, so the caller must
   * already have the writer inside an object.
   */
  fun writeProfileSizes(writer: JsonWriter, `value`: CurrentPageSaveOptionsMutation, customScalarAdapters: CustomScalarAdapters, toBLOCK: Boolean) {
    writer.name("option")
    notNull(PinnedSettingsInputAdapter).accept(writer, customScalarAdapters, value.option)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
