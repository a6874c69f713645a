/*
 * Shows a business management panel: an account header, buttons for info, roles, star time and
 * coupon, a payment-method row and a payment-history row. renderData sets visibility from
 * canManage and the business type. This view is itself a DataView and owns a BusinessBrareNix.
 * When window visibility changes, the view hands itself to that watcher. For managers, the watcher
 * follows the wallet's funding items and writes the chosen payment method into the data in place.
 * It then calls back so the view can redraw.
 */
package com.meltatra.longtunman.feature.sponsor.boost.manager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.analytics5.ClickTracker
import app.binding.SyteVanPersonalBusinessBinding
import app.feed12.FundItemCardFragmentData
import app.feed12.FundItemPromptpayFragment2
import app.feed12.OtherFundItemFragment
import app.injection2.ApplicationHolder
import app.payment3.CardPaymentMethod
import app.payment3.PaymentMethod
import app.payment3.PromptPayPaymentMethod
import app.schema.Id
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class SyteVanBusinessView : RelativeLayout, DaoDataHolder<SyteVanBusinessView.BusinessViewData, SyteVanBusinessView.BusinessViewListener>, DataView {
    private val binding: SyteVanPersonalBusinessBinding =
        SyteVanPersonalBusinessBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The payment-method view is configured once, before any data is bound.
        binding.paymentMethodView.config = PaymentMethodView.Config(18f, false)
        setupClickListeners()
    }

    override var listener: BusinessViewListener? = null

    private fun setupClickListeners() {
        // Each button gets a debounced listener with a null tag; most handlers ignore the click
        // while data is null.
        ClickTracker.setDebouncedClickListener(binding.btnBusinessInfo, this::businessInfoTag, this::handleBusinessInfoClick)
        ClickTracker.setDebouncedClickListener(binding.btnBusinessRoles, this::businessRolesTag, this::handleBusinessRolesClick)
        ClickTracker.setDebouncedClickListener(binding.btnStarTime, this::starTimeTag, this::handleStarTimeClick)
        ClickTracker.setDebouncedClickListener(binding.btnCoupon, this::couponTag, this::handleCouponClick)
        ClickTracker.setDebouncedClickListener(binding.vPaymentMethodLayout, this::paymentMethodTag, this::handlePaymentMethodClick)
        ClickTracker.setDebouncedClickListener(binding.vPaymentHistoryLayout, this::paymentHistoryTag, this::handlePaymentHistoryClick)
    }

    private fun businessInfoTag(): String? = null

    private fun handleBusinessInfoClick(v: View) {
        data?.also {
            listener?.onBusinessInfoClick(it.businessId)
        }
    }

    private fun paymentHistoryTag(): String? = null

    private fun handlePaymentHistoryClick(v: View) {
        data?.also {
            listener?.onPaymentHistoryClick(it.businessId)
        }
    }

    private fun businessRolesTag(): String? = null

    private fun handleBusinessRolesClick(v: View) {
        data?.also {
            listener?.onBusinessRolesClick(it.businessId)
        }
    }

    private fun starTimeTag(): String? = null

    private fun handleStarTimeClick(v: View) {
        data?.also {
            listener?.onStarTimeClick(it.businessId)
        }
    }

    private fun couponTag(): String? = null

    private fun handleCouponClick(v: View) {
        data?.also {
            listener?.onCouponClick(it.businessId)
        }
    }

    private fun paymentMethodTag(): String? = null

    private fun handlePaymentMethodClick(v: View) {
        // Unlike the other handlers, this one does not need data, so it fires even before anything
        // is bound.
        listener?.onPaymentMethodClick()
    }

    interface BusinessViewListener {
        fun onBusinessRolesClick(businessId: String)
        fun onPaymentHistoryClick(businessId: String)
        fun onStarTimeClick(businessId: String)
        fun onCouponClick(businessId: String)
        fun onBusinessInfoClick(businessId: String)
        fun onPaymentMethodClick()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override var daoId: String = ""
    override var data: BusinessViewData? = null
    /**
     * Created with the view; attachView on this watcher is driven from onWindowVisibilityChanged.
     */
    override var brareNix: DataWatcher? = BusinessBrareNix()

    override fun updateData(id: String, data: SyteVanBusinessView.BusinessViewData) {
        renderData(id, data)
    }

    fun renderData(id: String, data: BusinessViewData) {
        // The header child view is bound under the same id as this view.
        binding.vSyteVanPersonalBusinessAccount.bindAndNotify(id, data.businessAccountViewData)

        // GONE rather than INVISIBLE, so non-managers lose the space of coupon, star time and
        // payment-method rows.
        binding.btnCoupon.visibility = if (data.canManage) View.VISIBLE else View.GONE
        binding.btnStarTime.visibility = if (data.canManage) View.VISIBLE else View.GONE
        binding.vPaymentMethodLayout.visibility = if (data.canManage) View.VISIBLE else View.GONE

        // Reads paymentMethod at render time, so a value replaced by the watcher shows up on the
        // next render; the id passed is always empty.
        binding.paymentMethodView.bindData("", data.paymentMethod)

        // Roles are hidden only for Id.personal; any other business type shows the button.
        binding.btnBusinessRoles.visibility = if (data.businessAccountViewData.businessType == Id.personal) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // super runs first, then the watcher receives this view and the new visibility value.
        brareNix?.attachView(this, visibility)
    }

    /**
     * Nothing is forwarded on recycle, unlike the author row.
     */
    override fun onViewRecycled() {}

    /**
     * _paymentMethod is a constructor property, so equals, hashCode and copy use its current
     * value, which changes after updatePaymentMethod.
     */
    data class BusinessViewData(
            val businessId: String,
            val businessAccountViewData: SyteVanPersonalBusinessAccountView.BusinessAccountData,
            val canManage: Boolean,

            val walletId: String,
            private var _paymentMethod: PaymentMethodView.Data,

            override val statTarget: String
    ) : ViewData {
        val paymentMethod: PaymentMethodView.Data
            get() = _paymentMethod

        /**
         * Mutates the shared object in place so the view holding the same instance sees the new
         * method without rebinding.
         */
        fun updatePaymentMethod(paymentMethod: PaymentMethodView.Data) {
            _paymentMethod = paymentMethod
        }
    }

    class BusinessBrareNix : DataWatcher() {
        // True when the business or wallet changed and the view has to be refreshed.
        override fun areDataEqual(newData: ViewData, data2: ViewData?): Boolean {
            val data = newData as? BusinessViewData
            val oldData = data2 as? BusinessViewData
            // Same businessId with a changed walletId gives true; both unchanged gives false;
            // missing old data gives true.
            return data == null
                    || data.businessId != oldData?.businessId
                    || data.walletId != oldData?.walletId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val currentData = viewData as? BusinessViewData
            // Non-managers get no subscription, matching the payment row being hidden for them.
            if (currentData != null && currentData.canManage) {
                return ApplicationHolder.getApplication().fundManager.get().observeWalletCards(currentData.walletId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result ->
                                    val wallets = result.result.map {
                                        // OtherFundItemFragment maps to null and is dropped by
                                        // filterNotNull, leaving only card and PromptPay methods.
                                        when (it) {
                                            is FundItemCardFragmentData -> CardPaymentMethod(it.onFundItemCard.fundItemCardFragment)
                                            is FundItemPromptpayFragment2 -> PromptPayPaymentMethod(it.onFundItemPromptpay.fundItemPromptpayFragment)
                                            is OtherFundItemFragment -> null
                                        }
                                    }.filterNotNull()
                                    // The first available payment method is shown; only cards carry display details.
                                    val selectedPayment: PaymentMethod? = wallets.firstOrNull { it.isAvailable() }
                                    // With [available PromptPay, available card], PromptPay is
                                    // chosen and stored as Data(null, null, statTarget); with no
                                    // available item the same empty data is stored.
                                    currentData.updatePaymentMethod(
                                            when (selectedPayment) {
                                                is CardPaymentMethod -> PaymentMethodView.Data(selectedPayment.cardNumber, selectedPayment.cardBrand, currentData.statTarget)
                                                else -> PaymentMethodView.Data(null, null, currentData.statTarget)
                                            }
                                    )

                                    // Called after the mutation so any redraw reads the new
                                    // payment method.
                                    updateCallback()
                                },
                                { }
                        )
            }
            // Reached when the data is not BusinessViewData or canManage is false.
            return null
        }
    }
}
