/*
 * Renders loader, footer and content rows in one holder. bind picks a branch by InternalDao
 * subtype. The three loader types reset group styling to NONE and then push a state object through
 * DataBindable. Footer rows get a separator and keep their current styling. Content rows are
 * styled through bindItem and then bound according to their dao type.
 */
package app.ui.grouped

import android.view.View
import app.adapter3.ContentInternalDao
import app.adapter3.FooterInternalDao
import app.adapter3.HasMoreInternalDao
import app.adapter3.InternalDao
import app.adapter3.InternalDao.GroupPosition
import app.adapter3.DaoListManager.ListLoaderState
import app.adapter3.LoadMoreClickableInternalDao
import app.adapter3.LoadingInternalDao
import app.feed.dao.ErrorDaoItem
import app.feed.dao.FeedItem
import app.feed.dao.NotFoundDaoItem
import app.feed.dao.NullFilter
import app.feed.dao.UnknownDaoItem
import app.brarenix.DataBindable
import app.brarenix.DataView
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.common.base.view.LoadMoreView
import com.meltatra.longtunman.common.base.view.LoadingView
import com.meltatra.longtunman.common.base.view.SeparatorView

class FooterViewHolder(
    private val rootView: View
) : GroupedItemViewHolder(rootView.context, rootView) {

    override fun getRecyclerView() = rootView

    /**
     * Resolved once at construction from the platform's navigation_bar_height dimension, in
     * pixels, and used as the separator height. If that dimension is missing, getIdentifier
     * returns 0 and getDimensionPixelSize throws while the holder is being built.
     */
    private val navigationBarHeight = itemView.let { view ->
        val resourcesId = view.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        view.resources.getDimensionPixelSize(resourcesId)
    }

    /**
     * Only the flag is stored; nothing on the view changes.
     */
    override fun setSelected(selected: Boolean) {
        expanded = selected
    }

    override fun bind(data: InternalDao) {
        // HasMore maps to LOAD_MORE, LoadMoreClickable to a plain loading view, Loading to
        // LOADING, and Footer to a separator whose height is the navigation bar height.
        when (data) {
            is HasMoreInternalDao -> {
                // NONE with a zero-spacing config gives a transparent background, zero margins and
                // padding, and square corners. This clears styling left on a recycled content row.
                bindGroupState(
                    GroupPosition.NONE,
                    false,
                    false,
                    false,
                    GroupViewConfig2.createDefault()
                )
                (recyclerView as DataBindable).bindData(
                    data.id,
                    LoadMoreView.LoadMoreData(ListLoaderState.LOAD_MORE)
                )
            }
            is LoadMoreClickableInternalDao -> {
                bindGroupState(
                    GroupPosition.NONE,
                    false,
                    false,
                    false,
                    GroupViewConfig2.createDefault()
                )
                (recyclerView as DataBindable).bindData(
                    data.id,
                    LoadingView.LoadingData()
                )
            }
            is LoadingInternalDao -> {
                bindGroupState(
                    GroupPosition.NONE,
                    false,
                    false,
                    false,
                    GroupViewConfig2.createDefault()
                )
                (recyclerView as DataBindable).bindData(
                    data.id,
                    LoadMoreView.LoadMoreData(ListLoaderState.LOADING)
                )
            }
            is FooterInternalDao -> {
                (recyclerView as DataBindable).bindData(
                    data.id,
                    SeparatorView.Data(navigationBarHeight, "::NoStatTarget::")
                )
            }
            is ContentInternalDao -> {
                // Group styling and identity fields are applied before the content, for every dao
                // type, including ones the inner when leaves unbound.
                bindItem(data)
                // Non-feed daos reuse the loader views, keyed by the wrapper's id rather than the
                // dao's: Unknown gives LOAD_MORE, NullFilter gives LOADING, Error gives the
                // loading view and NotFound gives a separator. Any other dao binds nothing, so the
                // view keeps its previous data.
                when (val dao = data.dao) {
                    is FeedItem -> {
                        // A DataView gets bindAndNotify; any other view must implement
                        // DataBindable, or the cast throws ClassCastException.
                        val dataView = recyclerView as? DataView
                        if (dataView != null) {
                            dataView.bindAndNotify(dao.id, dao.viewData)
                        } else {
                            (recyclerView as DataBindable).bindData(dao.id, dao.viewData)
                        }
                    }
                    is UnknownDaoItem -> {
                        (recyclerView as DataBindable).bindData(
                            data.id,
                            LoadMoreView.LoadMoreData(ListLoaderState.LOAD_MORE)
                        )
                    }
                    is NullFilter -> {
                        (recyclerView as DataBindable).bindData(
                            data.id,
                            LoadMoreView.LoadMoreData(ListLoaderState.LOADING)
                        )
                    }
                    is ErrorDaoItem -> {
                        (recyclerView as DataBindable).bindData(
                            data.id,
                            LoadingView.LoadingData()
                        )
                    }
                    is NotFoundDaoItem -> {
                        (recyclerView as DataBindable).bindData(
                            data.id,
                            SeparatorView.Data(navigationBarHeight, "::NoStatTarget::")
                        )
                    }
                    else -> Unit
                }
            }
        }.also { }
    }

    private var expanded: Boolean = false
}
