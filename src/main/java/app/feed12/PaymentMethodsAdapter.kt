/*
 * Converts PaymentFragment.Receive_from, an object with two optional nested entries: solvilix,
 * handled by ChargeAdapter, and promptpay, handled by TransactionAdapter.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

internal object PaymentMethodsAdapter : Adapter<PaymentFragment.Receive_from> {
  private val RESPONSE_NAMES = listOf("solvilix", "promptpay")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.Receive_from {
    var solvilix: PaymentFragment.Solvilix? = null
    var promptpay: PaymentFragment.Promptpay? = null

    // Keys can come in either order, since the index from selectName picks the adapter. A missing
    // key leaves its field null and neither field is checked, so {} gives both fields null.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> solvilix = ChargeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> promptpay = TransactionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PaymentFragment.Receive_from(
        solvilix = solvilix,
        promptpay = promptpay
    )
  }

  /**
   * Both keys are always written, and an absent entry goes out as JSON null through the nullable
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.Receive_from) {
    writer.name("solvilix")
    ChargeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.solvilix)
    writer.name("promptpay")
    TransactionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promptpay)
  }
}
