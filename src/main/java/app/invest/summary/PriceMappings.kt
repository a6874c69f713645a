/*
 * Extracts a previous close price from financials fragments and pairs it with the update time.
 */
package app.invest.summary

import app.feed12.FinancialsETFFinancialsFragment
import app.feed12.FinancialsStockFragment
import app.feed12.InvestFinancials
import app.feed12.OnFinancialsPreviousClose
import app.feed12.OtherFinancialsFragment
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice

fun OnFinancialsPreviousClose.toPrice(): Double? = when (this) {
    is FinancialsETFFinancialsFragment -> onFinancialsETF.previous_close
    is FinancialsStockFragment -> onFinancialsStock.previous_close
    is OtherFinancialsFragment -> null
}

fun InvestFinancials.toPreviousClosePrice(): PreviousClosePrice? {
    // A missing price here, or a missing financialsUpdatedTime below, returns null from the
    // function before any PreviousClosePrice is built.
    val price = financials?.financialsFragment?.toPrice()?.toDouble() ?: return null
    return PreviousClosePrice(
        financialsUpdatedTime = financialsUpdatedTime ?: return null,
        previousClose = price
    )
}
