/*
 * Maps detailed Asset fragments to the InvestInfo model. Each function branches on the concrete
 * fragment type and reads the nested onInvestSecurityStock or onInvestSecurityETF part. Other
 * fragments give null or InvestInfo.Unknown. toInvestInfo calls getDisplayName for the market
 * value.
 */
package app.invest.summary

import app.feed12.Asset
import app.feed12.EtfSecurityDetailImpl
import app.feed12.InvestSecurityDetailFragment
import app.feed12.OtherInvestSecurityDetailFragment

/**
 * Returns auth.can_analyze, and false when auth or that value is null.
 */
fun Asset.isAdr(): Boolean {
    return auth?.can_analyze ?: false
}

/**
 * Reads the country field of the nested part, and gives null for other fragments.
 */
fun Asset.getSymbol(): String? {
    return when (this) {
        is InvestSecurityDetailFragment -> onInvestSecurityStock.country
        is EtfSecurityDetailImpl -> onInvestSecurityETF.country
        is OtherInvestSecurityDetailFragment -> null
    }
}

fun Asset.getDisplayName(): String? {
    return when (this) {
        is InvestSecurityDetailFragment -> onInvestSecurityStock.market
        is EtfSecurityDetailImpl -> onInvestSecurityETF.market
        is OtherInvestSecurityDetailFragment -> null
    }
}

/**
 * isADR takes an isAdr property of the stock fragment, not the isAdr() function above. Unlike
 * Security.toSecurityInfo, both branches also carry disclaimer_legal.
 */
fun Asset.toInvestInfo(): InvestInfo {
    return when (this) {
        is InvestSecurityDetailFragment -> InvestInfo.STOCK(
            market = getDisplayName(),
            country = onInvestSecurityStock.country,
            headQuarterCountry = onInvestSecurityStock.country_hq,
            isADR = isAdr,
            priceToEarn = onInvestSecurityStock.price_to_earning,
            previousClose = onInvestSecurityStock.previous_close,
            marketCap = onInvestSecurityStock.market_cap,
            dividendYield = onInvestSecurityStock.dividend_yield,
            disclaimerLegal = onInvestSecurityStock.disclaimer_legal
        )

        is EtfSecurityDetailImpl -> InvestInfo.ETF(
            market = getDisplayName(),
            country = onInvestSecurityETF.country,
            headQuarterCountry = onInvestSecurityETF.country_hq,
            nav = onInvestSecurityETF.nav,
            previousClose = onInvestSecurityETF.previous_close,
            marketCap = onInvestSecurityETF.market_cap,
            dividendYield = onInvestSecurityETF.dividend_yield,
            disclaimerLegal = onInvestSecurityETF.disclaimer_legal
        )

        is OtherInvestSecurityDetailFragment -> InvestInfo.Unknown
    }
}
