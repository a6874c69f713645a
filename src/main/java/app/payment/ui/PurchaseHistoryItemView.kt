/*
 * A tappable row that shows one purchase record. Its layout is inflated once, and updateData then
 * fills the title, page, date and amount texts from a Data value. A tap on the row sends the
 * payment id of the stored data field to the listener. updateData does not set that field, so taps
 * reach the listener only after the caller has assigned data.
 */
package app.payment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PaymentHistoryBinding2
import app.locale.thai.getCurrencySymbol
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import java.util.Calendar
import java.util.Currency
import timeformat.formatDateAndTime
import app.analytics5.setDebouncedClickListener

class PurchaseHistoryItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<PurchaseHistoryItemView.Data, PurchaseHistoryItemView.Listener> {
    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Listener? = null

    /**
     * Declared before the init block so the binding already exists when setupListener runs.
     * Passing true attaches the inflated layout as a child of this view.
     */
    private val binding = PaymentHistoryBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        setupListener()
    }

    private fun setupListener() {
        binding.vRoot.setDebouncedClickListener({ null }) { handleClick(it) }
    }

    private fun handleClick(view: View) {
        // A tap before data is assigned is ignored, and with no listener it is dropped.
        val data = this.data ?: return
        listener?.onPaymentClick(data.paymentId)
    }

    override fun updateData(id: String, data: Data) {
        // The when covers every MeldeTraType, so a new type will not compile until it gets
        // its own title string.
        binding.titleText.text = when (data.meldeTraType) {
            Data.MeldeTraType.ONE_TIME ->
                resources.getString(R.string.startime__purchase_history_one_time_title, data.meldeTra)
            Data.MeldeTraType.SUBSCRIPTION ->
                resources.getString(R.string.startime__purchase_history_subscription_title, data.meldeTra)
        }
        binding.billingDetail1Text.text = resources.getString(R.string.startime__purchase_history_page, data.pageName)
        binding.billingDetail2Text.text = data.modifyTime.formatDateAndTime(context, true)
        // The number and the symbol fill separate placeholders of one string resource.
        binding.amountText.text = context.getString(R.string.sponsor__boost_amount_with_currency_symbol, data.amount.formatCurrency(), data.currency.getCurrencySymbol())
    }

    /**
     * Nothing is cleared here, because the next updateData call overwrites all four texts.
     */
    override fun onViewRecycled() {}

    interface Listener {
        fun onPaymentClick(paymentId: String)
    }

    /**
     * The view never reads statTarget; it is there because ViewData requires it.
     */
    data class Data(
            val paymentId: String,
            val amount: Double,
            val meldeTraType: MeldeTraType,
            val meldeTra: Int,
            val pageName: String,
            val modifyTime: Calendar,
            val currency: Currency,
            override val statTarget: String
    ) : ViewData {
        enum class MeldeTraType {
            ONE_TIME,
            SUBSCRIPTION
        }
    }
}
