package app.invest.summary

import app.feed12.InvestSecurityEtfFragment2
import app.feed12.InvestSecurityStockFragment
import app.feed12.OtherInvestSecurityFragment
import app.feed12.Security
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView

/**
 * Returns the country of a stock or ETF security, or null for other types.
 */
fun Security.getSymbol(): String? {
    return when (this) {
        is InvestSecurityStockFragment -> onInvestSecurityStock.country
        is InvestSecurityEtfFragment2 -> onInvestSecurityETF.country
        is OtherInvestSecurityFragment -> null
    }
}

/**
 * Other security types still map, with SecurityInfo.Unknown and a null previous close. A missing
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
        is InvestSecurityStockFragment -> onInvestSecurityStock.previousClose
        is InvestSecurityEtfFragment2 -> onInvestSecurityETF.previousClose
        is OtherInvestSecurityFragment -> null
    },
    showUnlockIcon = showUnlockIcon,
    showFavoriteIcon = showFavoriteIcon,
    unlockExpire = unlockExpire,
    discussion = discussion,
    action = follow?.action,
    impressionCount = impressionCount,
    sentiment = sentiment.value,
    subscribeEvents = follow?.notification ?: false,
    stat = stat?.impression ?: 0,
    statTarget = statTarget,
)

/**
 * Returns the market of a stock or ETF security, or null for other types.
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
 * fragment types map to SecurityInfo.Unknown.
 */
fun Security.toSecurityInfo(): SecurityInfo {
    return when (this) {
        is InvestSecurityStockFragment -> SecurityInfo.Stock(
            market = getCountry(),
            country = onInvestSecurityStock.country,
            headQuarterCountry = onInvestSecurityStock.headQuarterCountry,
            isAdr = isAdr,
            priceToEarn = onInvestSecurityStock.priceToEarn,
            previousClose = onInvestSecurityStock.previousClose,
            marketCap = onInvestSecurityStock.marketCap,
            dividendYield = onInvestSecurityStock.dividendYield
        )

        is InvestSecurityEtfFragment2 -> SecurityInfo.Etf(
            market = getCountry(),
            country = onInvestSecurityETF.country,
            headQuarterCountry = onInvestSecurityETF.headQuarterCountry,
            nav = onInvestSecurityETF.nav,
            previousClose = onInvestSecurityETF.previousClose,
            marketCap = onInvestSecurityETF.marketCap,
            dividendYield = onInvestSecurityETF.dividendYield
        )

        is OtherInvestSecurityFragment -> SecurityInfo.Unknown
    }
}
