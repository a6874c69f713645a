/*
 * Turns feed Security fragments into the data a feed security view displays. Each function
 * branches on the concrete fragment type. Stock and ETF fragments read fields from their nested
 * onInvestSecurityStock or onInvestSecurityETF object, and OtherInvestSecurityFragment gets null
 * or InvestInfo2.UnknownInfo. toFeedInvestSecurityView builds the view data by calling
 * toSecurityInfo, which in turn calls getCountry for the market value. The functions keep no
 * state, so they can be called in any order.
 */
package app.invest.summary

import app.feed12.InvestSecurityEtfFragment2
import app.feed12.InvestSecurityStockFragment
import app.feed12.OtherInvestSecurityFragment
import app.feed12.Security
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView

/**
 * Returns the country field of the stock or ETF part, and null for other fragments. The when has
 * no else branch, so it compiles only while these three types cover every Security subtype.
 */
fun Security.getSymbol(): String? {
    return when (this) {
        is InvestSecurityStockFragment -> onInvestSecurityStock.country
        is InvestSecurityEtfFragment2 -> onInvestSecurityETF.country
        is OtherInvestSecurityFragment -> null
    }
}

/**
 * Other security types still map, with InvestInfo2.UnknownInfo and a null previous close. A missing
 * follow gives a null action and no event subscription. A missing stat counts as zero impressions.
 */
fun Security.toFeedInvestSecurityView(
    showUnlockIcon: Boolean,
    showFavoriteIcon: Boolean = true,
    investFollowSecurityId: String?,
    statTarget: String,
    discussion: FeedInvestSecurityView.InvestSecurityData.Discussion,
): FeedInvestSecurityView.InvestSecurityData = FeedInvestSecurityView.InvestSecurityData(
    id = id,
    symbol = symbol,
    name = name,
    securityInfo = toSecurityInfo(),
    investFollowSecurityId = investFollowSecurityId,
    updatedAt = financialsUpdatedTime,
    previousClosePrice = when (this) {
        is InvestSecurityStockFragment -> onInvestSecurityStock.previous_close
        is InvestSecurityEtfFragment2 -> onInvestSecurityETF.previous_close
        is OtherInvestSecurityFragment -> null
    },
    showUnlockIcon = showUnlockIcon,
    showFavoriteIcon = showFavoriteIcon,
    unlockExpire = unlockExpire,
    discussion = discussion,
    action = follow?.action,
    impressionCount = impressionCount,
    sentiment = sentiment.bearish_to_bullish,
    subscribeEvents = follow?.notification ?: false,
    stat = stat?.impression ?: 0,
    statTarget = statTarget,
)

/**
 * Reads the market field of the stock or ETF part, and gives null for other fragments.
 */
fun Security.getCountry(): String? {
    return when (this) {
        is InvestSecurityStockFragment -> onInvestSecurityStock.market
        is InvestSecurityEtfFragment2 -> onInvestSecurityETF.market
        is OtherInvestSecurityFragment -> null
    }
}

/**
 * The market value comes from getCountry(), which reads the fragment's market field. Other
 * fragment types map to InvestInfo2.UnknownInfo.
 */
fun Security.toSecurityInfo(): InvestInfo2 {
    // Stock info takes isAdr from the fragment's own is_adr rather than from
    // onInvestSecurityStock. Only stocks carry isAdr and price-to-earnings, and only ETFs carry
    // nav. Both branches take country and country_hq from the same nested part.
    return when (this) {
        is InvestSecurityStockFragment -> InvestInfo2.StockInfo(
            market = getCountry(),
            country = onInvestSecurityStock.country,
            headQuarterCountry = onInvestSecurityStock.country_hq,
            isAdr = is_adr,
            priceToEarn = onInvestSecurityStock.price_to_earning,
            previousClose = onInvestSecurityStock.previous_close,
            marketCap = onInvestSecurityStock.market_cap,
            dividendYield = onInvestSecurityStock.dividend_yield
        )

        is InvestSecurityEtfFragment2 -> InvestInfo2.EtfInfo(
            market = getCountry(),
            country = onInvestSecurityETF.country,
            headQuarterCountry = onInvestSecurityETF.country_hq,
            nav = onInvestSecurityETF.nav,
            previousClose = onInvestSecurityETF.previous_close,
            marketCap = onInvestSecurityETF.market_cap,
            dividendYield = onInvestSecurityETF.dividend_yield
        )

        is OtherInvestSecurityFragment -> InvestInfo2.UnknownInfo
    }
}
