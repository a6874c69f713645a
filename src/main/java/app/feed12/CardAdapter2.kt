/*
 * Reads and writes the charge part of a payment, which has a single card field.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.a_2
import r4.JsonReader
import r4.JsonWriter

object CardAdapter2 : a_2<PaymentFragment.Charge> {
  private val RESPONSE_NAMES = listOf("card")

  override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.Charge {
    var card: PaymentFragment.Card? = null
    // The loop assigns card only for the first entry of RESPONSE_NAMES and ends on any other
    // result. The Charge is still built when card was never named, with card left null.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> card = Adapters.b(Adapters.d(CardAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PaymentFragment.Charge(
        card = card
    )
  }

  override fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.Charge) {
    writer.p0("card")
    Adapters.b(Adapters.d(CardAdapter, false)).b(writer, customScalarAdapters, value.card)
  }
}
