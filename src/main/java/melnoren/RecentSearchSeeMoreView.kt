/*
 * Shows a single "see all" button for the recent-search list. The button's click goes through
 * ClickTracker's debounced listener, tagged with viewTag.seeAll, and then calls the listener's
 * onSeeAllClick. The view takes no content from its data; Data only carries a stat target for the
 * DaoDataHolder contract.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.SearchSeeMoreBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * RecentSearchSeeMoreView is a view for user see all items when clicked
 *
 * you can also adjust
 * 1. update viewTag
 */
class RecentSearchSeeMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<RecentSearchSeeMoreView.Data, RecentSearchSeeMoreView.SeeAllListener> {

    /**
     * Holds only the stat target, since the view shows nothing that depends on its data.
     */
    data class Data(override val statTarget: String): ViewData

    data class ViewTag(val seeAll: String = "default_RecentSearchSeeMoreView:see_all")

    interface SeeAllListener {

        fun onSeeAllClick()

    }

    override var data: Data? = null
    override var listener: SeeAllListener? = null
    override var daoId: String = ""
    var viewTag: ViewTag = ViewTag()
    private val binding: SearchSeeMoreBinding

    init {
        val li = LayoutInflater.from(context)
        binding = SearchSeeMoreBinding.inflate(li, this, true)
        setupClickListener()
    }

    private fun setupClickListener() {
        // The tag lambda reads viewTag when the click happens, so reassigning viewTag later still
        // changes the reported tag.
        ClickTracker.setDebouncedClickListener(
            binding.btnSeeAll,
            { getSeeAllText(this) }
        ) { view ->
            onSeeAllClicked(view)
        }
    }

    /**
     * Unlike the search item row, this does not check data; it only needs a listener to be set.
     */
    private fun onSeeAllClicked(view: View) {
        listener?.onSeeAllClick()
    }

    companion object {
        // Tag reported with the tracked click, read at click time
        private fun getSeeAllText(view: RecentSearchSeeMoreView): String {
            return view.viewTag.seeAll
        }
    }

    /**
     * Left empty because the layout shows no data-dependent content.
     */
    override fun updateData(id: String, data: Data) {
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return super.statCollectStatTarget()
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    override fun onViewRecycled() {
    }

    override fun setupViewListener(listener: SeeAllListener) {
        super.setupViewListener(listener)
    }
}
