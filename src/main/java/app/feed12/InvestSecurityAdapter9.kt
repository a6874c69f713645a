/*
 * Chooses a concrete ArticleContentFragment.InvestSecurity by typename on read and by runtime
 * class on write, handing each case to one of three adapters. The two named type strings and their
 * matching subclasses go to InvestSecurityEtfAdapter or InvestSecurityStockAdapter2, and every
 * other case goes to InvestSecurityAdapter.
 */
package app.feed12

object InvestSecurityAdapter9 : n4.a_2<ArticleContentFragment.InvestSecurity> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        ArticleContentFragment.InvestSecurity {
        val __typename = r4.g_2.a(reader)
        // This is an exact, case-sensitive string match. "InvestSecurityStock" goes to
        // InvestSecurityEtfAdapter and "InvestSecurityETF" goes to InvestSecurityStockAdapter2.
        // Any other name, such as "InvestSecurityBond", falls through to
        // InvestSecurityAdapter.fromJson.
        return if (__typename == "InvestSecurityStock") {
            InvestSecurityEtfAdapter.read(reader, customScalarAdapters, __typename) }
        else if (__typename == "InvestSecurityETF") {
            InvestSecurityStockAdapter2.read(reader, customScalarAdapters, __typename) }
        else {
            InvestSecurityAdapter.fromJson(reader, customScalarAdapters, __typename) }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleContentFragment.InvestSecurity
    ) {
        // The pairing matches read's: the Stock subclass goes to InvestSecurityEtfAdapter and the
        // ETF subclass to InvestSecurityStockAdapter2. Any other InvestSecurity implementation
        // throws NoWhenBranchMatchedException.
        when {
            value is ArticleContentFragment.InvestSecurityStockInvest_security ->
                InvestSecurityEtfAdapter.write(writer, customScalarAdapters, value)
            value is ArticleContentFragment.InvestSecurityETFInvest_security ->
                InvestSecurityStockAdapter2.write(writer, customScalarAdapters, value)
            value is ArticleContentFragment.OtherInvest_security ->
                InvestSecurityAdapter.toJson(writer, customScalarAdapters, value)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
