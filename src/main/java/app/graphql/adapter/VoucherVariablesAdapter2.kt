/*
 * Writes the VoucherContentWatcherQuery variables in a fixed order: voucherId as a string, then
 * sizePhotoM and sizeProfilePhotoS through KeyScalarAdapter.writeValue. All three are always
 * written, and none is optional.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.VoucherContentWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object VoucherVariablesAdapter2 {
  fun write(
    writer: JsonWriter,
    value: VoucherContentWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("voucherId")
    StringAdapter.accept(writer, customScalarAdapters, value.voucherId)

    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
