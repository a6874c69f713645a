/*
 * Converts NotificationPaymentPay to and from a JSON object. fromJson loops until selectName
 * returns anything other than 0, keeps the last payment value seen and then checks that one was
 * found. writePayment emits the same single key.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * This wraps one required field, payment, whose Payment value goes through
 * WalletItemAdapter.obj().
 */
object PaymentAdapter3 : Adapter<NotificationPaymentPay> {
  private val RESPONSE_NAMES = listOf("payment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationPaymentPay {
    var payment: NotificationPaymentPay.Payment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the position of payment in RESPONSE_NAMES. A repeated key replaces the
        // earlier value.
        0 -> payment = WalletItemAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (payment == null) {
      missingField(reader, "payment")
    }
    return NotificationPaymentPay(payment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationPaymentPay) {
    writePayment(writer, customScalarAdapters, value)
  }

  fun writePayment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationPaymentPay
  ) {
    // Uses the same WalletItemAdapter.obj() wrapper as the read path and writes into an object
    // that the caller has opened.
    writer.name("payment")
    WalletItemAdapter.obj().toJson(writer, customScalarAdapters, value.payment)
  }

}
