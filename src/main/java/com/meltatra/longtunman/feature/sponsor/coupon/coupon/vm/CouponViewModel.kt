package com.meltatra.longtunman.feature.sponsor.coupon.coupon.vm

import app.analytics.ExternalAnalyticsUtil
import androidx.lifecycle.c0_2
import app.base.BaseListViewModel
import app.business.data.BusinessRepository as BusinessUtil
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import coupon.CouponManager
import couponlist.CouponListAdapter
import couponview.CouponBalanceView
import couponview.CouponProductItemView
import app.error.ErrorMapper
import ih0.m_2
import lh0.b_2
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel as ItemGroup
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import context.ContextProvider
import app.stat2.SinkManager
import app.schema.PaymentFor
import type.PlanStatus
import wallet.WalletUtil

class CouponViewModel(
    private val couponManager: CouponManager,
    private val contextProvider: ContextProvider,
    private val businessUtil: BusinessUtil,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * isHandle is mutable and is part of equals and hashCode, so setHandle changes both. Don't
     * keep an instance in a hashed collection across that call.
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

            // isHandle is compared too, so a handled and an unhandled copy of the same invoice are
            // not equal.
            if (isHandle != other.isHandle) return false
            if (businessId != other.businessId) return false
            if (invoiceId != other.invoiceId) return false
            if (paymentFor != other.paymentFor) return false

            return true
        }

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

    private var subscription: b_2? = null
    private var cachedResponse: BusinessUtil.BusinessData? = null

    override val pageSize: Int = 0

    override val loadingItem: ListItemModel = ListItemModel(
        id = "LOADING",
        type = CouponListAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    /**
     * Both must be set before reload, loadHeader or requestPricing runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var businessId: String
    lateinit var walletId: String

    private var defaultLimit = 10
    /**
     * buildSections appends to itemList, so a full reload clears first. Otherwise the profile,
     * balance and header rows would be duplicated.
     */
    override fun reload() {
        if (needsFullReload()) {
            clear()
            loadCoupons()
        } else {
            refreshItems()
        }
    }

    /**
     * Header rows come from the business data, not from the coupon pages.
     */
    override fun loadHeader() {
        loadCoupons()
    }

    /**
     * Only active coupons are requested. The offset below keeps item numbering continuous across
     * pages.
     */
    override fun loadData(): m_2<BaseListViewModel.LoadResult> {
        return couponManager.getCoupons(
            planStatus = PlanStatus.active
        )
            .observeOn(kh0.a_2.a())
            .map { couponResponse ->

                // numbering continues after the coupon items already in the special deal group
                val offset = itemList.firstOrNull { it.id == "SPECIAL_DEAL_GROUP_ID" }
                    ?.let {
                        (it as? ItemGroup)
                    }?.items
                    ?.count { it.hasType(CouponListAdapter.ViewType.COUPON_PRODUCT_ITEM) } ?: 0


                // Example: with 3 coupon items already in the group, this page is numbered 3, 4, 5
                // and so on.
                val items: Array<EmptyState> = couponResponse.items
                    .mapIndexed { index, it ->
                        ListItemModel(
                            id = it.id,
                            type = CouponListAdapter.ViewType.COUPON_PRODUCT_ITEM,
                            data = CouponProductItemView.Data(
                                it.id,
                                (offset + index),
                                it.pricing.name,
                                it.pricing.price,
                                it.pricing.regularPrice,
                                it.pricing.credit,
                                it.discount,
                                "::NoStatTarget::"
                            )
                        )
                    }.takeIf {
                        // An empty page adds no group at all rather than an empty special deal
                        // group.
                        it.isNotEmpty()
                    }?.let {
                        arrayOf<EmptyState>(
                            ListGroupModel(
                                id = "SPECIAL_DEAL_GROUP_ID",
                                items = it
                            )
                        )
                    } ?: kotlin.run {
                    arrayOf()
                }

                // Paging stops when the response reports no more coupons.
                BaseListViewModel.LoadResult(
                    items = items,
                    hasMore = couponResponse.hasMore
                )
            }
    }

    /**
     * Only the business load is tracked here. Invoice requests are added to disposables instead.
     */
    override fun onCleanUp() {
        subscription?.dispose()
    }

    private fun loadCoupons() {
        subscription = businessUtil.loadBusiness(
            businessId = businessId,
            walletId = walletId,
            reloadPackage = true,
            loadPosts = true
        )
            .observeOn(kh0.a_2.a())
            .subscribe({ response ->
                cachedResponse = response
                // Sections are appended after whatever itemList already holds, so it must be
                // cleared first when a fresh list is wanted.
                buildSections(response)
                notifyDataChanged()
            }, { throwable ->
                showError(ErrorMapper.map(throwable))
            })
    }

    private fun buildSections(response: BusinessUtil.BusinessData) {

        // A null profile name is shown as an empty string.
        response.detail.profile.let { profile ->
            itemList.add(
                ListSectionModel(
                    "PROFILE_GROUP_ID",
                    listOf(
                        ListItemModel(
                            id = "ACCOUNT",
                            type = CouponListAdapter.ViewType.ACCOUNT,
                            model = RenriNexAccountHeaderView.ViewData(
                                RenriNexAccountHeaderView.AccountData(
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

        itemList.add(
            ListSectionModel(
                "COUPON_BALANCE_ID",
                listOf(
                    ListItemModel(
                        id = "COUPON_BALANCE",
                        type = CouponListAdapter.ViewType.COUPON_BALANCE,
                        model = CouponBalanceView.Data(
                            businessId,
                            WalletUtil.getCouponBalance(response.detail),
                            "COUPON_BALANCE",
                            "::NoStatTarget::"
                        )
                    )
                )
            )
        )

        // The header is a plain item. The coupon rows arrive separately from loadData in the
        // SPECIAL_DEAL_GROUP_ID group.
        itemList.add(
            ListItemModel(
                id = "SPECIAL_DEAL_HEADER",
                type = CouponListAdapter.ViewType.SPECIAL_DEAL_HEADER,
                data = SectionHeaderView.ViewData(
                    model = SectionHeaderView.ViewData.Content.Text(
                        title = contextProvider.getContext()
                            .getString(R.string.coupon__special_deal_title),
                        backgroundColor = null
                    ),
                    paddingVertical = null,
                    statTarget = "::NoStatTarget::"
                )
            )
        )
    }

    /**
     * Creates an invoice for the chosen pricing and publishes it as coupon billing data with
     * isHandle false. Failures go to showError.
     */
    fun requestPricing(pricingId: String) {
        val disposable = couponManager.createInvoice(
            businessId = businessId,
            pricingId = pricingId
        ).observeOn(kh0.a_2.a())
            .subscribe({ invoice ->
                openBillingData.setValue(
                    OpenBillingData(
                        isHandle = false,
                        businessId = businessId,
                        invoiceId = invoice.id,
                        paymentFor = PaymentFor.coupon
                    )
                )
            }, { throwable ->
                showError(ErrorMapper.map(throwable))
            })
        disposables.add(disposable)
    }

    val openBillingData = c0_2<OpenBillingData>()
}
