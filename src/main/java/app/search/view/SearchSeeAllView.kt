/*
 * A LinearLayout holding an inflated "see more" layout whose button, on a debounced click, passes
 * the search mode of the bound data to the listener. The button logs no analytics event. Data must
 * be assigned to the data property, since updateData does not store anything.
 */
package app.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.binding.SearchSeeMoreBinding
import com.meltatra.longtunman.feature.search.all.model.SearchMode
import dao.DaoDataHolder

class SearchSeeAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SearchSeeAllView.SearchSeeAllData, SearchSeeAllView.SearchSeeAllListener> {

    private val binding = SearchSeeMoreBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: SearchSeeAllListener? = null
    override var daoId: String = ""
    override var data: SearchSeeAllData? = null

    init {
        bindSeeAllClick()
    }

    private fun bindSeeAllClick() {
        // The tag lambda returns null, so the shared click listener skips trackClick and only
        // debounces: clicks within 500 ms of the last accepted one are dropped.
        binding.btnSeeAll.setDebouncedClickListener(
            viewTag = { null },
            listener = ::onSeeAllClicked
        )
    }

    private fun onSeeAllClicked(view: View) {
        // Before any data is assigned the click is ignored, and nothing reaches the listener.
        val currentData = data ?: return
        listener?.onSearchModeSelected(currentData.searchMode)
    }

    /**
     * Neither id nor data is kept here, so daoId stays "" and data changes only when the property
     * is set directly.
     */
    override fun updateData(id: String, data: SearchSeeAllData) = Unit

    override fun onViewRecycled() = Unit

    data class SearchSeeAllData(
        val searchMode: SearchMode,
        override val statTarget: String,
    ) : ViewData

    interface SearchSeeAllListener {
        fun onSearchModeSelected(search: SearchMode)
    }
}
