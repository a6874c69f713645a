/*
 * Reads and writes Security.OnInvestSecurityETF as a keyed object. a gathers seven keys into
 * nullable locals until an index outside the list ends the loop, then checks two of them and
 * constructs the value. b emits the same keys in the same order, with the same adapter per key.
 */
package app.feed12

object MarketInfoAdapter : n4.a_2<Security.OnInvestSecurityETF> {
  private val RESPONSE_NAMES = listOf("market", "previous_close", "market_cap", "nav", "dividend_yield", "country", "country_hq")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Security.OnInvestSecurityETF {
    var market: String? = null
    var previous_close: Double? = null
    var market_cap: Double? = null
    var nav: Double? = null
    var dividend_yield: Double? = null
    var country: String? = null
    var country_hq: String? = null
    while (true) {
      when (reader.a1(
        RESPONSE_NAMES
      )) {
        0 -> market = n4.b_2.a.a(reader, customScalarAdapters)
        // The four numeric keys at indices 1 to 4 all go through n4.b_2.j and are never
        // null-checked, so they can reach the constructor as null.
        1 -> previous_close = n4.b_2.j.a(reader, customScalarAdapters)
        2 -> market_cap = n4.b_2.j.a(reader, customScalarAdapters)
        3 -> nav = n4.b_2.j.a(reader, customScalarAdapters)
        4 -> dividend_yield = n4.b_2.j.a(reader, customScalarAdapters)
        5 -> country = n4.b_2.a.a(reader, customScalarAdapters)
        // country_hq uses n4.b_2.i, while country at index 5 uses n4.b_2.a. b keeps the same split
        // for its last two keys.
        6 -> country_hq = n4.b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only market and country are passed to n4.f_2.a when still null.
    if (market == null) {
      n4.f_2.a(reader, "market")
    }
    if (country == null) {
      n4.f_2.a(reader, "country")
    }
    return Security.OnInvestSecurityETF(
      market,
      previous_close,
      market_cap,
      nav,
      dividend_yield,
      country,
      country_hq,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Security.OnInvestSecurityETF) {
    writer.p0("market")
    n4.b_2.a.b(writer, customScalarAdapters, value.market)
    writer.p0("previous_close")
    n4.b_2.j.b(writer, customScalarAdapters, value.previous_close)
    writer.p0("market_cap")
    n4.b_2.j.b(writer, customScalarAdapters, value.market_cap)
    writer.p0("nav")
    n4.b_2.j.b(writer, customScalarAdapters, value.nav)
    writer.p0("dividend_yield")
    n4.b_2.j.b(writer, customScalarAdapters, value.dividend_yield)
    writer.p0("country")
    n4.b_2.a.b(writer, customScalarAdapters, value.country)
    writer.p0("country_hq")
    n4.b_2.i.b(writer, customScalarAdapters, value.country_hq)
  }
}
