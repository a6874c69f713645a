/*
 * Converts Asset.OnInvestSecurityETF to and from a reader and writer, field by field. Reading
 * loops over a1 results, stores each field in a nullable local, then checks market and country and
 * builds the object; the other seven fields stay null when absent. Writing emits all nine fields
 * in RESPONSE_NAMES order, each name passed to p0 and followed by its value through the same
 * scalar adapter used when reading it.
 */
package app.feed12

/**
 * Decodes `Asset.OnInvestSecurityETF`.
 */
object MarketDetailsAdapter : n4.a_2<Asset.OnInvestSecurityETF> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Asset.OnInvestSecurityETF {
        var market: String? = null
        var previous_close: Double? = null
        var market_cap: Double? = null
        var nav: Double? = null
        var dividend_yield: Double? = null
        var country: String? = null
        var country_hq: String? = null
        var disclaimer_brief: String? = null
        var disclaimer_legal: String? = null
        while (true) {
            // The index from a1 is a position in RESPONSE_NAMES, so branch 3 means nav; reordering
            // that list without renumbering these branches would put values into the wrong
            // variables. A repeated field overwrites the earlier value, and any index outside 0 to
            // 8 ends the loop.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> market = n4.b_2.a.a(reader, customScalarAdapters)
                // The four numeric fields share n4.b_2.j. country_hq and both disclaimers use
                // n4.b_2.i, unlike market and country, which use n4.b_2.a.
                1 -> previous_close = n4.b_2.j.a(reader, customScalarAdapters)
                2 -> market_cap = n4.b_2.j.a(reader, customScalarAdapters)
                3 -> nav = n4.b_2.j.a(reader, customScalarAdapters)
                4 -> dividend_yield = n4.b_2.j.a(reader, customScalarAdapters)
                5 -> country = n4.b_2.a.a(reader, customScalarAdapters)
                6 -> country_hq = n4.b_2.i.a(reader, customScalarAdapters)
                7 -> disclaimer_brief = n4.b_2.i.a(reader, customScalarAdapters)
                8 -> disclaimer_legal = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only market and country get n4.f_2.a when missing; for input holding just those two
        // fields, the result has the seven others set to null.
        if (market == null) n4.f_2.a(reader, "market")
        if (country == null) n4.f_2.a(reader, "country")
        return Asset.OnInvestSecurityETF(
            market = market,
            previous_close = previous_close,
            market_cap = market_cap,
            nav = nav,
            dividend_yield = dividend_yield,
            country = country,
            country_hq = country_hq,
            disclaimer_brief = disclaimer_brief,
            disclaimer_legal = disclaimer_legal
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Asset.OnInvestSecurityETF) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Optional fields that are null are still written by name through their adapters rather than
     * skipped.
     */
    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Asset.OnInvestSecurityETF) {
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
        writer.p0("disclaimer_brief")
        n4.b_2.i.b(writer, customScalarAdapters, value.disclaimer_brief)
        writer.p0("disclaimer_legal")
        n4.b_2.i.b(writer, customScalarAdapters, value.disclaimer_legal)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "market",
        "previous_close",
        "market_cap",
        "nav",
        "dividend_yield",
        "country",
        "country_hq",
        "disclaimer_brief",
        "disclaimer_legal"
    )
}
