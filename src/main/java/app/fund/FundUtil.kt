package app.fund

import app.feed12.FundItem
import app.feed12.FundItemCardFragmentData
import app.feed12.FundItemPromptpayFragment2
import app.injection2.ApplicationHolder

/**
 * Which of a wallet's funds can pay an amount: a card from the card gateway's minimum payment, a
 * PromptPay fund from PromptPay's (both from the app's config); other funds pay nothing.
 */
object FundUtil {

    fun isSufficient(fund: FundItem, amount: Double): Boolean {
        val config = ApplicationHolder.application.appConfigProvider.config
        return when (fund) {
            is FundItemCardFragmentData -> amount >= config.minPaymentAmountSolvilix
            is FundItemPromptpayFragment2 -> amount >= config.minPaymentAmountPromptpay
            else -> false
        }
    }

    /** The wallet's default fund, when it can pay the amount. */
    fun defaultFundId(funds: List<FundItem>, amount: Double): String? =
        funds.firstOrNull { it.default && isSufficient(it, amount) }?.id
}
