/*
 * Builds a paged coupon purchase list and starts a coupon purchase. When the base class asks for
 * items to prepend, it loads the business with its wallet. On success it appends an account
 * header, a coupon balance group and a special deal header, and only then pages active coupon
 * products into a hidden group after them. purchaseCoupon fetches pricing for a chosen pricing id
 * and posts an OpenBillingData on refreshEvent. Both businessId and walletId must be assigned
 * before any load or purchase.
 */
package app.coupon

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.business.BusinessUtil
import context.ContextProvider
import app.error.ErrorMapper
import app.feed.dao.GroupDao
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import app.schema.CouponProductStatus
import app.schema.PaymentFor
import app.stat2.SinkManager
import app.wallet.getCouponBalance
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import coupon.CouponRepository
import coupon.widget.AvailableCouponView
import coupon.widget.CouponPriceView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import sponsor.deals.DealAdapter.ItemType

class CouponPurchaseViewModel(
    private val couponManager: CouponRepository,
    private val contextProvider: ContextProvider,
    private val businessUtil: BusinessUtil,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {


    /**
     * Lateinit, so any load or purchase that runs before this is assigned throws instead of using
     * an empty id.
     */
    lateinit var businessId: String
    lateinit var walletId: String

    /**
     * One shared instance, returned by getBaseRequest every time the base class asks for its
     * loading row.
     */
    private val loadingState7 =
        ComposerItem(
            "LOADING",
            ItemType.LOADING,
            BaseLoadingView.LoadingData("::NoStatTarget::")
        )

    /**
     * Holds only the billing load so onReset can cancel it; purchase requests go to the composite
     * disposable instead.
     */
    private var subscription: Disposable? = null
    private var pageSize = 10
    /**
     * getPageSize returns this value, and nothing in this class changes it from 0.
     */
    private var pageLimit = 0

    /**
     * The order matters: header items must be in items before loadNextPage, so the first product
     * page is appended below them.
     */
    private fun BusinessUtil.BusinessWithWallet.applyBusinessData() {
        businessData = this
        accountAdapter(this)
        loadNextPage()
    }

    private fun Throwable.showBillingError() {
        showError(ErrorMapper.toErrorInfo(this))
    }

    /**
     * Results are moved to the main thread because the success path mutates items and the error
     * path shows an error.
     */
    private fun loadBillingData() {
        subscription =
            businessUtil.fetchBusinessWithWallet(businessId, walletId, true, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.applyBusinessData()
                }, {
                    it.showBillingError()
                })
    }

    private var businessData: BusinessUtil.BusinessWithWallet? = null

    /**
     * Appends three entries on every call, and nothing removes them first, so callers reset before
     * reloading. A null business name becomes an empty string.
     */
    private fun accountAdapter(businessData: BusinessUtil.BusinessWithWallet) {
        val businessFragment = businessData.business.config
        val accountName = businessFragment.name ?: ""

        items.add(
            MenuSection(
                "PROFILE_GROUP_ID", listOf(
                    ComposerItem(
                        "ACCOUNT", ItemType.ACCOUNT, RenriNexAccountHeaderView.Data(
                            RenriNexAccountHeaderView.Account(businessId, accountName),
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

        items.add(
            MenuSection(
                "COUPON_BALANCE_ID", listOf(
                    ComposerItem(
                        "COUPON_BALANCE",
                        ItemType.COUPON_BALANCE,
                        AvailableCouponView.Data(
                            businessId = businessId,
                            couponBalance = getCouponBalance(businessData.business),
                            qrCodeString = "COUPON_BALANCE",
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            )
        )

        // The header is a plain item, not a group. Products arrive later in their own group with
        // the id SPECIAL_DEAL_GROUP_ID.
        items.add(
            ComposerItem(
                "SPECIAL_DEAL_HEADER", ItemType.SPECIAL_DEAL_HEADER,
                SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.Text(
                        contextProvider.context.getString(R.string.coupon__special_deal_title),
                        icon = null
                    ),
                    action = null,
                    statTarget = "::NoStatTarget::"
                )
            )
        )
    }


    /**
     * Nothing is prepended directly here: header items and the first page appear only after the
     * billing fetch succeeds.
     */
    override fun prependLoadedItems() {
        loadBillingData()
    }

    override fun createSource(): Single<PagingViewModel.LoadNextResult> =
        couponManager.fetchProducts(CouponProductStatus.active)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Continue numbering after the products already shown in the special deal group
                var specialDealSectionIndex = 0
                items.find { it.id == "SPECIAL_DEAL_GROUP_ID" }
                    ?.let {
                        // If the found entry is not a GroupDao, the count stays 0. For example, a
                        // group already holding 3 product items gives a new page of 2 products the
                        // indices 3 and 4.
                        val section = it as? GroupDao
                        section?.items?.forEach { item ->
                            if (item.hasContentKey(ItemType.COUPON_PRODUCT_ITEM)) {
                                specialDealSectionIndex = specialDealSectionIndex.inc()
                            }
                        }
                    }

                // Each product becomes a price row keyed by its product id, carrying its pricing
                // id so a purchase can be started from it.
                val result = it.result.mapIndexed { index, product ->
                    ComposerItem(
                        product.id,
                        ItemType.COUPON_PRODUCT_ITEM,
                        CouponPriceView.Data(
                            product.id,
                            specialDealSectionIndex + index,
                            product.pricing.pricingId,
                            product.pricing.price,
                            product.pricing.discountedPrice,
                            product.pricing.discountPercent,
                            product.amount,
                            "::NoStatTarget::"
                        )
                    )
                }

                // An empty page adds no group at all, not an empty one, while hasMore is still
                // passed through to the base class.
                PagingViewModel.LoadNextResult(
                    if (result.isNotEmpty()) arrayOf(
                        HiddenGroup(
                            "SPECIAL_DEAL_GROUP_ID",
                            result
                        )
                    ) else emptyArray(), it.hasMore
                )
            }

    override fun getBaseRequest(): ComposerItem {
        return loadingState7
    }


    override fun getPageSize(): Int {
        return pageLimit
    }

    override fun onReset() {
        subscription?.dispose()
    }

    /**
     * Once started, the list is reset and rebuilt from the billing fetch, which re-adds the
     * headers and restarts paging. Otherwise the base retry path runs.
     */
    override fun refresh() {
        if (isStarted()) {
            reset()
            loadBillingData()
        } else {
            retry()
        }
    }

    /**
     * isHandle is the only mutable field and starts false. The other fields come from the purchase
     * request and its pricing response.
     */
    data class OpenBillingData(
        var isHandle: Boolean = false,
        val businessId: String,
        val invoiceId: String,
        val paymentFor: PaymentFor
    )

    val refreshEvent = MutableLiveData<OpenBillingData>()

    /**
     * The id of the fetched pricing becomes invoiceId. The request is tracked by the composite
     * disposable, so onReset does not cancel it.
     */
    fun purchaseCoupon(pricingId: String) {
        getCompositeDisposable().add(
            couponManager.fetchPricing(businessId, pricingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshEvent.value =
                        OpenBillingData(
                            businessId = businessId,
                            invoiceId = it.id,
                            paymentFor = PaymentFor.coupon
                        )
                }, {
                    it.showPurchaseError()
                })
        )
    }

    /**
     * Uses the same ErrorMapper conversion as billing load failures, so both reach showError in
     * the same form.
     */
    private fun Throwable.showPurchaseError() {
        showError(ErrorMapper.toErrorInfo(this))
    }
}
