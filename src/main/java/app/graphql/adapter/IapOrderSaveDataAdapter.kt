/*
 * Converts IapOrderSaveMutation.Data to and from iap_order_save, a list of
 * IapOrderSaveMutation.Iap_order_save values. Methods a and b both handle it with IdAdapter11,
 * wrapped first in n4.b_2.c and then in n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.IapOrderSaveMutation

/**
 * An adapter for the [IapOrderSaveMutation.Data] object.
 */
object IapOrderSaveDataAdapter : n4.a_2<IapOrderSaveMutation.Data> {
  private val RESPONSE_NAMES = listOf("iap_order_save")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): IapOrderSaveMutation.Data {
    var _iapOrderSave: List<IapOrderSaveMutation.Iap_order_save>? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        // Each element goes through IdAdapter11 inside n4.b_2.c.
        0 -> _iapOrderSave = n4.b_2.a(n4.b_2.c(IdAdapter11)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A list that was never read leaves the local null, so n4.f_2.a receives the reader and
    // "iap_order_save" to supply the value.
    return IapOrderSaveMutation.Data(
        iap_order_save = _iapOrderSave ?: n4.f_2.a(reader,"iap_order_save")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: IapOrderSaveMutation.Data) {
    writer.p0("iap_order_save")
    n4.b_2.a(n4.b_2.c(IdAdapter11)).b(writer, customScalarAdapters, value.iap_order_save)
  }
}
