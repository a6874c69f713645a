/*
 * Builds ArticleContentFragment.InvestSecurityStockInvest_security from one object in several
 * passes. The first pass takes __typename. The next passes read the stock fragment through
 * MarketAdapter2, the optional ETF fragment through MarketAdapter, and the security fragment
 * through StatDataAdapter, with reader.m() called before each of these passes. write() emits
 * __typename and then hands the parts to the same adapters in the same order, skipping the ETF
 * part when it is null.
 */
package app.feed12

/**
 * The stock part and the security fragment are read for every __typename. The ETF part is read only
 * when the __typename matches "InvestSecurityETF".
 */
object InvestSecurityEtfAdapter {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * The caller's __typename is the starting value, and a "__typename" field met in the loop
     * replaces it. The loop recognizes only index 0, so any other result ends it.
     */
    fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, __typename: String): ArticleContentFragment.InvestSecurityStockInvest_security {
        var __typename: String? = __typename
        var onInvestSecurityETF: ArticleContentFragment.OnInvestSecurityETF? = null
        var investSecurityFragment: InvestSecurityFragment
        var onInvestSecurityStock: ArticleContentFragment.OnInvestSecurityStock
        while (true) {
            if (reader.a1(RESPONSE_NAMES) != 0) {
                break
            }
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // __typename starts from a non-null argument, so this throw is reached only when n4.b_2.a
        // returned null for a "__typename" field.
        if (__typename == null) throw IllegalStateException("__typename was not found")
        // Each fragment is read from the start of the object again.
        reader.m()
        onInvestSecurityStock = MarketAdapter2.read(reader, customScalarAdapters)
        // The ETF pass depends on n4.l_2.b for the "InvestSecurityETF" condition, given __typename
        // and customScalarAdapters.c and .d. When it is false, MarketAdapter is never called and
        // onInvestSecurityETF is null.
        if (n4.l_2.b(n4.l_2.e("InvestSecurityETF"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onInvestSecurityETF = MarketAdapter.read(reader, customScalarAdapters)
        } else {
            onInvestSecurityETF = null
        }
        // reader.m() is called here whether or not the ETF branch ran, so StatDataAdapter gets the
        // same starting call as the other passes.
        reader.m()
        investSecurityFragment = StatDataAdapter.read(reader, customScalarAdapters)
        return ArticleContentFragment.InvestSecurityStockInvest_security(
            __typename = __typename,
            onInvestSecurityStock = onInvestSecurityStock,
            onInvestSecurityETF = onInvestSecurityETF,
            investSecurityFragment = investSecurityFragment,
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleContentFragment.InvestSecurityStockInvest_security) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        MarketAdapter2.accept(writer, customScalarAdapters, value.onInvestSecurityStock)
        // Writing mirrors reading: the ETF adapter runs only for a non-null onInvestSecurityETF,
        // while the stock and security parts are always written.
        if (value.onInvestSecurityETF != null) {
            MarketAdapter.accept(writer, customScalarAdapters, value.onInvestSecurityETF)
        }
        StatDataAdapter.toJson(writer, customScalarAdapters, value.investSecurityFragment)
    }
}
