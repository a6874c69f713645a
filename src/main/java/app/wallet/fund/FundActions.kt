/*
 * Implements FundActionsContract by passing each call's account, wallet and fund ids unchanged to
 * CardFundInteractor. Subscribing saves the fund, and unsubscribing calls deleteCard.
 */
package app.wallet.fund

import com.meltatra.longtunman.common.fund.interactor.CardFundInteractor

class FundActions(
    private val fundInteractor: CardFundInteractor
) : FundActionsContract {

    override fun subscribeFund(accountId: String?, walletId: String, fundId: String) {
        fundInteractor.saveFund(accountId, walletId, fundId)
    }

    override fun unsubscribeFund(accountId: String?, walletId: String, fundId: String) {
        fundInteractor.deleteCard(accountId, walletId, fundId)
    }
}
