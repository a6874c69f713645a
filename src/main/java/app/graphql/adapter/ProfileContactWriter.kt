/*
 * Writes the variables of CurrentPageSaveProfileTelMutation as JSON name/value pairs. The tel
 * string comes first, followed by four size values that each go through
 * KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageSaveProfileTelMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileContactWriter {
  fun write(
    writer: JsonWriter,
    value: CurrentPageSaveProfileTelMutation,
    customScalarAdapters: CustomScalarAdapters,
    activateDeferValues: Boolean,
  ) {
    // Every field is written on each call and in this fixed order. No beginObject or endObject is
    // issued, so the caller must supply the enclosing object.
    writer.name("tel")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.tel)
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
