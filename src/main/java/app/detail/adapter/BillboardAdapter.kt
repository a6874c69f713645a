/*
 * Turns FeedItem entries into RecyclerView rows, each shown as a billboard photo view.
 * getItemViewType reads the row's type from the FeedItem itself. onCreateViewHolder builds the
 * view, wraps it in a holder and, when a billboard view was supplied, attaches it as the view's
 * listener. onBindViewHolder casts the holder and passes it to bindItem, which binds the item at
 * that position.
 */
package app.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoItemAdapter
import app.billboard.FeedBillboardView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView

class BillboardAdapter(
    appExecutors: AppExecutors,
    private val billboardView: FeedBillboardView?
) : DaoItemAdapter(appExecutors) {

    enum class ViewType {
        PHOTO
    }

    fun bindItem(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position) as FeedItem
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        // The int from getItemViewType is used as an index into ViewType.entries, so only 0
        // (PHOTO) maps to a view; any other FeedItem.viewType throws an index error here.
        return when (ViewType.entries[viewType]) {
            ViewType.PHOTO -> {
                val view = FeedBillboardPhotoView(parent.context)
                // The listener is attached only when billboardView is non-null and the item view
                // implements ViewListenerBinder; otherwise the holder is returned without one.
                GroupContainerViewHolder(view).also { holder ->
                    this.billboardView?.let { (holder.itemView as? ViewListenerBinder<Any?>)?.setupViewListener(it) }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as FeedItem
        return item.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as GroupedContainerViewHolder, position)
    }

}
