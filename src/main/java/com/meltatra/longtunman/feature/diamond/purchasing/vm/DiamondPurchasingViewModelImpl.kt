/*
 * Builds the list for a diamond purchasing screen. loadItems fetches SKU ids and turns them into
 * diamonds, but only when Google Play services are available. It then lays out a list header and a
 * section of SKU rows, or else one error row, and always ends with a terms row.
 * refreshPurchaseState puts a profile section above that list and starts listening for purchase
 * results; the subscription is kept in the base view model's composite disposable. Clicks on
 * terms, close and a SKU post new event objects to LiveData fields that the screen observes.
 */
package com.meltatra.longtunman.feature.diamond.purchasing.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.meltatra.longtunman.R
import itemtype.ItemTypes
import io.reactivex.rxjava3.schedulers.Schedulers
import diamonditem.GooglePlayErrorItem
import diamonditem.ListHeaderItem
import diamonditem.MessageItem
import diamonditem.ProfileHeaderItem
import diamonditem.SkuItem
import diamonditem.TermsItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import diamond.DiamondDao
import diamond.DiamondManager
import googleplay.GooglePlayServices
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import formatter.StringFormatter
import itemaction.ItemActions
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider
import app.stat2.SinkManager

class DiamondPurchasingViewModelImpl(
    private val diamondManager: DiamondManager,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : FeedBaseViewModel(sinkManager, externalAnalyticsUtil), DiamondPurchasingViewModel, ItemActions {

    /**
     * Each click handler below assigns a fresh event object through value, which LiveData only
     * accepts on the main thread.
     */
    val termsEvents: MutableLiveData<TermsEvent> = MutableLiveData()
    val purchaseEvents: MutableLiveData<PurchaseEvent> = MutableLiveData()
    val closeEvents: MutableLiveData<CloseEvent> = MutableLiveData()

    /**
     * Availability is checked once, on first use, and the cached answer is used for the rest of
     * this view model's life.
     */
    private val featureEnabled by lazy { GooglePlayServices.isAvailable() }

    override var itemCount: Int = 0

    /**
     * Each call inserts one more header section at index 0 and adds one more purchase-results
     * subscription.
     */
    fun refreshPurchaseState(diamondCount: Int) {
        this.addPurchaseHeader(diamondCount)
        this.subscribePurchaseUpdates()
    }

    private fun isFeatureEnabled(): Boolean {
        return this.featureEnabled
    }

    override fun onSetup() {
        // no-op
    }

    /**
     * SKU fetching runs on the io scheduler and everything after it runs on the main thread.
     * hasOldItem is false, so each load returns the whole list. When services are unavailable, an
     * empty array stands in for the query, which leads to the error row below.
     */
    override fun loadItems(): Single<FeedBaseViewModel.Result> {
        return diamondManager.fetchSkuList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { skuList ->
                if (this.isFeatureEnabled()) {
                    fetchDiamonds(skuList)
                } else {
                    Single.just(emptyArray<DiamondDao>())
                }
            }
            .map { diamondList ->
                val contents = mutableListOf<EmptyState>()
                if (diamondList.isNotEmpty()) {
                    contents.add(
                        ListItemModel(
                            "LIST_HEADER",
                            ItemTypes.Type.LIST_HEADER,
                            ListHeaderItem.Data(statTarget = "::NoStatTarget::")
                        )
                    )

                    contents.add(
                        ListSectionModel(
                            id = "DAO_ID_ITEM_LIST",
                            items = diamondList.map {
                                val sku = it.product().productId
                                // Connection status is read again for every row while mapping. A
                                // row is enabled only when the status is the READY constant
                                // itself, compared by reference.
                                val enable =
                                    diamondManager.connection().status() === DiamondManager.Status.READY
                                ListItemModel(
                                    sku,
                                    ItemTypes.Type.SKU_ITEM,
                                    SkuItem.Data(
                                        diamond = it,
                                        enable = enable,
                                        statTarget = "::NoStatTarget::"
                                    )
                                )
                            }
                        )
                    )
                } else {
                    // An empty list while services are available gives diamond__google_not_login;
                    // with services unavailable it gives diamond__google_not_support.
                    val errorStringResId = if (this.isFeatureEnabled()) {
                        R.string.diamond__google_not_login
                    } else {
                        R.string.diamond__google_not_support
                    }
                    contents.add(
                        ListItemModel(
                            id = "GOOGLE_PLAY_ERROR",
                            type = ItemTypes.Type.GOOGLE_PLAY_ERROR,
                            data = GooglePlayErrorItem.ErrorData(
                                errorMessage = contextProvider.context()
                                    .getString(errorStringResId),
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }
                // Appended in both branches, so the terms row is always last.
                contents.add(
                    ListItemModel(
                        "TERMS",
                        ItemTypes.Type.TERMS,
                        TermsItem.Data(statTarget = "::NoStatTarget::")
                    )
                )
                FeedBaseViewModel.Result(
                    contents = contents.toTypedArray(),
                    hasOldItem = false
                )
            }
    }

    private fun addPurchaseHeader(diamondCount: Int) {
        val profile = ListItemModel(
            id = "PROFILE_HEADER",
            type = ItemTypes.Type.PROFILE_HEADER,
            data = ProfileHeaderItem.Data(
                currentCallTime = 0,
                statTarget = "::NoStatTarget::"
            )
        )

        val items = mutableListOf<EmptyState>().apply {
            add(profile)
            // A count of 5 is formatted into diamond__purchasing_not_enough. A count of 0 or less
            // leaves the section holding only the profile header, whose call time is fixed at 0.
            if (diamondCount > 0) {
                add(
                    ListItemModel(
                        "MESSAGE",
                        ItemTypes.Type.MESSAGE,
                        MessageItem.Data(
                            contextProvider.context().getString(
                                R.string.diamond__purchasing_not_enough,
                                StringFormatter.format(diamondCount)
                            ),
                            "::NoStatTarget::"
                        )
                    )
                )
            }
        }

        // Index 0 keeps the header above whatever loadItems produced. refreshList is what makes
        // the inserted section visible.
        this.items().add(0, ListSectionModel("DAO_ID_HEADER", items))

        // trigger an item refresh
        this.refreshList()
    }

    private fun subscribePurchaseUpdates() {
        // The error handler is empty, so an error ends the stream and no further states reach
        // handleState. Holding the disposable in compositeDisposable ties its lifetime to the base
        // view model.
        var updateTask = diamondManager.purchaseResults()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleState(it) }, { })
        this.compositeDisposable().add(updateTask)
    }

    override fun onTermsClick() {
        termsEvents.value = TermsEvent()
    }

    override fun onCloseClick() {
        closeEvents.value = CloseEvent()
    }

    /**
     * No purchase starts here. The diamond is posted so an observer that has an Activity can pass
     * it to onPurchase, which hands it to diamondManager.purchase.
     */
    override fun onPurchaseClick(diamondDao: DiamondDao) {
        purchaseEvents.value = PurchaseEvent(diamond = diamondDao)
    }

    override fun onPurchase(activity: Activity, diamondDao: DiamondDao) {
        diamondManager.purchase(activity, diamondDao)
    }

    /**
     * When supported, the query runs at once. Otherwise it waits for the first false from
     * purchaseStateChanges and then queries. If that stream completes without a false,
     * Single.fromObservable fails with NoSuchElementException. If it never emits one, the load
     * never finishes.
     */
    private fun fetchDiamonds(skus: Array<String>): Single<Array<DiamondDao>> {
        return if (diamondManager.isSupported()) {
            diamondManager.queryDiamonds(skus)
        } else {
            // wait for the first false state before querying
            Single.fromObservable(
                diamondManager.purchaseStateChanges()
                    .filter { !it }
                    .take(1L)
            )
                .flatMap { diamondManager.queryDiamonds(skus) }
        }
    }
}
