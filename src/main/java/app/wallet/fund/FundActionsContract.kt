package app.wallet.fund

import app.wallet.view.DeleteCardView
import app.wallet.view.SetPrimaryView

/**
 * What a fund screen's rows ask of it: saving a fund to a wallet as its primary one (the set-as-primary row), or
 * removing it (the delete row).
 */
interface FundActionsContract : SetPrimaryView.SetPrimaryListener, DeleteCardView.DeleteListener {
    fun subscribeFund(accountId: String?, walletId: String, fundId: String)

    fun unsubscribeFund(accountId: String?, walletId: String, fundId: String)

    override fun onSetPrimary(businessId: String?, walletId: String, cardId: String) = subscribeFund(businessId, walletId, cardId)

    override fun onDelete(businessId: String?, walletId: String, cardId: String) = unsubscribeFund(businessId, walletId, cardId)
}
