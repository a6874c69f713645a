/*
 * Shows a boost's start and end settings as two date buttons, plus a usage line and an over-limit
 * warning when the end condition is a spending limit. Taps on either button are debounced by
 * ClickTracker and passed to the ScheduleListener set at tap time; picking the actual date is left
 * to that listener. updateData derives every text, enabled state and visibility from its Data
 * argument, so calling it again with new Data redraws the whole view. It does not write that
 * argument into the data property.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.binding.ViewBoostDurationBinding
import app.locale.thai.ThailandCurrencies
import app.sponsor.boost3.BoostContract.EndCondition
import app.sponsor.boost3.BoostContract.StartCondition
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatNumber
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import timeformat.formatDateAndTime

class BoostScheduleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr),
    DaoDataHolder<BoostScheduleView.Data, BoostScheduleView.ScheduleListener> {

    override var daoId: String = ""

    init {
        // Runs before binding is inflated and only sets this view's own size: full width and
        // wrapped height, as LinearLayout params.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private val binding: ViewBoostDurationBinding =
        ViewBoostDurationBinding.inflate(LayoutInflater.from(context), this, true)

    /* ---------------- data ---------------- */

    data class Data(
        val startDate: Calendar?,
        val endDate: Calendar?,
        val startCondition: StartCondition,
        val endCondition: EndCondition,
        val spendingLimit: Double?,
        val deliveredAmount: Double,
        val isEnableStartDate: Boolean,
        val isVisibleEndDate: Boolean,
        val currencyLocale: Locale,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var data: Data? = null

    /* ---------------- listener ---------------- */

    interface ScheduleListener {
        fun onStartDateClick()
        fun onEndDateClick()
    }

    override var listener: ScheduleListener? = null

    init {
        // Placed in a second init after binding so the buttons exist before listeners are
        // attached.
        bindDateButtons()
    }

    /* ---------------- bind ---------------- */

    override fun onViewRecycled() {
    }

    /* ---------------- action wiring ---------------- */

    private fun bindDateButtons() {
        ClickTracker.setDebouncedClickListener(
            view = binding.btnStartDate,
            viewTag = { null },
            listener = { onStartDateClicked(it) }
        )
        ClickTracker.setDebouncedClickListener(
            view = binding.btnEndDate,
            viewTag = { null },
            listener = { onEndDateClicked(it) }
        )
    }

    private fun onStartDateClicked(view: View) {
        listener?.onStartDateClick()
    }

    private fun onEndDateClicked(view: View) {
        listener?.onEndDateClick()
    }

    /* ---------------- UI render ---------------- */

    override fun updateData(id: String, data: Data) {

        // The when covers every StartCondition, so a new enum value will not compile until it gets
        // a branch here.
        val startText = when (data.startCondition) {
            StartCondition.START_DATE -> {
                // START_DATE with a null startDate leaves the button blank instead of failing.
                data.startDate?.let {
                    it.formatDateAndTime(context)
                } ?: ""
            }

            StartCondition.IMMEDIATELY -> {
                context.getString(R.string.sponsor__boost_immediately)
            }
        }
        binding.btnStartDate.text = startText
        // The button text is set even when the button is disabled, so the chosen start still
        // shows.
        binding.btnStartDate.isEnabled = data.isEnableStartDate

        // The text depends only on endCondition; endDate is read only in the END_DATE branch.
        val endText = when (data.endCondition) {
            EndCondition.CONTINUOUSLY -> {
                context.getString(R.string.sponsor__boost_continuously)
            }
            EndCondition.SPENDING_LIMIT -> {
                "Spending Limit"
            }
            EndCondition.END_DATE -> {
                data.endDate?.let {
                    it.formatDateAndTime(context)
                } ?: ""
            }
        }
        binding.btnEndDate.text = endText

        // spending limit block
        if (data.endCondition == EndCondition.SPENDING_LIMIT) {
            // show the error when the delivered amount exceeds the limit
            binding.tvSpendingError.isVisible = data.deliveredAmount > (data.spendingLimit ?: 0.0)

            // show the spending limit usage
            binding.tvSpendingLimit.isVisible = true

            // Currency.getInstance throws IllegalArgumentException for a locale without a
            // supported country, so currencyLocale must carry one, such as th_TH.
            val currency: Currency = Currency.getInstance(data.currencyLocale)
            val symbol = ThailandCurrencies.getCurrencySymbol(currency)
            val usageText = data.deliveredAmount.formatNumber()
            val spendingLimitValue = data.spendingLimit?.let { it.formatNumber() } ?: 0.0
            // The format arguments go in the order used amount, limit, symbol, which the string
            // resource's placeholders must match.
            binding.tvSpendingLimit.setText(
                context.getString(
                    R.string.sponsor__boost_spending_limit_usage, usageText, spendingLimitValue, symbol
                )
            )
        } else {
            // hide the spending views
            binding.tvSpendingError.isVisible = false
            // Both spending views are hidden explicitly so a view drawn earlier with
            // SPENDING_LIMIT does not keep showing them.
            binding.tvSpendingLimit.isVisible = false
        }
        // The end-date row's visibility comes only from isVisibleEndDate, independent of which end
        // condition is selected.
        binding.vEndDate.isVisible = data.isVisibleEndDate
    }
}
