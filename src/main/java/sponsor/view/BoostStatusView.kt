/*
 * Shows the billing status of a boost payment, with the billing date and an optional
 * payment-method row, inside a layout it inflates into itself. A call to updateData or bindItem
 * first renders the status texts and date, then shows or hides the payment-method section. None of
 * these methods writes the Data into the data property. The payment-method child is configured
 * once at construction, before any bind.
 */
package sponsor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.schema.PaymentStatus
import app.brarenix.ViewData
import app.binding.PaymentDetailStatusBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import dao.DaoDataHolder
import java.util.Calendar
import timeformat.formatDateAndTime

class BoostStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), DaoDataHolder<BoostStatusView.Data, Any> {

    override var daoId: String = ""
    override var listener: Any? = null
    override var data: Data? = null

    private val binding: PaymentDetailStatusBinding = PaymentDetailStatusBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Set once here, before any bindData call, so every later bind of the child view runs with
        // this 12f, false configuration.
        binding.tvPaymentMethod.config = PaymentMethodView.Config(12f, false)
    }

    fun bindItem(id: String, data: Data) {
        // The two render steps touch separate views, so their order does not change the result.
        renderBillingStatus(data)
        renderPaymentMethod(id, data)
    }

    override fun onViewRecycled() {
        // no-op
    }

    private fun renderPaymentMethod(id: String, data: Data) {
        // A null value hides the whole vPaymentMethod container, so a reused view shows no payment
        // method from an earlier item.
        if (data.paymentMethodData != null) {
            binding.vPaymentMethod.visibility = View.VISIBLE
            binding.tvPaymentMethod.bindData(id, data.paymentMethodData)
        } else {
            binding.vPaymentMethod.visibility = View.GONE
        }
    }

    private fun renderBillingStatus(data: Data) {
        // For any status other than pending_payment or paid, the branch changes nothing: the
        // status text and date visibility stay as the last bind left them.
        when (data.status) {
            PaymentStatus.pending_payment -> {
                binding.tvBillingPendingInvoiceStatus.text = context.getString(R.string.sponsor__boost_status_unpaid)
                binding.tvBillingDateLabel.visibility = View.GONE
                binding.tvBillingDate.visibility = View.GONE
            }
            PaymentStatus.paid -> {
                binding.tvBillingPendingInvoiceStatus.text = context.getString(R.string.sponsor__boost_status_paid)
                binding.tvBillingDateLabel.visibility = View.VISIBLE
                binding.tvBillingDate.visibility = View.VISIBLE
                // When billingDate is null the label and date views are still made visible; only
                // the text update is skipped.
                data.billingDate?.run {
                    // Inside run the receiver is the Calendar, so this calls the formatDateAndTime
                    // extension on billingDate.
                    binding.tvBillingDate.text = formatDateAndTime(context, true)
                }
            }
            else -> {}
        }
    }

    override fun updateData(id: String, data: Data) {
        bindItem(id, data)
    }

    data class Data(
        val status: PaymentStatus,
        val billingDate: Calendar?,
        val paymentMethodData: PaymentMethodView.Data?,
        override val statTarget: String,
    ) : ViewData
}
