/*
 * Shows search results as RecyclerView rows of three kinds: search entries, a loading row and an
 * empty-state row, each wrapped in a GroupContainerViewHolder. Each item's FeedItem.viewType picks
 * the kind, onCreateViewHolder builds the matching view and gives it the optional listener, and
 * binding passes the FeedItem to the holder.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoItemAdapter
import app.appstore.presenter.ScreenTemplateView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.location.ui.LocationSearchView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class SearchResultAdapter(
    appExecutors: AppExecutors,
    private val listener: ScreenTemplateView?,
) : DaoItemAdapter(appExecutors) {
    enum class ItemType {
        SEARCH_ITEM,
        LOADING,
        EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // viewType is used as an index into ItemType.entries, so FeedItem.viewType must be an
        // ordinal from 0 to 2. Any other value throws.
        return when (ItemType.entries[viewType]) {
            ItemType.SEARCH_ITEM -> GroupContainerViewHolder(LocationSearchView(context))
            ItemType.LOADING -> GroupContainerViewHolder(BaseLoadingView(context))
            ItemType.EMPTY -> GroupContainerViewHolder(EmptyUITemplateView(context))
        }.apply {
            // The listener is set only when one was given, and only on item views that implement
            // ViewListenerBinder.
            if (listener != null) {
                (itemView as? ViewListenerBinder<ScreenTemplateView>)?.setupViewListener(listener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as FeedItem).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as GroupedContainerViewHolder, position)
    }

    fun bindItem(holder: GroupedContainerViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data as FeedItem)
    }
}
