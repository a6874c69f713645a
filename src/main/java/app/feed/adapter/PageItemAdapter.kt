/*
 * Turns feed items into rows of four kinds. getItemViewType passes up each item's own view type,
 * and onCreateViewHolder maps that number back to a ViewType entry and builds the matching view
 * inside a GroupContainerViewHolder. The optional click listener is attached once, when the holder
 * is created. onBindViewHolder then hands the item at that position to the holder.
 */
package app.feed.adapter

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import pagelistlistener.PageClickListener
import app.feed.view.AddPageView
import com.meltatra.longtunman.common.feed.view.YourPageView
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.TextItemView

class PageItemAdapter(
    appExecutors: AppExecutors,
    private val listener: PageClickListener?
) : DaoItemAdapter(appExecutors) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupedContainerViewHolder {
        val context = parent.context

        // viewType is used as an ordinal: 1 selects ITEM and 3 selects EMPTY, and any number
        // outside 0 to 3 makes entries[] throw.
        val holder = when (ViewType.entries[viewType]) {
            ViewType.ITEM -> GroupContainerViewHolder(
                YourPageView(context)
            )

            ViewType.LOADING -> GroupContainerViewHolder(
                BaseLoadingView(context)
            )
            ViewType.ADD_PAGE -> GroupContainerViewHolder(
                AddPageView(context)
            )
            ViewType.EMPTY -> GroupContainerViewHolder(
                TextItemView(context)
            )
        }

        // Only views that implement ViewListenerBinder get the listener; when listener is null, no
        // view gets one.
        listener?.let {
            (holder.itemView as? ViewListenerBinder<Any>)?.setupViewListener(it)
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {

        return (getItem(position) as FeedItem).viewType
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val viewModel: FeedItem = getItem(position)

        holder.bind(viewModel)
    }

    /**
     * The order of these entries must match the numbers FeedItem.viewType returns, so reordering
     * them changes which view each item gets.
     */
    enum class ViewType {
        ADD_PAGE,
        ITEM,
        LOADING,
        EMPTY
    }
}
