/*
 * Builds ArticleInvestShortFragment.InvestSecurityETF from one object. A single loop reads
 * __typename, id and symbol. Separate passes, each after reader.m(), then read the ETF fragment
 * through CountryAdapter for every __typename, and the stock fragment through CountryAdapter2 only
 * when the "InvestSecurityStock" check passes. write() emits the three fields by name and then
 * calls the same two adapters, skipping CountryAdapter2 when onInvestSecurityStock is null.
 */
package app.feed12


import app.feed12.ArticleInvestShortFragment.InvestSecurityETF
object InvestSecurityStockAdapter3 {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "symbol",
    )

    /**
     * typename starts as the caller's value and is replaced when the loop reaches index 0. Indexes
     * 1 and 2 fill id and symbol, and any other result ends the loop.
     */
    fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): InvestSecurityETF {
        var typename: String? = typename
        var id: String? = null
        var symbol: String? = null
        var onInvestSecurityETF: ArticleInvestShortFragment.OnInvestSecurityETF
        var onInvestSecurityStock: ArticleInvestShortFragment.OnInvestSecurityStock? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> symbol = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The argument is non-null, so typename can be null here only if n4.b_2.a returned null
        // for the "__typename" field.
        if (typename == null) throw IllegalStateException("__typename was not found")
        // Each fragment is read from the start of the object again.
        reader.m()
        onInvestSecurityETF = CountryAdapter.read(reader, customScalarAdapters)
        // CountryAdapter always fills onInvestSecurityETF. onInvestSecurityStock, in contrast,
        // keeps its null start value when this check is false, which is why no else branch is
        // needed.
        if (n4.l_2.b(n4.l_2.e("InvestSecurityStock"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.m()
            onInvestSecurityStock = CountryAdapter2.read(reader, customScalarAdapters)
        }
        // id and symbol are required: a null left by the loop is passed to n4.f_2.a with the field
        // name instead of to the constructor.
        return InvestSecurityETF(
            typename = typename,
            id = id ?: n4.f_2.a(reader, "id"),
            symbol = symbol ?: n4.f_2.a(reader, "symbol"),
            onInvestSecurityETF = onInvestSecurityETF,
            onInvestSecurityStock = onInvestSecurityStock,
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InvestSecurityETF) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("symbol")
        n4.b_2.a.b(writer, customScalarAdapters, value.symbol)
        CountryAdapter.accept(writer, customScalarAdapters, value.onInvestSecurityETF)
        if (value.onInvestSecurityStock != null) {
            CountryAdapter2.accept(writer, customScalarAdapters, value.onInvestSecurityStock)
        }
    }
}
