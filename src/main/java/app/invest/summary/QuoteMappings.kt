/*
 * Reduces search fragments to a symbol string or to an InvestSummary for stocks and ETFs.
 */
package app.invest.summary

import app.feed12.InvestSecurityEtfFragment
import app.feed12.InvestSecurityStockFragment2
import app.feed12.InvestSecuritySearchFragment
import app.feed12.OtherInvestSecuritySearchFragmentImpl

/**
 * Returns the country field. The else branch sends every other fragment type to null.
 */
fun InvestSecuritySearchFragment.getSymbol(): String? {
    return when (this) {
        is InvestSecurityEtfFragment -> onInvestSecurityEtf.country
        is InvestSecurityStockFragment2 -> onInvestSecurityStock.country
        else -> null
    }
}

/**
 * Only stock summaries carry isAdr. Any fragment that is neither an ETF nor a stock maps to
 * UnknownSummary.
 */
fun InvestSecuritySearchFragment.toQuote(): InvestSummary {
    return when (this) {
        is InvestSecurityEtfFragment -> InvestSummary.EtfSummary(
            market = onInvestSecurityEtf.market,
            country = onInvestSecurityEtf.country
        )

        is InvestSecurityStockFragment2 -> InvestSummary.StockSummary(
            market = onInvestSecurityStock.market,
            country = onInvestSecurityStock.country,
            isAdr = onInvestSecurityStock.isAdr
        )

        else -> InvestSummary.UnknownSummary
    }
}
