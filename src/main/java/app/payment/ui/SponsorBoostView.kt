/*
 * Shows one sponsor boost payment row in the same payment history layout used for coupon rows.
 * updateData sets a fixed title string, the modify time, the billing id line and the amount with
 * its currency symbol. A tap on the root view reaches handleClick, which passes the current data's
 * paymentId to the listener. Binding, stat collection and listener setup are delegated to dao
 * calls that take this view.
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
import app.locale.thai.getCurrencySymbol
import timeformat.formatDateAndTime
import app.analytics5.setDebouncedClickListener
import java.util.Calendar
import java.util.Currency

class SponsorBoostView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr),
    DaoDataHolder<SponsorBoostView.Data, SponsorBoostView.BoostListener> {
    /**
     * paymentId is reported on tap; billingId is only shown in the second detail line.
     */
    data class Data(
        val paymentId: String,
        val amount: Double,
        val modifyTime: Calendar,
        val billingId: String,
        val currency: Currency,
        override val statTarget: String
    ) : ViewData

    interface BoostListener {
        fun onPaymentSelected(paymentId: String)
    }

    override var listener: BoostListener? = null

    /**
     * Attached to this view on inflation, and declared before init so it is ready when
     * setupListener runs.
     */
    private val binding = PaymentHistoryBinding2.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var daoId: String = ""

    init {
        setupListener()
    }

    /**
     * Writes text only; it leaves data and daoId unchanged and ignores id.
     */
    override fun updateData(id: String, data: Data) {
        binding.titleText.text = resources.getString(R.string.sponsor__boost_payment_total)
        binding.billingDetail1Text.text = data.modifyTime.formatDateAndTime(context, true)
        binding.billingDetail2Text.text =
            resources.getString(R.string.sponsor__boost_payment_id, data.billingId)
        // The format string takes the formatted amount, then the currency symbol.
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
        // Without data the tap is dropped, and a null listener also drops it.
        val dataLocal = data ?: return

        listener?.onPaymentSelected(dataLocal.paymentId)
    }

    private fun setupListener() {
        binding.vRoot.setDebouncedClickListener({ null }, {
            handleClick(it)
        })
    }

    /**
     * Empty, so recycled rows keep old text until the next updateData.
     */
    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: BoostListener) {
        dao.bindListener(this, listener)
    }
}
