package app.invest.summary

import app.feed12.Asset
import app.feed12.EtfSecurityDetailImpl
import app.feed12.InvestSecurityDetailFragment
import app.feed12.OtherInvestSecurityDetailFragment

/**
 * True only when auth exists and canAnalyze is true. A missing auth counts as false.
 */
fun Asset.isAdr(): Boolean {
    return auth?.canAnalyze ?: false
}

/**
 * Returns the country of a stock or ETF asset, or null for any other asset type.
 */
fun Asset.getSymbol(): String? {
    return when (this) {
        is InvestSecurityDetailFragment -> stock.country
        is EtfSecurityDetailImpl -> etf.country
        is OtherInvestSecurityDetailFragment -> null
    }
}

/**
 * Returns the market of a stock or ETF asset, or null for other asset types.
 */
fun Asset.getDisplayName(): String? {
    return when (this) {
        is InvestSecurityDetailFragment -> stock.market
        is EtfSecurityDetailImpl -> etf.market
        is OtherInvestSecurityDetailFragment -> null
    }
}

/**
 * Any asset that is neither a stock nor an ETF maps to InvestInfo.Unknown instead of failing.
 */
fun Asset.toInvestInfo(): InvestInfo {
    return when (this) {
        is InvestSecurityDetailFragment -> InvestInfo.STOCK(
            market = getDisplayName(),
            country = stock.country,
            headQuarterCountry = stock.headQuarterCountry,
            isADR = isAdr,
            priceToEarn = stock.priceToEarn,
            previousClose = stock.previousClose,
            marketCap = stock.marketCap,
            dividendYield = stock.dividendYield,
            disclaimerLegal = stock.disclaimerLegal
        )

        is EtfSecurityDetailImpl -> InvestInfo.ETF(
            market = getDisplayName(),
            country = etf.country,
            headQuarterCountry = etf.headQuarterCountry,
            nav = etf.nav,
            previousClose = etf.previousClose,
            marketCap = etf.marketCap,
            dividendYield = etf.dividendYield,
            disclaimerLegal = etf.disclaimerLegal
        )

        is OtherInvestSecurityDetailFragment -> InvestInfo.Unknown
    }
}
