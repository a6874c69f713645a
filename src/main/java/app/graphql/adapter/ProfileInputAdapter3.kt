package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CurrentPageSaveProfileMutation
import json.JsonWriter

/** Variables adapter for CurrentPageSaveProfileMutation */
public object ProfileInputAdapter3 {
  fun writeProfileInput(
    writer: JsonWriter,
    value: CurrentPageSaveProfileMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only Optional2.Present fields are written, including a present null. Absent ones are left
    // out of the object entirely.
    if (value.photo is Optional2.Present<*>) {
      writer.name("photo")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.photo)
    }
    if (value.cover is Optional2.Present<*>) {
      writer.name("cover")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.cover)
    }
    if (value.about is Optional2.Present<*>) {
      writer.name("about")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.about)
    }
    // The four size variables are always written, each through KeyScalarAdapter.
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
