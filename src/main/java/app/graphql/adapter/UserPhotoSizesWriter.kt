/*
 * Writes the id and three photo size fields of a PaymentPayMutation into a JSON object that is
 * already open.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.PaymentPayMutation
import com.apollographql.apollo3.api.json.JsonWriter

object UserPhotoSizesWriter {
  /**
   * Emits four name/value pairs in a fixed order, id through StringAdapter and each size through
   * KeyScalarAdapter; it never begins or ends an object, so the caller must open one before
   * calling and close it afterwards.
   */
  fun writeUserPhotoSizes(
    writer: JsonWriter,
    value: PaymentPayMutation,
    customScalarAdapters: CustomScalarAdapters,
    isStreamed: Boolean,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
