/*
 * Converts a voucher type with "icon", "name" and "merchants" fields. The a method gathers
 * whichever entries appear by their position in RESPONSE_NAMES, and b writes all three in that
 * same order, with merchants handled by RangeAdapter32 wrapped in n4.b_2.d.
 */
package app.graphql.adapter

import app.graphql3.VoucherTypeQuery.Voucher_type
import app.graphql3.VoucherTypeQuery.Merchants

public object MerchantsAdapter : n4.a_2<Voucher_type> {
  private val RESPONSE_NAMES = listOf("icon", "name", "merchants")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Voucher_type {
    var icon: String? = null
    var name: String? = null
    var merchants: Merchants? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> icon = n4.b_2.i.a(reader, customScalarAdapters)
        1 -> name = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> merchants = n4.b_2.d(RangeAdapter32, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only name and merchants have missing-field fallbacks. Icon is passed on as read, so an
    // absent "icon" yields null.
    return Voucher_type(
      icon = icon,
      name = name ?: n4.f_2.a(reader, "name"),
      merchants = merchants ?: n4.f_2.a(reader, "merchants")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Voucher_type
  ) {
    with(writer) {
      p0("icon")
      n4.b_2.i.b(writer, customScalarAdapters, value.icon)
      p0("name")
      n4.b_2.a.b(writer, customScalarAdapters, value.name)
      p0("merchants")
      n4.b_2.d(RangeAdapter32, false, 1, null).b(writer, customScalarAdapters, value.merchants)
    }
  }
}
