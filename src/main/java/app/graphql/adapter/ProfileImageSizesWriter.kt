/*
 * Writes the variables of PaymentHistoryInfoQuery: the id string, then the small and medium
 * profile photo sizes and the medium photo size, each through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PaymentHistoryInfoQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object ProfileImageSizesWriter {
  public fun write(
    writer: JsonWriter,
    `value`: PaymentHistoryInfoQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // None of these fields is wrapped in Optional2, so every field is written unconditionally in
    // this order.
    writer.p0("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
