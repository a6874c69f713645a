/*
 * Lists a wallet's card and PromptPay funding sources for a paging screen and reports taps on
 * them. createSource fetches the wallet cards on the main thread. mapResponse turns them into a
 * single page with no further pages and also starts loadFundDetail, which subscribes to card
 * updates and pushes each rebuilt list straight into the view state. buildItems maps card and
 * PromptPay items to rows grouped in one section and drops other fund items. A selection of either
 * payment type posts an OpenFundDetailData carrying the current businessId.
 */
package app.fund.detail

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.feed.dao.SyteVanItemContent
import app.feed12.FundItem
import app.feed12.FundItemCardFragmentData
import app.feed12.FundItemPromptpayFragment2
import app.feed12.OtherFundItemFragment
import app.paging.RangeResult
import app.payment.card.BasicPaymentView
import app.payment.card.CardPaymentView
import app.payment3.CardPaymentMethod
import app.payment3.PromptPayPaymentMethod
import app.stat2.SinkManager
import app.wallet.WalletRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import paymentmethod.PaymentMethodListener
import com.meltatra.longtunman.common.base.view.BaseLoadingView.LoadingData
import sponsor.payment.PaymentAdapter.ItemType
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection

class FundDetailViewModel(
    private val fundManager: WalletRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil), PaymentMethodListener {

    /**
     * Observers get one OpenFundDetailData per card or PromptPay selection; setValue here must run
     * on the main thread.
     */
    val actionLiveData = MutableLiveData<OpenFundDetailData>()

    private val loadingState = ComposerItem(
        id = "LOADING",
        type = ItemType.LOADING,
        data = LoadingData("::NoStatTarget::")
    )
    /**
     * Must be set before createSource or loadFundDetail runs, or reading this lateinit property
     * throws.
     */
    lateinit var walletId: String
    var businessId: String? = null
    override fun getPageSize() = 0
    override fun getBaseRequest() = loadingState

    /**
     * Row ids come from each payment's label, and isPrimary comes from isAvailable. An empty
     * result gives an empty array rather than a section with no rows.
     */
    private fun buildItems(response: List<FundItem>): Array<SyteVanItemContent> {
        val resultItems = mutableListOf<ComposerItem>()
        response.forEach {
            when (it) {
                is FundItemCardFragmentData -> {
                    val cardPayment = CardPaymentMethod(it.onFundItemCard.fundItemCardFragment).let { payment ->
                        ComposerItem(
                            id = payment.label,
                            type = ItemType.CARD,
                            data = CardPaymentView.Data(
                                id = payment.label,
                                lastDigits = payment.cardNumber,
                                isPrimary = payment.isAvailable,
                                issuer = payment.cardBrand,
                                statTarget = "::NoStatTarget::",
                            )
                        )
                    }
                    resultItems.add(cardPayment)
                }

                is FundItemPromptpayFragment2 -> {
                    val promptPayPayment =
                        PromptPayPaymentMethod(it.onFundItemPromptpay.fundItemPromptpayFragment).let { payment ->
                            ComposerItem(
                                id = payment.label,
                                type = ItemType.PROMPT_PAY,
                                data = BasicPaymentView.Data(
                                    id = payment.label,
                                    isPrimary = payment.isAvailable,
                                    statTarget = "::NoStatTarget::",
                                )
                            )
                        }
                    resultItems.add(promptPayPayment)
                }
                is OtherFundItemFragment -> {
                    // Other fund items are not listed
                }
            }
        }

        return if (resultItems.isNotEmpty()) {
            arrayOf(
                MenuSection(
                    id = "METHODS_ID",
                    items = resultItems
                )
            )
        } else {
            arrayOf()
        }
    }

    /**
     * Each emission replaces the whole item list in the view state, with isLoading false. Errors
     * are dropped, and the subscription is added to compositeDisposable.
     */
    fun loadFundDetail() {
        compositeDisposable.add(fundManager.observeWalletCards(walletId).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                publishItems(this, response)
            }) { ignoreError(it) })
    }

    companion object {
        private fun mapResponse(
            viewModel: FundDetailViewModel,
            response: RangeResult<FundItem>
        ): PagingViewModel.LoadNextResult {
            // Runs as a side effect of mapping, so each page loaded through createSource also
            // starts observing wallet cards.
            viewModel.loadFundDetail()

            // The whole list comes back as a single page with hasMore set to false.
            return PagingViewModel.LoadNextResult(
                data = viewModel.buildItems(response.result),
                hasMore = false
            )
        }

        private fun publishItems(viewModel: FundDetailViewModel, response: RangeResult<FundItem>) {
            viewModel.getStateLiveData2().setValue(
                PagingViewModel.ViewState(
                    itemList1 = viewModel.buildItems(response.result).toList(),
                    isLoading = false,
                    error = null
                )
            )
        }

        private fun ignoreError(it: Throwable) {
            // Errors are ignored
        }
    }

    /**
     * Results move to the main thread before mapResponse runs, so loadFundDetail and row building
     * happen there.
     */
    override fun createSource() = fundManager.getWalletCards(walletId, isResetting())
        .observeOn(AndroidSchedulers.mainThread()).map {
            mapResponse(this, it)
        }

    override fun onReset() {

    }

    /**
     * Card and PromptPay selections post the same event shape, so the receiver cannot tell from it
     * which type was tapped.
     */
    override fun onCardSelected(fundId: String) {
        actionLiveData.setValue(OpenFundDetailData(
            fundId = fundId,
            businessId = businessId
        ))
    }

    override fun onPromptPaySelected(fundId: String) {
        actionLiveData.setValue(OpenFundDetailData(
            fundId = fundId,
            businessId = businessId
        ))
    }
}
