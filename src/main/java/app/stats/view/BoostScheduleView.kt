/*
 * Renders a boost's schedule as a start date row, plus an end-date row and a spending-limit row
 * that appear only for boosts with a daily budget. showSchedule, reached through updateData,
 * derives every row from Data. It sets the visibility of each optional row on every path, so
 * repeated calls never leave a row showing from an earlier state.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.SolteBexDurationBinding
import app.locale.thai.getCurrencySymbol
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatAmount
import timeformat.formatDateAndTime
import java.util.Calendar
import java.util.Currency
import java.util.Locale

class BoostScheduleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), DaoDataHolder<BoostScheduleView.Data, Any> {

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""
    private val binding = SolteBexDurationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.rootLayout.backgroundColorRes = R.color.containerSecondary
    }

    fun showSchedule(
        id: String,
        data: Data
    ) {
        // start date
        binding.startDateRow.text = data.startDate?.formatDateAndTime(context, true) ?: ""

        if (data.budgetDaily != null) {
            // end date
            binding.vEndDate.isVisible = true
            // A lifetime cap takes precedence over an end date. With a daily budget and
            // budgetLifetime set, this row shows the spending-limit label even if endDate is
            // present; with neither, it reads as running continuously.
            binding.vEndDate.text = when {
                data.budgetLifetime != null -> {
                    context.getString(R.string.sponsor__boost_spending_limit)
                }
                data.endDate != null -> {
                    data.endDate.formatDateAndTime(context, true)
                }
                else -> {
                    context.getString(R.string.sponsor__boost_continuously)
                }
            }

            // spending limit
            if (data.budgetLifetime != null) {
                binding.tvSpendingLimit.isVisible = true
                val currency = Currency.getInstance(data.currencyLocale)
                val currencySymbol = currency.getCurrencySymbol()
                // Shows spend so far against the cap. For example, deliveredAmount 120.0 and
                // budgetLifetime 300.0 both pass through formatAmount and appear with the locale's
                // currency symbol.
                binding.tvSpendingLimit.text = context.getString(
                    R.string.sponsor__boost_spending_limit_usage,
                    data.deliveredAmount.formatAmount(),
                    data.budgetLifetime.formatAmount(),
                    currencySymbol
                )
            } else {
                binding.tvSpendingLimit.isVisible = false
            }
        } else {
            // A lifetime-only budget also lands here, so it shows neither an end date nor a limit
            // row.
            binding.vEndDate.isVisible = false
            binding.tvSpendingLimit.isVisible = false
        }
    }

    override fun updateData(id: String, data: Data) {
        showSchedule(id, data)
    }

    override fun onViewRecycled() {}

    data class Data(
        val budgetDaily: Double?,
        val budgetLifetime: Double?,
        val startDate: Calendar?,
        val endDate: Calendar?,
        val deliveredAmount: Double,
        val currencyLocale: Locale,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
