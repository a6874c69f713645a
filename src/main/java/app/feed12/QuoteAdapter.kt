package app.feed12

/**
 * country and market are required. previousClose is optional and stays null when absent.
 */
object QuoteAdapter : n4.a_2<app.feed12.InvestSecuritySearchFragment.OnInvestSecurityEtf> {
    private val FIELD_NAMES : List<String> = listOf("country", "market", "previous_close")

    override fun a(reader : r4.f_2, customScalarAdapters : n4.a0_2) : app.feed12.InvestSecuritySearchFragment.OnInvestSecurityEtf {
        var country : String? = null

        var market : String? = null

        var previousClose : Double? = null
        while(true) {
            when(reader.a1(FIELD_NAMES)) {
            0 -> country = n4.b_2.a.a(reader, customScalarAdapters)

            1 -> market = n4.b_2.a.a(reader, customScalarAdapters)

            // previousClose uses n4.b_2.j rather than n4.b_2.a, in line with its Double type. The
            // writer below uses the same adapter.
            2 -> previousClose = n4.b_2.j.a(reader, customScalarAdapters)

            else -> break
            }
        }
        // Only country and market fall back to n4.f_2.a; previousClose needs no fallback.
        return app.feed12.InvestSecuritySearchFragment.OnInvestSecurityEtf(
            country = country ?: n4.f_2.a(reader, "country"),
            market = market ?: n4.f_2.a(reader, "market"),
            previousClose = previousClose
        )
    }

    override fun b(writer : r4.h_2, customScalarAdapters : n4.a0_2, value: app.feed12.InvestSecuritySearchFragment.OnInvestSecurityEtf) {
        writer.p0("country")
        n4.b_2.a.b(writer, customScalarAdapters, value.country)
        
        writer.p0("market")
        n4.b_2.a.b(writer, customScalarAdapters, value.market)
        
        writer.p0("previous_close")
        n4.b_2.j.b(writer, customScalarAdapters, value.previousClose)
        
    }

}
