/*
 * Chooses a per-subtype adapter for InvestSecurity values. On write the choice follows the value's
 * runtime class. On read it follows the typename string from r4.g_2.a, so ETF and Stock values
 * each round-trip through a dedicated adapter.
 */
package app.feed12


import app.feed12.ArticleInvestShortFragment.InvestSecurityETF
internal object InvestSecurityAdapter10 : n4.a_2<ArticleInvestShortFragment.InvestSecurity> {
	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleInvestShortFragment.InvestSecurity) {
		when (value) {
			is InvestSecurityETF -> InvestSecurityStockAdapter3.write(writer, customScalarAdapters, value)
			is ArticleInvestShortFragment.InvestSecurityStock -> InvestSecurityDetailAdapter.write(writer, customScalarAdapters, value)
			is ArticleInvestShortFragment.OtherInvestSecurity -> SecurityAdapter.toJson(writer, customScalarAdapters, value)
		}
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleInvestShortFragment.InvestSecurity {
		// Pick the concrete type by its __typename
		val typename = r4.g_2.a(reader)
		// Only the two exact strings get dedicated adapters. Any other typename, including an
		// unknown one, goes to SecurityAdapter instead of failing, and the typename read here is
		// handed on to whichever adapter is chosen.
		return when {
			typename == "InvestSecurityETF" -> InvestSecurityStockAdapter3.read(reader, customScalarAdapters, typename)
			typename == "InvestSecurityStock" -> InvestSecurityDetailAdapter.read(reader, customScalarAdapters, typename)
			else -> SecurityAdapter.fromJson(reader, customScalarAdapters, typename)
		}
	}
}
