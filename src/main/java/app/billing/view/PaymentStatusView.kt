/*
 * Shows a payment's status, billing date and payment method, and lets the user ask for a status
 * check on a pending payment. updateData fills the status rows and the payment method row. A tap
 * on the status text or its icon calls requestPaymentCheck, which passes businessId and txnId to
 * the listener and stamps previousCheckStatusTime a day ahead. While the window is visible, a
 * runnable re-runs updateActionState every second, so the check action comes back only once
 * isCheckDue finds that enough time has passed since that stamp.
 */
package app.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ViewBillingPaymentStatusBinding
import app.analytics5.setDebouncedClickListener
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import dao.DaoDataHolder
import app.schema.PaymentFor
import app.schema.PaymentStatus
import timeformat.formatDateAndTime
import app.brarenix.ViewData
import java.util.Calendar

class PaymentStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PaymentStatusView.Data, PaymentStatusView.PaymentStatusListener> {

    data class Data(
        val status: PaymentStatus,
        val txnId: String?,
        var previousCheckStatusTime: Calendar?,
        val businessId: String?,
        val billingDate: Calendar?,
        val paymentMethodData: PaymentMethodView.Data?,
        val paymentFor: PaymentFor,
        override val statTarget: String,
    ) : ViewData

    /**
     * Both click listeners read the key through a lambda, so assigning a new viewTag after init is
     * seen whenever that lambda is evaluated.
     */
    data class ViewTag(val check: String = "default_${PaymentStatusView::class.java.simpleName}:check")

    private val binding = ViewBillingPaymentStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * isCheckDue reads the time from this replaceable clock, but requestPaymentCheck still stamps
     * its time from the system calendar.
     */
    var currentDate: () -> Calendar = { Calendar.getInstance() }

    var viewTag = ViewTag()
    override var data: Data? = null
    override var daoId: String = ""
    override var listener: PaymentStatusListener? = null

    init {
        binding.paymentMethod.config = PaymentMethodView.Config(12f, false)
        setupListener()
    }

    private fun bindPaymentMethod(daoId: String, data: Data) {
        if (data.paymentMethodData != null) {
            binding.vPaymentMethod.isVisible = true
            binding.paymentMethod.bindData(daoId, data.paymentMethodData)
        } else {
            binding.vPaymentMethod.isVisible = false
        }
    }

    private fun bindStatus(data: Data) {
        binding.billingDateLabel.text = context.getString(R.string.startime__payment_order_payment_date)
        // Statuses other than pending_payment and paid change nothing here, so the views keep
        // whatever an earlier binding left.
        when (data.status) {
            PaymentStatus.pending_payment -> {
                updateActionState(data)
                // The status row shows only when payment method data exists with neither issuer
                // nor lastDigits. For example, a method with lastDigits set hides it.
                // updateActionState and requestPaymentCheck use the same test.
                if (data.paymentMethodData == null || data.paymentMethodData?.issuer != null || data.paymentMethodData?.lastDigits != null) {
                    binding.vStatusLayout.isVisible = false
                } else {
                    binding.vStatusLayout.isVisible = true
                    binding.tvBillingPendingInvoiceStatus.text = context.getString(R.string.voucher__purchase_status_pending)
                    binding.tvBillingPendingInvoiceStatus.setTextColor(ContextCompat.getColor(context, R.color.textError))
                }
                binding.vBillingDate.isVisible = false
                // vBillingDate was hidden just above, so in practice the divider follows the
                // status row alone.
                val shouldShowDivider = binding.vStatusLayout.isVisible || binding.vBillingDate.isVisible
                binding.divider.isVisible = shouldShowDivider
            }

            PaymentStatus.paid -> {
                binding.vStatusLayout.isVisible = true
                binding.divider.isVisible = true
                binding.tvBillingPendingInvoiceStatus.text = context.getString(R.string.sponsor__boost_status_paid)
                binding.tvBillingPendingInvoiceStatus.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
                binding.tvBillingPendingInvoiceStatus.isEnabled = false
                binding.ivBillingPendingInvoiceStatus.isVisible = false
                if (data.billingDate != null) {
                    binding.vBillingDate.isVisible = true
                    binding.billingDate.text =
                        data.billingDate.formatDateAndTime(context)
                } else {
                    binding.vBillingDate.isVisible = false
                }
            }

            else -> return
        }
    }


