package com.meltatra.longtunman.feature.reservation.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.VoucherDetailBuyNowBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatNumber
import kotlin.math.min
import app.schema.VoucherStatus
import app.stat.StatViews
import app.brarenix.ViewData

/**
 * A compound view that displays the buy-now controls for a voucher detail screen.
 *
 * Shows the ordering count, a plus/minus stepper, a buy-now button, and a terms link.
 * The view adjusts its controls and warning labels based on the voucher's status
 * (live, scheduled, ended) and the remaining stock.
 */
class VoucherDetailBuyNowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherDetailBuyNowView.Data, VoucherDetailBuyNowView.Listener> {

    private val binding: VoucherDetailBuyNowBinding = VoucherDetailBuyNowBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Listener? = null
    override var data: Data? = null

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.tvTermsAndConditions.setDebouncedClickListener({ termsActionName() }, { onTermsClicked(it) })
        binding.btnPlus.setDebouncedClickListener({ plusActionName() }, { onPlusClicked(it) })
        binding.btnMinus.setDebouncedClickListener({ minusActionName() }, { onMinusClicked(it) })
        binding.btnBuyNow.setDebouncedClickListener({ buyNowActionName() }, { onBuyNowClicked(it) })
    }

    private fun termsActionName(): String = "web_view"

    private fun onTermsClicked(clicked: View) {
        val d = data ?: return

        // The stat is recorded before the listener runs, using the target from the bound Data;
        // taps before any data is bound are ignored.
        StatViews.recordStat(this, d.statTarget, StatActionDto.ActionType.ACTION_LINK)
        listener?.onTermsLinkClicked()
    }

    private fun plusActionName(): String? = null

    private fun onPlusClicked(clicked: View) {
        val d = data ?: return

        // There is no bounds check here; the count stays in range only because updateControls
        // disables plus at the top and minus at 1.
        d.count++
        updateControls(d)
    }

    private fun minusActionName(): String? = null

    private fun onMinusClicked(clicked: View) {
        val d = data ?: return

        d.count--
        updateControls(d)
    }

    private fun buyNowActionName(): String = "reserve:detail:button:pay"

    private fun onBuyNowClicked(clicked: View) {
        val d = data ?: return

        StatViews.recordStat(this, d.statTarget, StatActionDto.ActionType.ACTION_BUY)
        listener?.onBuyNow(d.count)
    }

    /**
     * Recalculates the count label, stepper button states, and warning visibility
     * based on the current [Data] values.
     */
    private fun updateControls(data: Data) {
        val count = data.limitPerOrder ?: data.availableSummary
        data.count = if (count <= 0) 0 else data.count
        binding.count.text = data.count.formatNumber()

        // Upper bound for the stepper is the smaller of the per-order limit and the stock: a limit
        // of 5 with 3 available gives 3, and a null limit uses the stock alone.
        val top = (data.limitPerOrder?.let { min(it, data.availableSummary) }) ?: data.availableSummary

        // Minus is disabled at 1, so the button cannot take the count below 1.
        binding.btnMinus.isEnabled = (data.count > 1)
        binding.btnPlus.isEnabled = (data.count < top)

        // Shown when the count reaches the cap, or when a limit of 0 forbids ordering at all.
        val showWarning2 = (data.count == top) || (data.limitPerOrder?.let { it == 0 } ?: false)
        binding.tvWarning2.visibility = (if (showWarning2) VISIBLE else GONE)

        // With a limit of 0 the count is forced to 0 and top is 0, so count <= top alone would
        // still enable buying; the limit check is what disables it.
        binding.btnBuyNow.isEnabled = (data.count <= top) && !(data.limitPerOrder?.let { it == 0 } ?: false)
    }

    override var daoId: String = ""

    override fun onViewRecycled() {}

    /**
     * Only the live branch calls updateControls; the other statuses never change data.count.
     */
    override fun updateData(id: String, data: Data) {
        when (data.voucherStatusSummary) {
            // Scheduled, ended, live but inactive or sold out, and UNKNOWN__ all reset the same
            // way: every control is disabled, both warnings are hidden and the label shows 0.
            VoucherStatus.scheduled ->
                {
                    binding.btnMinus.isEnabled = false
                    binding.btnPlus.isEnabled = false
                    binding.btnBuyNow.isEnabled = false
                    binding.tvWarning1.visibility = GONE
                    binding.tvWarning2.visibility = GONE
                    binding.count.text = "0"
                }
            VoucherStatus.ended ->
                {
                    binding.btnMinus.isEnabled = false
                    binding.btnPlus.isEnabled = false
                    binding.btnBuyNow.isEnabled = false
                    binding.tvWarning1.visibility = GONE
                    binding.tvWarning2.visibility = GONE
                    binding.count.text = "0"
                }
            VoucherStatus.live ->
                {
                    if (!data.active || data.soldOut) {
                        binding.btnMinus.isEnabled = false
                        binding.btnPlus.isEnabled = false
                        binding.btnBuyNow.isEnabled = false
                        binding.tvWarning1.visibility = GONE
                        binding.tvWarning2.visibility = GONE
                        binding.count.text = "0"
                        // Returns before updateControls, so data.count keeps its value while the
                        // label shows 0.
                        return
                    }

                    // 500 or fewer available: show the quantity still available.
                    if (data.availableSummary <= 500) {
                        binding.tvWarning1.visibility = VISIBLE
                        binding.tvWarning1.text = context.getString(R.string.voucher__amount_left, data.availableSummary.formatNumber())
                    } else {
                        binding.tvWarning1.visibility = GONE
                    }

                    updateControls(data)
                }
            VoucherStatus.UNKNOWN__ ->
                {
                    binding.btnMinus.isEnabled = false
                    binding.btnPlus.isEnabled = false
                    binding.btnBuyNow.isEnabled = false
                    binding.tvWarning1.visibility = GONE
                    binding.tvWarning2.visibility = GONE
                    binding.count.text = "0"
                }
        }
    }

    /**
     * Data model for [VoucherDetailBuyNowView].
     *
     * @property count Current quantity selected by the user.
     * @property limitPerOrder Maximum quantity allowed per order.
     * @property availableSummary Total stock still available.
     * @property voucherStatusSummary Current status of the voucher (live, scheduled, ended).
     * @property active Whether the voucher is currently active.
     * @property soldOut Whether the voucher has been fully sold out.
     * @property statTarget Stat tracking target identifier for analytics.
     */
    class Data(var count: Int, val limitPerOrder: Int?, val availableSummary: Int, val voucherStatusSummary: VoucherStatus, val active: Boolean, val soldOut: Boolean, override val statTarget: String) : ViewData {

        /**
         * count is mutable and part of equals and hashCode, so stepper taps change both; a Data
         * kept in a hashed collection cannot be found again after its count changes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (count != other.count) return false
            if (limitPerOrder != other.limitPerOrder) return false
            if (availableSummary != other.availableSummary) return false
            if (voucherStatusSummary != other.voucherStatusSummary) return false
            if (active != other.active) return false
            if (soldOut != other.soldOut) return false
            if (statTarget != other.statTarget) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the same fields that equals compares with a multiplier of 31, so equal Data
            // instances get equal hashes.
            var result = count
            result = 31 * result + (limitPerOrder?.hashCode() ?: 0)
            result = 31 * result + availableSummary
            result = 31 * result + voucherStatusSummary.hashCode()
            result = 31 * result + active.hashCode()
            result = 31 * result + soldOut.hashCode()
            result = 31 * result + statTarget.hashCode()
            return result
        }

        override fun toString(): String = "Data(count=$count, limitPerOrder=$limitPerOrder, availableSummary=$availableSummary, voucherStatusSummary=$voucherStatusSummary, active=$active, soldOut=$soldOut, statTarget=$statTarget)"
    }

    /**
     * Callback interface for buy-now actions within [VoucherDetailBuyNowView].
     */
    interface Listener {

        /**
         * Called when the user taps the buy-now button.
         *
         * @param count Number of vouchers to purchase.
         */
        fun onBuyNow(count: Int)

        /**
         * Called when the user taps the terms & conditions link.
         */
        fun onTermsLinkClicked()

    }

}
