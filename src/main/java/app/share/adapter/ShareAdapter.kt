/*
 * A RecyclerView adapter for the share screen, with four row kinds: account selector, content
 * input, origin feed preview and reload prompt. Each item's viewType is used as an index into
 * ItemType to pick the view. That view is wrapped in a GroupContainerViewHolder and connected to
 * the action listener when the view supports it. Binding casts each item to FeedItem before
 * handing it to the holder.
 */
package app.share.adapter

import android.view.View
import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.feed.view.FeedView
import app.listener.ViewListenerBinder
import app.share.action.ShareActionListener
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedAdapter
import com.meltatra.longtunman.feature.share.createShare.view.ShareAccountView
import share.ui.ShareInputView
import ui.loading.LoadingRetryView

class ShareAdapter(private val appExecutors: AppExecutors, private val actionListener: ShareActionListener?): DaoItemAdapter(appExecutors) {

    /**
     * View types are positions in this enum, so reordering or inserting entries changes which view
     * each type builds. A type outside 0 to 3 makes entries[type] throw.
     */
    enum class ItemType {
        ACCOUNT_SELECTOR,
        CONTENT,
        ORIGIN,
        RELOAD_AUTO_SAVED_DATA
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): GroupedContainerViewHolder {
        val context = parent.context
        val view: ViewGroup = when (ItemType.entries[type]) {
            ItemType.ACCOUNT_SELECTOR -> ShareAccountView(context = context)
            ItemType.CONTENT -> ShareInputView(context = context)
            // The origin row nests a FeedAdapter that shares this adapter's executors and uses the
            // FeedView itself as feedHListViewModelProvider. Its other collaborators are passed as
            // null.
            ItemType.ORIGIN -> FeedView(context = context).also { view ->
                val feedAdapter = FeedAdapter(
                    null,
                    null,
                    feedAppExecutors = appExecutors,
                    feedHListViewModelProvider = view,
                    presenterFactory = null,
                    screen = null
                )
                // This is a color resource id.
                feedAdapter.backgroundColor = R.color.containerSecondary
                view.feedAdapterV2 = feedAdapter
            }
            ItemType.RELOAD_AUTO_SAVED_DATA -> LoadingRetryView(context = context)
        }

        val holder = GroupContainerViewHolder(view)
        // The as? cast returns null for views that do not implement ViewListenerBinder, so those
        // views get no listener. With a null actionListener, no view gets one.
        if (actionListener != null) {
            (holder.itemView as? ViewListenerBinder<ShareActionListener>)?.setupViewListener(actionListener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) = bindHolder(holder, position)

    fun bindHolder(holder: GroupedContainerViewHolder, position: Int) {
        // An item that is not a FeedItem throws a ClassCastException here.
        val pageItem = getItem(position) as FeedItem
        holder.bind(pageItem)
    }
}
