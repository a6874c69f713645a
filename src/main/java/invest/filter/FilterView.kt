/*
 * Shows one investment filter entry with a localized title and a selected state, and reports taps
 * to FilterListener with the filter type. Clicks are debounced and tagged with a stat target built
 * from the currently bound filter type.
 */
package invest.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.InvestFilterBinding2
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.profile3.FeedInvestFragment
import app.brarenix.ViewData

class FilterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<FilterView.Data, FilterView.FilterListener> {

    private val binding = InvestFilterBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        attachClickTracking()
    }

    override var listener: FilterListener? = null
    override var data: Data? = null
    override var daoId = ""

    private fun attachClickTracking() {

        binding.root.setDebouncedClickListener(clickStatTarget@ {
            // The target is built at click time. For example, a US_STOCK filter gives
            // "click_filter_US_STOCK", and with no data bound the template gives
            // "click_filter_null".
            return@clickStatTarget "click_filter_${data?.filterType}"
        }) { onFilterClicked(it) }
    }

    private fun onFilterClicked(view: View) {
        // Taps that arrive before any data is bound are ignored.
        val data = this.data ?: return
        listener?.onFilterSelected(data.filterType)
    }

    override fun updateData(id: String, data: Data) {
        // This when is an expression over the enum, so adding a filter type requires a title
        // branch here before the code compiles.
        val filterName = when (data.filterType) {
            FeedInvestFragment.FilterType.ALL -> R.string.invest__filter_all
            FeedInvestFragment.FilterType.US_STOCK -> R.string.invest__filter_stock_us
            FeedInvestFragment.FilterType.THAI_STOCK -> R.string.invest__filter_stock_th
        }

        binding.tvTitle.text = resources.getString(filterName)
        // Selection is shown only through the icon's selected state.
        binding.ivSelect.isSelected = data.isSelected
    }

    override fun onViewRecycled() {

    }

    data class Data(
            val filterType: FeedInvestFragment.FilterType,
            val isSelected: Boolean,
            override val statTarget: String
    ) : ViewData

    interface FilterListener {
        fun onFilterSelected(type: FeedInvestFragment.FilterType)
    }
}
