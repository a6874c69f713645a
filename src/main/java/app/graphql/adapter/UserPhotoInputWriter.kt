/*
 * Writes the variables of PaymentsPendingQuery as named values: the wallet as a string and three
 * photo sizes through KeyScalarAdapter, always in the same order and never as a whole object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PaymentsPendingQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters

public object UserPhotoInputWriter  {
  /**
   * Writes names and values only, so the caller must already have opened the enclosing object;
   * emitDefaults is not read and all four fields are written on every call.
   */
  public fun writeUserPhotoInput(
    writer: JsonWriter,
    value: PaymentsPendingQuery,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    writer.name("wallet")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.wallet)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
