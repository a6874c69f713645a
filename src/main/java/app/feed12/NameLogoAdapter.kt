/*
 * Reads and writes a voucher Merchant as an object with keys name and logo. The logo goes through
 * PixelateDataAdapter inside two n4.b_2 wrappers in both directions.
 */
package app.feed12

import app.feed12.VoucherPropertiesFragment.LogoData

object NameLogoAdapter : n4.a_2<VoucherPropertiesFragment.Merchant> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "logo")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      VoucherPropertiesFragment.Merchant {
    var name: String? = null
    var logo: LogoData? = null
    while (true) {
      // The index returned is the position in RESPONSE_NAMES: 0 fills name, 1 fills logo, and any
      // other value ends the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> name = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> logo = n4.b_2.b(n4.b_2.d(PixelateDataAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only name is checked, and a missing logo simply stays null.
    if (name == null) {
      n4.f_2.a(reader, "name")
    }
    return VoucherPropertiesFragment.Merchant(
          name = name,
          logo = logo,
        )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: VoucherPropertiesFragment.Merchant,
  ) {
    // Both keys are always written, in RESPONSE_NAMES order.
    writer.p0("name")
    n4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.p0("logo")
    n4.b_2.b(n4.b_2.d(PixelateDataAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.logo)
  }
}
