/*
 * Supplies holders for a photo list backed by DaoItemAdapter. Every row is an AdView inside a
 * GroupContainerViewHolder, and binding hands the item at the position straight to the holder.
 */
package photo.list

import android.view.ViewGroup
import ad.AdView
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import hub.HubListener
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder

class PhotoAdapter(appExecutors: AppExecutors, private val viewListener: HubListener) :
    DaoItemAdapter(appExecutors) {

    enum class PhotoViewType {
        PHOTO
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, i: Int) {
        holder.bind(getItem(i))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // Only ordinal 0 (PHOTO) is valid, so any other view type throws.
        return when (PhotoViewType.entries[viewType]) {
            PhotoViewType.PHOTO -> {
                val adView = AdView(context)
                // The hub listener is attached only when the item view implements
                // ViewListenerBinder; otherwise the as? cast yields null and no listener is set.
                GroupContainerViewHolder(adView).also { viewHolder ->
                    viewHolder.itemView.let { itemView ->
                        (itemView as? ViewListenerBinder<HubListener>)?.setupViewListener(viewListener)
                    }
                }
            }
        }
    }
}
