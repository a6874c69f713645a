/*
 * Writes the CurrentPageSaveProfileMutation variables into an already open JSON object. photo,
 * cover and about are each guarded by a runtime type check. The four photo and cover size values
 * are written every time through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageSaveProfileMutation
import com.apollographql.apollo3.api.json.JsonWriter

/** Variables adapter for CurrentPageSaveProfileMutation */
public object ProfileInputAdapter3 {
  fun writeProfileInput(
    writer: JsonWriter,
    value: CurrentPageSaveProfileMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only present fields are written, including a present null. Absent ones are left
    // out of the object entirely.
    if (value.photo is n4.y0_2.c_2<*>) {
      // Each name call must be followed directly by its value write, because the writer expects a
      // value after every name.
      writer.name("photo")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.photo)
    }
    if (value.cover is n4.y0_2.c_2<*>) {
      writer.name("cover")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.cover)
    }
    if (value.about is n4.y0_2.c_2<*>) {
      writer.name("about")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.about)
    }
    // No check guards the size fields, so all four keys appear in every output, in this order.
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
