/*
 * Base for holders bound straight to a FeedItem; recycling is reported to RecyclerHelper.
 */
package app.ui.grouped

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.dao.FeedItem

abstract class GroupedContainerViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view), RecyclableHolder {

    override fun onViewRecycled() {
        RecyclerHelper.notifyRecycled(this)
    }

    abstract fun bind(data: FeedItem)
}
