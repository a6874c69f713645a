package app.invest.summary

import app.feed12.InvestSecurityEtfFragment
import app.feed12.InvestSecurityStockFragment2
import app.feed12.InvestSecuritySearchFragment
import app.feed12.OtherInvestSecuritySearchFragmentImpl

/**
 * Returns the country of an ETF or stock search result, or null for any other search fragment.
 */
fun InvestSecuritySearchFragment.getSymbol(): String? {
    return when (this) {
        is InvestSecurityEtfFragment -> onInvestSecurityEtf.country
        is InvestSecurityStockFragment2 -> onInvestSecurityStock.country
        is OtherInvestSecuritySearchFragmentImpl -> null
    }
}

/**
 * Only the stock summary carries isAdr. Other search fragments become UnknownSummary with no
 * country data.
 */
fun InvestSecuritySearchFragment.toQuote(): InvestSummary {
    return when (this) {
        is InvestSecurityEtfFragment -> InvestSummary.EtfSummary(
            headQuarterCountry = onInvestSecurityEtf.headQuarterCountry,
            country = onInvestSecurityEtf.country
        )

        is InvestSecurityStockFragment2 -> InvestSummary.StockSummary(
            headQuarterCountry = onInvestSecurityStock.headQuarterCountry,
            country = onInvestSecurityStock.country,
            isAdr = onInvestSecurityStock.isAdr
        )

        is OtherInvestSecuritySearchFragmentImpl -> InvestSummary.UnknownSummary
    }
}
