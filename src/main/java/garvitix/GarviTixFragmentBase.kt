package garvitix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsLogger
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.error.ErrorInfo

/**
 * The insights list's base: a BaseListFragment2 over the binding it inflates, under the names the
 * insights screen overrides and calls. The screen's view model is bound when it is ready, its
 * events and errors go to the screen's own handlers, and pull-to-refresh follows
 * pullToRefreshEnabled.
 */
abstract class GarviTixFragmentBase<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : GarviTixComponentFragment<VB>(inflate) {

    open val pullToRefreshEnabled: Boolean
        get() = true

    /**
     * The screen's own statement of whether its list pages; the view model's hasMoreItems decides
     * whether a next page is asked for.
     */
    open val isPagingEnabled: Boolean
        get() = true

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    val analyticsLogger: AnalyticsLogger
        get() = externalAnalyticsUtil

    fun viewBinding(): VB = binding

    fun getViewModel(): ListLoaderViewModel? = getViewModelSafely()

    fun getContextOrNull(): Context? = unwrapContext()

    fun requireHostContext(): Context = requireUnwrappedContext()

    abstract fun bindViewModel(viewModel: ListLoaderViewModel)

    /**
     * True when the screen has dealt with the error itself; otherwise the list shows it.
     */
    open fun handleEvent(e: ErrorInfo): Boolean = false

    abstract fun onViewAction(action: ActionEvent)

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout? = swipeRefreshLayout

    override fun isSwipeRefreshEnabled(): Boolean = pullToRefreshEnabled

    override fun onViewModelReady(viewModel: ListLoaderViewModel) = bindViewModel(viewModel)

    override fun onViewStateChanged(event: ActionEvent) = onViewAction(event)

    override fun showError(error: ErrorInfo) {
        if (!handleEvent(error)) super.showError(error)
    }
}
