/*
 * Adds, sets up and deletes payment cards for a wallet and reports each stage to a FundView. A
 * card is first turned into a token by the Solvilix client, then stored through WalletRepository,
 * optionally followed by a getFund call, and each successful path ends by reloading the wallet
 * cards. The activity, the view and the CompositeDisposable are fetched through lambdas on every
 * use, so a missing activity or view only skips the UI steps. Repository calls run on the io
 * scheduler, deliver results on the main thread and are added to the shared disposable. Each stage
 * is tagged with a CardAction, which the view receives in showLoading, onDataLoaded and onError.
 */
package com.meltatra.longtunman.common.fund.interactor

import app.base2.BaseActivity
import co.solvilix.android.api.Client
import co.solvilix.android.api.RequestListener
import co.solvilix.android.models.CardParam
import co.solvilix.android.models.Token
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity.CreditCardCreateActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.auth.flow.ErrorDispatcher
import app.feed12.PaymentFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import menu.MenuDialogFragment
import app.wallet.WalletRepository

class FundDefaultInteractor internal constructor(
    private val getActivity: () -> BaseActivity?,
    private val getDisposable: () -> CompositeDisposable,
    private val errDialog: ErrorDispatcher,
    private val getCallback: () -> FundView?,
    private val paymentMethodManager: WalletRepository
) : CardFundInteractor {

    /**
     * One client is created per interactor and reused for every addCard call.
     */
    private val solvilixClient = Client("pkey_YOUR_SOLVILIX_PUBLIC_KEY")

    override fun addCard(cardParam: CardParam, businessId: String?, walletId: String, isPrimary: Boolean) {
        // A failure clears the loading state for SOLVILIX. Success hands over to the FUND_SAVE step.
        getCallback()?.showLoading(true, CardAction.SOLVILIX)
        val request = Token.CreateTokenRequestBuilder(cardParam).build()
        solvilixClient.send(request, object : RequestListener<Token> {
            override fun onRequestSucceed(model: Token) {
                val token = model.id
                // A token without an id stops the flow here, so neither saveCard nor any view
                // callback runs.
                if (token == null) {
                    return
                }
                saveCard(businessId, walletId, token, isPrimary)
            }

            override fun onRequestFailed(throwable: Throwable) {
                handleError(ErrorMapper.toErrorInfo(throwable), CardAction.SOLVILIX)
            }
        })
    }

    // Stores the Solvilix card token, then either makes the new fund primary or reloads the wallet cards.
    fun saveCard(businessId: String?, walletId: String, token: String, isPrimary: Boolean) {
        // With isPrimary true, a full run reports SOLVILIX, then FUND_SAVE, then
        // SET_AS_PRIMARY_FUND, and only the last of these is switched off by handleSuccess.
        getCallback()?.showLoading(true, CardAction.FUND_SAVE)
        val disposed = paymentMethodManager.addCard(businessId, walletId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fund ->
                if (isPrimary) {
                    saveFund(businessId, walletId, fund.id)
                } else {
                    loadPaymentMethod(walletId, CardAction.FUND_SAVE)
                }
            }, { err ->
                handleError(ErrorMapper.toErrorInfo(err), CardAction.FUND_SAVE)
            })
        // Adding the subscription to the shared disposable means that clearing it cancels the
        // request, and then neither result callback runs.
        getDisposable().add(disposed)
    }

    override fun saveFund(businessId: String?, walletId: String, fundId: String) {
        getCallback()?.showLoading(true, CardAction.SET_AS_PRIMARY_FUND)
        // The fund id comes from the fund returned by saveCard. The result of getFund is ignored,
        // and success only triggers the card reload under the same action.
        getDisposable().add(paymentMethodManager.getFund(businessId, fundId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadPaymentMethod(walletId, CardAction.SET_AS_PRIMARY_FUND)
            }, { err ->
                handleError(ErrorMapper.toErrorInfo(err), CardAction.SET_AS_PRIMARY_FUND)
            })
        )
    }

    override fun setPrimaryFund(businessId: String) {
        // This only opens CreditCardCreateActivity for the business; nothing happens when no
        // activity is available.
        getActivity()?.let {
            val intent = CreditCardCreateActivity.createIntent(it, businessId)
            it.startActivity(intent)
        }
    }

    override fun deleteCard(businessId: String?, walletId: String, fundId: String) {
        getActivity()?.let {
            val items = ArrayList<String>()

            items.add(it.getString(R.string.sponsor__action_delete_card_confirm))

            // The menu gets the description, the single confirm item, the title and a color list
            // holding textError, and it is shown under the tag "Card Delete". Deletion only starts
            // once the user picks the confirm item.
            MenuDialogFragment.Factory
                .newInstance(
                    it.getString(R.string.sponsor__action_delete_card_description),
                    true,
                    items.toTypedArray(),
                    DeleteConfirmListener(items, it, this, businessId, walletId, fundId),
                    true,
                    10,
                    it.getString(R.string.sponsor__action_delete_card_title),
                    ArrayList<Int>().apply {
                        add(R.color.textError)
                    }
                ).also { dialog ->
                    dialog.show(it.supportFragmentManager, "Card Delete")
                }
        }
    }

    private fun loadPaymentMethod(walletId: String, mActionType: CardAction) {
        val disposed = paymentMethodManager.getWalletCards(walletId, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The reloaded cards are not passed on, so onDataLoaded always receives a
                    // DataCallback whose paymentFragment is null.
                    val dataCallback = DataCallback(null)
                    this.handleSuccess(dataCallback, mActionType)
                }, { err ->
                    this.handleError(ErrorMapper.toErrorInfo(err), mActionType)
                })
        getDisposable().add(disposed)
    }

    private fun handleError(err: ErrorInfo, actionType: CardAction) {
        // The error dialog needs an activity. The view is still told about the error and the
        // loading state is cleared for the same action.
        getActivity()?.let {
            errDialog.handleError(it, err)
        }
        getCallback()?.onError(err, actionType)
        getCallback()?.showLoading(false, actionType)
    }

    private fun handleSuccess(dataCallback: DataCallback, actionType: CardAction) {
        getCallback()?.onDataLoaded(dataCallback, actionType)
        getCallback()?.showLoading(false, actionType)
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface FundView {
        fun onDataLoaded(data: DataCallback, type: CardAction) {}
        fun onError(err: ErrorInfo, type: CardAction) {}
        fun showLoading(loading: Boolean, type: CardAction) {}
    }

    data class DataCallback (
        val paymentFragment: PaymentFragment?
    )

    class DeleteConfirmListener(
        private val items: ArrayList<String>,
        private val activity: BaseActivity,
        private val interactor: FundDefaultInteractor,
        private val businessId: String?,
        private val walletId: String,
        private val fundId: String)
    : MenuDialogFragment.MenuItemListener {

        /**
         * The selected item is matched by its text against the confirm string, so only that entry
         * calls deleteCard2. Any other index in range does nothing.
         */
        override fun onSelect(index: Int) {
            val item = items[index]
            if (item == activity.getString(R.string.sponsor__action_delete_card_confirm)) {
                // deleteCard2 is private, but this nested class can still reach it through the
                // interactor it holds.
                interactor.deleteCard2(businessId, walletId, fundId)
            }
        }
    }

    private fun deleteCard2(businessId: String?, walletId: String, fundId: String) {
        getCallback()?.showLoading(true, CardAction.DELETE_CARD)
        // Success from getFundName is treated as the end of the delete step, and the cards are
        // then reloaded with DELETE_CARD.
        val disposed = paymentMethodManager
            .getFundName(businessId, fundId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadPaymentMethod(walletId, CardAction.DELETE_CARD)
            }, { err ->
                handleError(
                    ErrorMapper.toErrorInfo(err),
                    CardAction.DELETE_CARD
                )
            })
        getDisposable().add(disposed)
    }
}
