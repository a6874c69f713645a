/*
 * Shows one coupon purchase row of a payment history list by filling the shared payment history
 * layout from a Data value. updateData writes the formatted coupon count as the title, the modify
 * time and order id as the two detail lines, and the amount with its currency symbol. A tap on the
 * root view goes to handleClick, which hands the paymentId of the data property to the listener.
 * Binding, stat collection and listener wiring are passed to dao calls with this view as the
 * holder.
 */
package app.payment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PaymentHistoryBinding2
import app.stat2.StatTracker.StatTarget
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import format.formatNumber
import app.locale.thai.getCurrencySymbol
import timeformat.formatDateAndTime
import app.analytics5.setDebouncedClickListener
import java.util.Calendar
import java.util.Currency

class CouponPaymentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attributeSet, defStyleAttr),
        DaoDataHolder<CouponPaymentView.Data, CouponPaymentView.CouponListener> {
    /**
     * paymentId is what a tap reports, while orderId is only displayed; couponAmount goes through
     * formatNumber, amount through formatCurrency.
     */
    data class Data(
            val paymentId: String,
            val amount: Double,
            val couponAmount: Int,
            val modifyTime: Calendar,
            val orderId: String,
            val currency: Currency,
            override val statTarget: String
    ) : ViewData

    interface CouponListener {
        fun onPaymentSelected(paymentId: String)
    }

    override var listener: CouponListener? = null

    /**
     * Attached to this layout at construction, so the row's views exist before init runs.
     */
    private val binding = PaymentHistoryBinding2.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var daoId: String = ""

    /**
     * Property initializers and init blocks run in declaration order, so binding is already set
     * here; placing this block above binding would reach a null binding.
     */
    init {
        setupListener()
    }

    /**
     * Only sets text; id is unused and neither data nor daoId is assigned here, so taps stay
     * ignored until data is set elsewhere.
     */
    override fun updateData(id: String, data: Data) {
        binding.titleText.text = resources.getString(R.string.coupon__payment_coupon_amount, data.couponAmount.formatNumber())
        binding.billingDetail1Text.text = data.modifyTime.formatDateAndTime(context, true)
        binding.billingDetail2Text.text =
                resources.getString(R.string.coupon__payment_id, data.orderId)
        // The format string gets the formatted amount first and the currency symbol second.
        binding.amountText.text = context.getString(
                R.string.sponsor__boost_amount_with_currency_symbol,
                data.amount.formatCurrency(),
                data.currency.getCurrencySymbol()
        )
    }

    /* DAOData Holder */

    override fun bindData(viewId: String, data: ViewData) {
        dao.bindData(this, viewId, data)
    }

    override fun statCollectStatTarget(): StatTarget {
        return dao.getStatInfo(this)
    }

    private fun handleClick(v: View) {
        // A tap before data is set returns early, and a null listener drops it through the safe
        // call.
        val dataLocal = data ?: return

        listener?.onPaymentSelected(dataLocal.paymentId)
    }

    private fun setupListener() {
        binding.vRoot.setDebouncedClickListener({ null }, {
            handleClick(it)
        })
    }

    /**
     * Nothing is cleared on recycle, so views keep their last text until updateData runs again.
     */
    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: CouponListener) {
        dao.bindListener(this, listener)
    }
}
