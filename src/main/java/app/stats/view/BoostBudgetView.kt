/*
 * Renders a boost's budget as two text rows, a budget type label and a formatted amount with its
 * currency symbol, on a secondary container background. updateData from the holder interface
 * forwards to showBudget, which reads everything from the Data it is given. When both budgets are
 * present, the daily one wins in both rows.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SolteBexBudgetBinding
import app.locale.thai.getCurrencySymbol
import app.sponsor.boost3.SolviZa
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import java.util.Currency
import java.util.Locale

class BoostBudgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), DaoDataHolder<BoostBudgetView.Data, Any> {

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""
    private val binding = SolteBexBudgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.container.backgroundColorRes = R.color.containerSecondary
    }

    fun showBudget(
        id: String,
        data: Data
    ) {
        // budget type
        binding.budgetTypeRow.text = when {
            // Daily wins over lifetime. With budgetDaily 5.0 and budgetLifetime 100.0 both set,
            // this row reads as daily and the amount row below makes the same choice, so the two
            // rows always agree.
            data.budgetDaily != null ->
                context.getString(R.string.sponsor__boost_budget_type_daily)
            data.budgetLifetime != null ->
                context.getString(R.string.sponsor__boost_budget_type_one_time)
            else -> ""
        }

        // budget amount
        val currency = Currency.getInstance(data.currencyLocale)
        val currencySymbol = currency.getCurrencySymbol()
        binding.budgetRow.text = when {
            data.budgetDaily != null -> {
                context.getString(
                    R.string.sponsor__boost_amount_daily,
                    data.budgetDaily.formatCurrency(),
                    currencySymbol
                )
            }
            data.budgetLifetime != null -> {
                context.getString(
                    R.string.sponsor__boost_amount_one_time,
                    data.budgetLifetime.formatCurrency(),
                    currencySymbol
                )
            }
            else -> ""
        }
    }

    override fun updateData(id: String, data: Data) {
        showBudget(id, data)
    }

    override fun onViewRecycled() {}

    /**
     * Budget fields for one boost. budgetDaily and budgetLifetime are both nullable, and at most
     * one of them is ever displayed; if both are null, the view shows blank rows rather than
     * hiding them.
     */
    data class Data(
        val solviZa: SolviZa,
        val budgetDaily: Double?,
        val budgetLifetime: Double?,
        val currencyLocale: Locale,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
