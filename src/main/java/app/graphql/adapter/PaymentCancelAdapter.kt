/*
 * Converts the Data of PaymentCancelMutation to and from JSON through its required
 * "payment_cancel" object. IdStatusAdapter5 handles that object behind an unbuffered obj()
 * wrapper. Reading fails through missingField if the key never appears, so callers receive either
 * a full Payment_cancel or an exception.
 */
package app.graphql.adapter

import app.graphql3.PaymentCancelMutation.Data
import app.graphql3.PaymentCancelMutation.Payment_cancel
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PaymentCancelAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "payment_cancel"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _paymentCancel: Payment_cancel? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Without nullable(), a JSON null at this key is not mapped to Kotlin null.
        0 -> _paymentCancel =
            IdStatusAdapter5.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Data(
        payment_cancel = _paymentCancel ?: missingField(reader, "payment_cancel")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("payment_cancel")
    IdStatusAdapter5.obj().toJson(writer, customScalarAdapters, value.payment_cancel)
  }
}