    private fun updateActionState(data: Data) {
        val shouldShowAction = isCheckDue(data)
        // The status text is enabled whenever a check is due, while the icon also needs the
        // payment method condition below.
        binding.tvBillingPendingInvoiceStatus.isEnabled = shouldShowAction
        if (data.paymentMethodData == null || data.paymentMethodData?.issuer != null || data.paymentMethodData?.lastDigits != null) {
            binding.ivBillingPendingInvoiceStatus.isVisible = false
        } else {
            binding.ivBillingPendingInvoiceStatus.isVisible = shouldShowAction
        }
    }

    override fun updateData(id: String, data: Data) {
        bindStatus(data)
        bindPaymentMethod(id, data)
    }

    private fun setupListener() {
        binding.tvBillingPendingInvoiceStatus.setDebouncedClickListener({ viewTag.check }) {
            requestPaymentCheck()
        }

        binding.ivBillingPendingInvoiceStatus.setDebouncedClickListener({ viewTag.check }) {
            requestPaymentCheck()
        }
    }

    private fun requestPaymentCheck() {
        // This reads the data property, not updateData's argument, so it acts on whatever that
        // property holds at tap time.
        val data = data ?: return
        if (data.paymentMethodData?.issuer != null || data.paymentMethodData?.lastDigits != null) {
            return
        }
        // With a null txnId nothing happens: no request is sent and the action stays enabled.
        data.txnId?.let {
            binding.tvBillingPendingInvoiceStatus.isEnabled = false
            binding.ivBillingPendingInvoiceStatus.isVisible = false
            // Blocks another check request for a day
            data.previousCheckStatusTime = Calendar.getInstance().apply {
                // The stamp is set 24 hours ahead, so in isIntervalElapsed the elapsed value is
                // about minus 24 hours. isCheckDue therefore stays false until 24 hours plus 5
                // seconds have passed. The stamp is written into the Data object itself, so it
                // also holds for later bindings of that same object.
                add(Calendar.HOUR_OF_DAY, DAY_HOURS)
            }
            listener?.onStatusRequested(data.businessId, it)
        }
    }

    private fun isCheckDue(data: Data): Boolean {
        // No earlier check means a check is due at once.
        val lastCheck = data.previousCheckStatusTime ?: return true
        return isIntervalElapsed(currentDate(), lastCheck)
    }

    private fun isIntervalElapsed(currentDate: Calendar, previousCheckTime: Calendar): Boolean {
        // This is negative while the stored check time lies in the future.
        val elapsed = currentDate.timeInMillis - previousCheckTime.timeInMillis
        return elapsed >= REFRESH_INTERVAL_MS
    }

    // Re-evaluates every second whether a pending payment may be checked again
    private val refreshRunnable = object : Runnable {
        override fun run() {
            // Only pending payments are refreshed, so a paid status keeps the action state that
            // bindStatus set.
            data?.takeIf { it.status == PaymentStatus.pending_payment }?.let { updateActionState(it) }
            // The runnable posts itself again, so it keeps ticking until removeCallbacks runs in
            // onWindowVisibilityChanged.
            handler.postDelayed(this, 1_000L)
        }
    }

    override fun onViewRecycled() {}

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The refresh loop runs only while the window is visible and is removed otherwise.
        if (visibility == View.VISIBLE) {
            handler.post(refreshRunnable)
        } else {
            handler.removeCallbacks(refreshRunnable)
        }
    }

    fun interface PaymentStatusListener {
        /**
         * requestPaymentCheck only calls this with a non-null txnId, even though the parameter
         * allows null.
         */
        fun onStatusRequested(businessId: String?, txnId: String?)
    }

    companion object {
        /**
         * This is the minimum gap in milliseconds between the current time and the stored check
         * time before the action is offered again.
         */
        private const val REFRESH_INTERVAL_MS = 5_000L
        private const val DAY_HOURS = 24
    }
}
