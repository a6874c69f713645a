/*
 * Converts Security.OnInvestSecurityStock to and from a reader and writer. Reading collects each
 * of the seven fields into a nullable local until a1 returns an index outside 0 to 6, requires
 * market and country, and leaves the five others null when absent. Writing emits all seven in
 * RESPONSE_NAMES order, each name passed to p0 before its value goes through the matching adapter.
 */
package app.feed12

/**
 * Decodes `Security.OnInvestSecurityStock`.
 */
object MarketSummaryAdapter : n4.a_2<Security.OnInvestSecurityStock> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Security.OnInvestSecurityStock {
        var market: String? = null
        var previous_close: Double? = null
        var market_cap: Double? = null
        var price_to_earning: Double? = null
        var dividend_yield: Double? = null
        var country: String? = null
        var country_hq: String? = null
        while (true) {
            // Branch numbers match positions in RESPONSE_NAMES, so index 3 is price_to_earning;
            // the list and this when must change together, and a repeated field keeps its last
            // value.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> market = n4.b_2.a.a(reader, customScalarAdapters)
                // The four numeric fields use n4.b_2.j. country_hq uses n4.b_2.i, while market and
                // country use n4.b_2.a.
                1 -> previous_close = n4.b_2.j.a(reader, customScalarAdapters)
                2 -> market_cap = n4.b_2.j.a(reader, customScalarAdapters)
                3 -> price_to_earning = n4.b_2.j.a(reader, customScalarAdapters)
                4 -> dividend_yield = n4.b_2.j.a(reader, customScalarAdapters)
                5 -> country = n4.b_2.a.a(reader, customScalarAdapters)
                6 -> country_hq = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only these two are checked, so a response missing dividend_yield still yields an object
        // with that field null.
        if (market == null) n4.f_2.a(reader, "market")
        if (country == null) n4.f_2.a(reader, "country")
        return Security.OnInvestSecurityStock(
            market = market,
            previous_close = previous_close,
            market_cap = market_cap,
            price_to_earning = price_to_earning,
            dividend_yield = dividend_yield,
            country = country,
            country_hq = country_hq
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Security.OnInvestSecurityStock) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Every field is written, null ones included, in the same order as RESPONSE_NAMES.
     */
    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Security.OnInvestSecurityStock) {
        writer.p0("market")
        n4.b_2.a.b(writer, customScalarAdapters, value.market)
        writer.p0("previous_close")
        n4.b_2.j.b(writer, customScalarAdapters, value.previous_close)
        writer.p0("market_cap")
        n4.b_2.j.b(writer, customScalarAdapters, value.market_cap)
        writer.p0("price_to_earning")
        n4.b_2.j.b(writer, customScalarAdapters, value.price_to_earning)
        writer.p0("dividend_yield")
        n4.b_2.j.b(writer, customScalarAdapters, value.dividend_yield)
        writer.p0("country")
        n4.b_2.a.b(writer, customScalarAdapters, value.country)
        writer.p0("country_hq")
        n4.b_2.i.b(writer, customScalarAdapters, value.country_hq)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "market",
        "previous_close",
        "market_cap",
        "price_to_earning",
        "dividend_yield",
        "country",
        "country_hq"
    )
}
