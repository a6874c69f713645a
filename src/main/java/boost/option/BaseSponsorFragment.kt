package boost.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.error.ErrorInfo
import app.feature.list.BaseRecyclerFragment

/**
 * The boost screens' list base: BaseRecyclerFragment under the names these screens give its hooks
 * (onCreateView2, createViewState for the adapter, createViewModel for the presenter, which they
 * read back as pagingViewModel), with the pull to refresh on only where isRefreshEnabled says so.
 */
abstract class BaseSponsorFragment<E : Enum<E>, L> : BaseRecyclerFragment<E, L>() {

    val pagingViewModel: PagingViewModel?
        get() = presenter

    abstract fun onCreateView2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun createViewState(): DaoListManager

    abstract fun createViewModel(): PagingViewModel

    /** Whether the screen may be left with back. */
    open fun isBackEnabled(): Boolean = true

    open fun isRefreshEnabled(): Boolean = true

    /** Whether an error is handled here; none is by default. */
    open fun handleError(e: ErrorInfo): Boolean = false

    open val isAnalyticsEnabled: Boolean = true

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView2(inflater, container, savedInstanceState)

    override fun createListAdapter(): DaoListManager = createViewState()

    override fun createPresenter(): PagingViewModel = createViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSwipeRefreshLayout()?.isEnabled = isRefreshEnabled()
    }
}
