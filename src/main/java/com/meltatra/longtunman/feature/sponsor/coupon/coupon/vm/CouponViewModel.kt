/*
 * Drives a coupon purchase screen for one business. It loads the business with its wallet and lays
 * out profile, coupon balance and a special-deal header. It then pages in active coupon products
 * as numbered price rows, and turns a chosen pricing into billing data for observers. businessId
 * and walletId are lateinit, so they must be assigned before refresh, paging or requestPricing
 * run. A refresh on a started model resets and reloads the header rows, whose success then
 * triggers the product page; subscription tracks only that header load, while pricing requests go
 * to the shared disposables.
 */
package com.meltatra.longtunman.feature.sponsor.coupon.coupon.vm

import app.analytics.EventTracker as ExternalAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import app.base.PagingViewModel
import app.business.data.BusinessRepository as BusinessUtil
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import coupon.CouponRepository as CouponManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import sponsor.deals.DealAdapter as CouponListAdapter
import coupon.widget.AvailableCouponView as CouponBalanceView
import coupon.widget.CouponPriceView as CouponProductItemView
import app.error.ErrorMapper
import app.feed12.CouponProductFragment
import io.reactivex.rxjava3.disposables.Disposable as b_2
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel as ItemGroup
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import context.ContextProvider
import app.stat2.SinkManager
import app.schema.PaymentFor
import app.schema.CouponProductStatus as PlanStatus

