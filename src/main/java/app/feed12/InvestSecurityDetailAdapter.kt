/*
 * Reads and writes ArticleInvestShortFragment.InvestSecurityStock given a typename the caller
 * already has. read collects __typename, id and symbol in one pass, then fills the optional ETF
 * part through CountryAdapter when n4.l_2.b accepts "InvestSecurityETF". It always fills the stock
 * part through CountryAdapter2 and calls n4.f_2.a for a missing id or symbol. write emits the
 * three keys, then the ETF part if present, then the stock part, in the same order read uses.
 */
package app.feed12

object InvestSecurityDetailAdapter {
    private val RESPONSE_NAMES = listOf<String>("__typename", "id", "symbol")

    fun read(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
        __typename: String
    ): ArticleInvestShortFragment.InvestSecurityStock {
        var __typename: String? = __typename
        var id: String? = null
        var symbol: String? = null
        var onInvestSecurityETF: ArticleInvestShortFragment.OnInvestSecurityETF? = null
        // Indexes 0, 1 and 2 follow the order of RESPONSE_NAMES, and any other result ends the
        // loop. A key that never appears leaves its variable at its starting value.
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader,
                    customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> symbol = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        check(__typename != null) {
            "__typename was not found" }
        // The ETF part is only present when the type condition matches
        if (n4.l_2.b(n4.l_2.e("InvestSecurityETF"),
                customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onInvestSecurityETF = CountryAdapter.a(reader, customScalarAdapters)
        }

        // The stock part is read for every typename, unlike the ETF part above.
        reader.m()
        val onInvestSecurityStock =
            CountryAdapter2.a(reader, customScalarAdapters)
        // Each missing required key is passed to n4.f_2.a with the reader and its name, for
        // example "id", before the result is built.
        if (id == null) n4.f_2.a(reader, "id")

        if (symbol == null) n4.f_2.a(reader, "symbol")

        return ArticleInvestShortFragment.InvestSecurityStock(
            typename = __typename,
            id = id,
            symbol = symbol,
            onInvestSecurityETF = onInvestSecurityETF,
            onInvestSecurityStock = onInvestSecurityStock
        )
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleInvestShortFragment.InvestSecurityStock
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("symbol")
        n4.b_2.a.b(writer, customScalarAdapters, value.symbol)
        // A null ETF part writes nothing, so a value read for a non-ETF typename writes back
        // without it.
        if (value.onInvestSecurityETF != null) {
            CountryAdapter.b(writer, customScalarAdapters, value.onInvestSecurityETF!!)
        }

        CountryAdapter2.b(writer, customScalarAdapters, value.onInvestSecurityStock)
    }
}
