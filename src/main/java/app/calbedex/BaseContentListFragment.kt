package app.calbedex

import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.ErrorDispatcher
import app.base.BaseListViewModel
import app.di.InjectedListFragment as BaseListFragment
import app.feed.dao.FeedItem

/**
 * Base of the content lists picked from (a series' posts and the like): the paged list of
 * BaseListFragment under the names these screens use for its parts.
 */
abstract class BaseContentListFragment<DAO : FeedItem, VH : RecyclerView.ViewHolder> : BaseListFragment<DAO, VH>() {

    /** Whether the screen pages its list (read by the screen's own setup). */
    abstract val pagingEnabled: Boolean

    /** The list's view model, or null before the view is made. */
    protected val presenter: BaseListViewModel? get() = requirePresenter()

    protected val errorDispatcher: ErrorDispatcher get() = bditErrorDialog
}
