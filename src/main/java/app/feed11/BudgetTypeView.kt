/*
 * Shows the boost's budget type, one-time or daily, in a tappable card and reports taps to a
 * BudgetTypeListener. updateData sets the label, greys the text and hides the arrow when the type
 * may not be changed. Taps are debounced by ClickTracker and forwarded only when the data property
 * says the type is enabled; that check reads the data property, not the argument last passed to
 * updateData.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.binding.ViewBoostBudgetTypeBinding
import androidx.core.content.ContextCompat
import app.sponsor.boost3.BoostContract.BudgetType
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class BudgetTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<BudgetTypeView.Data, BudgetTypeView.BudgetTypeListener> {

    override var daoId: String = ""

    override var listener: BudgetTypeListener? = null

    override var data: Data? = null

    private val binding =
        ViewBoostBudgetTypeBinding.inflate(LayoutInflater.from(context), this, true)

    data class Data(
        val budgetType: BudgetType,
        val isEnableBudgetType: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    interface BudgetTypeListener {

        fun onBudgetTypeClick()
    }

    init {
        // Runs after binding is declared, so the card exists when the listener is attached.
        bindBudgetTypeButton()
    }

    private fun bindBudgetTypeButton() {
        ClickTracker.setDebouncedClickListener(
            view = binding.cvBudgetType,
            viewTag = { null },
            listener = { onBudgetTypeClicked(it) }
        )
    }

    private fun onBudgetTypeClicked(view: View) {
        // A null data property counts as disabled, so taps are ignored until data is assigned with
        // isEnableBudgetType true.
        if (data?.isEnableBudgetType == true)
            listener?.onBudgetTypeClick()
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) {
        // Exhaustive over BudgetType, so adding a type requires a new label here.
        val budgetType = when (data.budgetType) {
            BudgetType.ONE_TIME -> context.getString(R.string.sponsor__boost_budget_type_one_time)
            BudgetType.DAILY -> context.getString(R.string.sponsor__boost_budget_type_daily)
        }
        binding.budgetTypeText.setText(budgetType)
        // The text color mirrors isEnableBudgetType, primary when changeable and disabled-grey
        // otherwise.
        binding.budgetTypeText.setTextColor(
            if (data.isEnableBudgetType) {
                ContextCompat.getColor(context, R.color.textPrimary)
            } else {
                ContextCompat.getColor(context, R.color.textDisabled)
            }
        )
        // The arrow shows only when changeable, matching the click gate in onBudgetTypeClicked.
        binding.ivArrow.isVisible = data.isEnableBudgetType

    }
}
