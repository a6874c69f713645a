/*
 * A sponsor-purchase header whose filter icon passes the current business id and page id to a
 * listener. updateData sets the icon's selected state from the page id in the data it is given.
 * The click path instead reads the data property, which is set from outside. So what the icon
 * shows and what a click reports come from separate sources.
 */
package app.boost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.SyteVanSponsorPurchaseHeaderBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import dao.DaoDataHolder

class FilterHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr), DaoDataHolder<FilterHeaderView.Data, FilterHeaderView.Listener> {
    private val binding = SyteVanSponsorPurchaseHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var listener: Listener? = null
    override var daoId: String = ""
    override var data: Data? = null

    data class Data(
        val businessId: String,
        val pageId: String?,
        override val statTarget: String
    ) : ViewData

    interface Listener {
        fun onFilterSelected(businessId: String, pageId: String?)
    }

    init {
        // Width matches the parent and height wraps content, using LinearLayout params, so the
        // view sizes itself correctly inside a LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupFilterButton()
    }

    // The filter button is shown as selected while a page filter is set.
    override fun updateData(id: String, data: Data) {
        // For example, a pageId of "p1" selects the icon and null clears it; the id argument is
        // not read.
        binding.ivFilter.isSelected = data.pageId != null
    }

    override fun onViewRecycled() {}

    private fun setupFilterButton() {
        binding.ivFilter.setDebouncedClickListener(this::filterButtonLabel) {
            onFilterClicked()
        }
    }

    /**
     * A fixed label that the debounced click listener receives for the filter icon.
     */
    private fun filterButtonLabel(): String = "boost:header:icon:filter"

    /**
     * Forwards businessId together with the possibly null pageId; nothing happens until data and a
     * listener are both set.
     */
    private fun onFilterClicked() {
        data?.let {
            listener?.onFilterSelected(it.businessId, it.pageId)
        }
    }
}