class CouponViewModel(
    private val couponManager: CouponManager,
    private val contextProvider: ContextProvider,
    private val businessUtil: BusinessUtil,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Event payload posted through openBillingData. isHandle is the only mutable field and takes
     * part in equals and hashCode, so calling setHandle changes the object's equality and hash.
     * businessId has no getter and shows up only in equality and toString.
     */
    class OpenBillingData(
        private var isHandle: Boolean = false,
        private val businessId: String,
        private val invoiceId: String,
        private val paymentFor: PaymentFor
    ) {
        fun isHandle(): Boolean {
            return isHandle
        }

        fun setHandle(handle: Boolean) {
            isHandle = handle
        }

        fun getInvoiceId(): String {
            return invoiceId
        }

        fun getPaymentFor(): PaymentFor {
            return paymentFor
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenBillingData) return false

            if (isHandle != other.isHandle) return false
            if (businessId != other.businessId) return false
            if (invoiceId != other.invoiceId) return false
            if (paymentFor != other.paymentFor) return false

            return true
        }

        /**
         * Combines the four fields with the usual 31-multiplier scheme, in the same order that
         * equals compares them.
         */
        override fun hashCode(): Int {
            var result = isHandle.hashCode()
            result = 31 * result + businessId.hashCode()
            result = 31 * result + invoiceId.hashCode()
            result = 31 * result + paymentFor.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenBillingData(isHandle=$isHandle, businessId=$businessId, invoiceId=$invoiceId, paymentFor=$paymentFor)"
        }
    }

    /**
     * Holds only the most recent loadCoupons subscription; onReset disposes it.
     */
    private var subscription: b_2? = null
    /**
     * Last business response received by loadCoupons, a null response included.
     */
    private var cachedResponse: BusinessUtil.GetBusinessResult? = null

    override fun getPageSize(): Int = 0

    private val loadingItem: ListItemModel = ListItemModel(
        id = "LOADING",
        type = CouponListAdapter.ItemType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    lateinit var businessId: String
    lateinit var walletId: String
    override fun getBaseRequest() = loadingItem

    private var defaultLimit = 10
    /**
     * On a started model the list is reset and the header rows are loaded again; otherwise the
     * base's retry path is used.
     */
    override fun refresh() {
        if (isStarted()) {
            reset()
            loadCoupons()
        } else {
            retry()
        }
    }

    override fun prependLoadedItems() {
        loadCoupons()
    }

    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        return couponManager.fetchProducts(
            PlanStatus.active
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map { couponResponse ->

                // numbering continues after the coupon items already in the special deal group
                val offset = items.firstOrNull { it.id == "SPECIAL_DEAL_GROUP_ID" }
                    ?.let {
                        (it as? ItemGroup)
                    }?.items
                    ?.count { it.hasContentKey(CouponListAdapter.ItemType.COUPON_PRODUCT_ITEM) } ?: 0


                // Here items still refers to the view model's list, because the local of the same
                // name is declared afterwards. With three coupon rows already in the special deal
                // group, this page's rows get positions 3, 4 and so on.
                val items: Array<EmptyState> = couponResponse?.result.orEmpty().filterIsInstance<CouponProductFragment>()
                    .mapIndexed { index, it ->
                        ListItemModel(
                            id = it.id,
                            type = CouponListAdapter.ItemType.COUPON_PRODUCT_ITEM,
                            data = CouponProductItemView.Data(
                                it.id,
                                (offset + index),
                                it.pricing.id,
                                it.pricing.price_before_discount,
                                it.pricing.price,
                                it.pricing.discount_percent,
                                it.amount,
                                "::NoStatTarget::"
                            )
                        )
                    }.takeIf {
                        // An empty page yields an empty array, so no empty special deal group is
                        // added.
                        it.isNotEmpty()
                    }?.let {
                        // Each non-empty page is wrapped in one group with id
                        // SPECIAL_DEAL_GROUP_ID, the id that the offset lookup above searches for.
                        arrayOf<EmptyState>(
                            ListGroupModel(
                                id = "SPECIAL_DEAL_GROUP_ID",
                                items = it
                            )
                        )
                    } ?: kotlin.run {
                    arrayOf()
                }

                // A null response reports that there are no more pages.
                PagingViewModel.LoadNextResult(
                    items,
                    couponResponse?.hasMore ?: false
                )
            }
    }

    /**
     * Disposing the header load keeps a response still in flight from adding sections after the
     * reset.
     */
    override fun onReset() {
        subscription?.dispose()
    }

    /**
     * Passes forceNetwork and fetchThrough as true on every call; failures are mapped by
     * ErrorMapper and passed to handleError.
     */
    private fun loadCoupons() {
        subscription = businessUtil.fetchBusinessWithWallet(
            businessId = businessId,
            walletId = walletId,
            forceNetwork = true,
            fetchThrough = true
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                cachedResponse = response
                // A null response adds no sections, yet the list is still posted and the product
                // page still requested.
                response?.let { buildSections(it) }
                postValueInternal()
                // The coupon page follows the header rows, as the base's prependLoadedItems loads it.
                loadNextPage()
            }, { throwable ->
                handleError(ErrorMapper.toErrorInfo(throwable))
            })
    }

    /**
     * Appends a profile group, a coupon balance group and a bare special deal header item, in that
     * order, without clearing anything first. It relies on refresh having called reset, or the
     * rows appear twice.
     */
    private fun buildSections(response: BusinessUtil.GetBusinessResult) {

        // The account header uses the stored businessId with the profile name, falling back to an
        // empty string when the name is null.
        response.businessFragment.businessShortFragment.let { profile ->
            items.add(
                ListSectionModel(
                    "PROFILE_GROUP_ID",
                    listOf(
                        ListItemModel(
                            id = "ACCOUNT",
                            type = CouponListAdapter.ItemType.ACCOUNT,
                            data = RenriNexAccountHeaderView.Data(
                                RenriNexAccountHeaderView.BusinessAccount(
                                    businessId,
                                    profile.name ?: ""
                                ),
                                null,
                                true,
                                false,
                                null,
                                "::NoStatTarget::"
                            )
                        )
                    )
                )
            )
        }

        // The remaining coupon count is passed straight through from the business fragment.
        items.add(
            ListSectionModel(
                "COUPON_BALANCE_ID",
                listOf(
                    ListItemModel(
                        id = "COUPON_BALANCE",
                        type = CouponListAdapter.ItemType.COUPON_BALANCE,
                        data = CouponBalanceView.Data(
                            businessId,
                            response.businessFragment.coupon_remaining,
                            "COUPON_BALANCE",
                            "::NoStatTarget::"
                        )
                    )
                )
            )
        )

        // The header is a single item rather than a group. Its title text is resolved from
        // resources through contextProvider each time the sections are built.
        items.add(
            ListItemModel(
                id = "SPECIAL_DEAL_HEADER",
                type = CouponListAdapter.ItemType.SPECIAL_DEAL_HEADER,
                data = SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.getContext()
                            .getString(R.string.coupon__special_deal_title),
                        icon = null
                    ),
                    actionButton = null,
                    statTarget = "::NoStatTarget::"
                )
            )
        )
    }

    /**
     * Fetches the invoice for a pricing of the current business and posts an OpenBillingData with
     * isHandle false and paymentFor coupon. The result is observed on the main thread, where
     * setValue is required.
     */
    fun requestPricing(pricingId: String) {
        val disposable = couponManager.fetchPricing(
            businessId,
            pricingId
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ invoice ->
                openBillingData.setValue(
                    OpenBillingData(
                        isHandle = false,
                        businessId = businessId,
                        invoiceId = invoice!!.id,
                        paymentFor = PaymentFor.coupon
                    )
                )
            }, { throwable ->
                handleError(ErrorMapper.toErrorInfo(throwable))
            })
        // Kept in the base's disposables rather than in subscription, so onReset does not cancel a
        // pricing request.
        disposables.add(disposable)
    }

    /**
     * Observers receive each billing event here and can mark it with setHandle.
     */
    val openBillingData = MutableLiveData<OpenBillingData>()
}
