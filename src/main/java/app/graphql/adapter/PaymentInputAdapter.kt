/*
 * Writes the variables of PaymentCreateMutation as JSON name/value pairs. These are the payment
 * object through ForIdInputAdapter, fundId, use_coupon, and three size values through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.ForIdInputAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PaymentCreateMutation
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentInputAdapter {
  /**
   * Only names and values are emitted, so the caller must have the enclosing object open on
   * writer. The six keys always come out in this order.
   */
  fun writeInput(
      writer: JsonWriter,
      value: PaymentCreateMutation,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
  ) {
    writer.name("payment")
    Adapters.obj(ForIdInputAdapter).accept(writer, customScalarAdapters, value.payment)
    writer.name("fundId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.fundId)
    // The JSON name is use_coupon while the property is useCoupon, so the key has to stay in this
    // snake_case form.
    writer.name("use_coupon")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.useCoupon)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
