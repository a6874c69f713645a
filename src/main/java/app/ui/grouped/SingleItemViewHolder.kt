/*
 * Binds only content rows whose dao is a FeedItem, passing a HorizontalListViewModel along. bind
 * is empty, so callers must use bindWithListener. Group styling comes from bindItem, and the view
 * data is then handed to both the data view and an ItemBinder.
 */
package app.ui.grouped

import android.view.View
import app.adapter3.ContentInternalDao
import app.adapter3.FooterInternalDao
import app.adapter3.HasMoreInternalDao
import app.adapter3.InternalDao
import app.adapter3.LoadMoreClickableInternalDao
import app.adapter3.LoadingInternalDao
import app.feed.dao.FeedItem
import app.brarenix.DataBindable
import app.brarenix.DataView
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel

class SingleItemViewHolder(private val rootView: View) : GroupedItemViewHolder(rootView.context, rootView) {

    override fun getRecyclerView() = rootView

    override fun setSelected(selected: Boolean) {
        // Only the flag is stored; the view is not touched.
        this.expanded = selected
    }

    override fun bind(data: InternalDao) {
    }

    fun bindWithListener(data: InternalDao, listener: HorizontalListViewModel) {
        // Only content items are bound here; the other item types are ignored.
        when (data) {
            is HasMoreInternalDao -> {
            }
            is LoadMoreClickableInternalDao -> {
            }
            is LoadingInternalDao -> {
            }
            is FooterInternalDao -> {
            }
            is ContentInternalDao -> {
                // Styling applies to any content row, even when its dao is not a FeedItem.
                bindItem(data)
                when (val dao = data.dao) {
                    is FeedItem -> {
                        // View data is bound first; after that, the view must also implement
                        // ItemBinder, or the later cast throws.
                        val dataView = recyclerView as? DataView
                        if (dataView != null) {
                            dataView.bindAndNotify(dao.id, dao.viewData)
                        } else {
                            (recyclerView as DataBindable).bindData(dao.id, dao.viewData)
                        }
                        (recyclerView as ItemBinder).bindItem(dao, listener)
                    }
                    else -> {
                    }
                }
            }
        }.also { }
    }

    private var expanded: Boolean = false
}
