/*
 * Builds the rows of an agencies list from FeedItem entries: a header-style row for the loading
 * state, and one author view per account. Each item's own viewType picks the row through the
 * ViewType ordinals. A listener kept by the adapter is pushed into new item views that accept one.
 * The listener is only read when a holder is created.
 */
package sytevan

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.boost.PlainHeaderView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.AgencyAuthorView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanBusinessAgenciesListView.AgenciesListViewListener

class BusinessAgenciesAdapter(appExecutors: AppExecutors)
    : DaoItemAdapter(appExecutors), ViewListenerBinder<AgenciesListViewListener> {
    private var listener: AgenciesListViewListener? = null

    enum class ViewType {
        LOADING, ACCOUNT
    }

    /**
     * Every item must be a FeedItem; any other type throws ClassCastException here.
     */
    override fun getItemViewType(position: Int): Int =
            (getItem(position) as FeedItem).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // An ordinal of 0 gives LOADING and 1 gives ACCOUNT; any other value throws.
        return when (ViewType.values()[viewType]) {
            ViewType.LOADING ->  {
                val viewHolder = GroupContainerViewHolder(PlainHeaderView(context))
                setupListener(viewHolder)
                viewHolder
            }
            ViewType.ACCOUNT ->  {
                val viewHolder = GroupContainerViewHolder(AgencyAuthorView(context))
                setupListener(viewHolder)
                viewHolder
            }
        }
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) =
        bindItem(holder, position)


    /**
     * Binding passes the raw FeedItem to the holder with no per-type handling.
     */
    fun bindItem(holder: GroupedContainerViewHolder, position: Int) =
            holder.bind(getItem(position) as FeedItem)

    // Passes the listener on to item views that accept one
    private fun setupListener(viewHolder: GroupedContainerViewHolder) {
        // When no listener is set, views are created without one, and holders made before
        // setListener are not updated later, so the listener should be set before rows are
        // created.
        listener?.let {
            // Because of generic erasure, the cast checks only for ViewListenerBinder and not its
            // type argument.
            @Suppress("UNCHECKED_CAST")
            (viewHolder.itemView as? ViewListenerBinder<AgenciesListViewListener>)?.setupViewListener(it)
        }
    }

    fun setListener(listener: AgenciesListViewListener) {
        this.listener = listener
    }

    /**
     * This lets the adapter itself be a target of ViewListenerBinder, storing the listener for
     * views created later.
     */
    override fun setupViewListener(listener: AgenciesListViewListener) {
        setListener(listener)
    }
}
