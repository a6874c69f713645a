/*
 * Loads a wallet's payment methods through FundManager and turns them into list entries for a fund
 * picker. A page load fetches funds for walletId at the next cursor. Then, on the main thread, it
 * starts a live observation whose updates replace the whole list. Both paths share mapResponse,
 * which keeps only card and PromptPay methods and puts them in one section. Picking a fund posts
 * its id, with sourceId, to resultLiveData.
 */
package com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.vm

import app.analytics.ExternalAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import fund.FundManager
import fundadapter.FundAdapter
import fundlist.FundListViewModel
import fundresult.FundSelectedResult
import fundview.CardFundView
import fundview.PromptPayFundView
import app.payment3.CardPaymentMethod
import graphql.OtherPaymentMethod
import app.payment3.PaymentMethod
import app.payment3.PromptPayPaymentMethod
import io.reactivex.android.schedulers.AndroidSchedulers
import listmodel.ItemModel
import listmodel.SectionModel
import app.adapter3.ListEntry
import payment.CardMethodData
import payment.PromptPayMethodData
import app.stat2.SinkManager
import app.base.BaseListViewModel

/**
 * ViewModel for the BDIT fund list.
 */
class BditFundListVM(
    private val fundManager: FundManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), FundListViewModel {

    /**
     * The caller observes this; each selection or details tap posts a new result here.
     */
    override val resultLiveData = MutableLiveData<FundSelectedResult>()

    /**
     * Must be set before the first load, because buildLoadSingle and loadFundList both read it and
     * an unset lateinit throws.
     */
    lateinit var walletId: String

    /**
     * Passed unchanged into each FundSelectedResult, and stays null if the caller never sets it.
     */
    var sourceId: String? = null

    override val limit: Int = 0
    override val loadingItem = ItemModel(
        id = "LOADING",
        type = FundAdapter.ViewType.LOADING,
        metadata = BaseLoadingView.LoadingData(statTarget = "::NoStatTarget::")
    )

    override fun buildLoadSingle() =
        fundManager.getFunds(walletId, getNextCursor())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Runs on the main thread after each page fetch succeeds, so every successful load
                // starts one more observeFunds subscription.
                loadFundList()
                BaseListViewModel.LoadResult(
                    mapResponse(it.items),
                    false
                )
            }

    // Listens for fund list updates and pushes them to the list.
    override fun loadFundList() {
        // The empty error handler swallows update errors, so a failed stream leaves the last
        // posted list on screen.
        val disposable = fundManager.observeFunds(walletId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    getBaseLiveData().postValue(
                        BaseListViewModel.ListUpdate(mapResponse(it.items).toList(), null, false)
                    )
                },
                {}
            )
        // Kept in the base class bag alongside the view model's other subscriptions.
        getDisposableBag().add(disposable)
    }

    override fun onReset() = Unit

    override fun onFundSelected(fundId: String) {
        resultLiveData.postValue(FundSelectedResult(fundId = fundId, sourceId = sourceId))
    }

    override fun onFundDetailsClicked(fundId: String) {
        // Posts exactly what onFundSelected posts, so the caller cannot tell a details tap from a
        // selection.
        resultLiveData.postValue(FundSelectedResult(fundId = fundId, sourceId = sourceId))
    }

    /**
     * Maps card and PromptPay methods to items in response order and drops OtherPaymentMethod
     * entries; for example, [card, other, promptPay] gives one METHODS_ID section with two items.
     */
    private fun mapResponse(response: List<PaymentMethod>): Array<ListEntry> {
        val items = ArrayList<ItemModel>()
        for (method in response) {
            when (method) {
                is CardPaymentMethod -> {
                    val card = CardMethodData(method.fragments.cardFragment)
                    items.add(
                        ItemModel(
                            id = card.id,
                            type = FundAdapter.ViewType.CARD,
                            metadata = CardFundView.Data(
                                number = card.number,
                                isSelected = card.isSelected,
                                brand = card.brand,
                                id = card.id,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }
                is PromptPayPaymentMethod -> {
                    val promptPay = PromptPayMethodData(method.fragments.promptPayFragment)
                    items.add(
                        ItemModel(
                            id = promptPay.id,
                            type = FundAdapter.ViewType.PROMPT_PAY,
                            metadata = PromptPayFundView.Data(
                                isSelected = promptPay.isSelected,
                                id = promptPay.id,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }
                is OtherPaymentMethod -> Unit
            }
        }

        // With no supported methods, including an empty response, no section is returned at all
        // rather than an empty one.
        return when {
            items.isNotEmpty() -> arrayOf(SectionModel("METHODS_ID", items))
            else -> emptyArray()
        }
    }
}
