package voucher.purchase.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.error.ErrorInfo
import app.executor2.AppExecutors
import app.di.InjectedBindingListFragment as BaseListFragment2
import app.ui.alert.AlertFactory

/**
 * Base of the screens built from a list view model (the voucher purchase review): the list screen
 * of BaseListFragment2 under the names these screens use for its parts.
 */
abstract class BaseViewModelFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseListFragment2<VB>(inflate) {

    protected fun getViewBinding(): ViewBinding = binding

    /** The screen's view model, or null before the view is made. */
    protected fun getViewModel(): ListLoaderViewModel? = getViewModelSafely()

    /** What the screen's adapter is built with. */
    protected fun getAdapterDependencies(): AppExecutors = appExecutors

    protected fun getAlertFactory(): AlertFactory = alertDialog

    protected fun getSafeContext(): Context? = unwrapContext()

    /** The screen's adapter. */
    protected abstract fun createPresenter(): DaoListManager

    final override fun createAdapter(): DaoListManager = createPresenter()

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    final override fun findSwipeRefreshLayout(): SwipeRefreshLayout? = getSwipeRefreshLayout()

    /** Sets the new view model up before its first load. */
    abstract fun initializeViewModel(viewModel: ListLoaderViewModel)

    final override fun onViewModelReady(viewModel: ListLoaderViewModel) = initializeViewModel(viewModel)

    /** The events the view model sends to the screen. */
    abstract fun handleAction(action: ActionEvent)

    final override fun onViewStateChanged(event: ActionEvent) = handleAction(action = event)

    /** Whether the screen's content is ready to be acted on. */
    abstract fun isReadyFlag(): Boolean

    /** Whether the screen shows its own toolbar. */
    open fun shouldShowToolbar(): Boolean = false

    /** True when the screen has dealt with the error itself, so no dialog is shown. */
    open fun handleError(e: ErrorInfo): Boolean = false

    override fun showError(error: ErrorInfo) {
        if (!handleError(error)) super.showError(error)
    }
}
