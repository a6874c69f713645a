package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PaymentHistoryInfoQuery
import json.JsonWriter

public object ProfileImageSizesWriter {
  public fun write(
    writer: JsonWriter,
    `value`: PaymentHistoryInfoQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The key is "id" even though the property is paymentId, so renaming the property does not
    // change the written key.
    writer.p0("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.paymentId)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.profilePhotoSizeS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.profilePhotoSizeM)

    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.photoSizeM)
  }
}
