package app.startime.subscription2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.executor2.AppExecutors
import app.di.InjectedBindingListFragment as BaseListFragment2
import app.ui.alert.AlertFactory

/**
 * Base of the subscription lists: the list screen of BaseListFragment2 under the names these
 * screens use for its parts. E is the view model's event type, C the screen's callbacks, VM its
 * view model, I, H and R the item, header and row models of its adapter, VB its binding and A its
 * adapter.
 */
abstract class BaseListFragment<E : ActionEvent, C, VM : ListLoaderViewModel, I, H, R, VB : ViewBinding, A : DaoListManager>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseListFragment2<VB>(inflate) {

    /** Whether the list loads its next page as it scrolls to the end. */
    open val hasDefaultPaging: Boolean = true

    open val hasPullToRefresh: Boolean = true

    override fun isSwipeRefreshEnabled(): Boolean = hasPullToRefresh

    @JvmName("requireBinding")
    protected fun getBinding(): VB = binding

    /** The executors the adapter diffs its rows on. */
    protected fun getBuildFactory(): AppExecutors = appExecutors

    protected fun getAlertManager(): AlertFactory = alertDialog

    protected fun requireBaseContext(): Context = requireUnwrappedContext()

    @Suppress("UNCHECKED_CAST")
    protected fun getListViewModel(): VM? = getViewModelSafely() as? VM

    abstract override fun createAdapter(): A

    abstract override fun createViewModel(): VM

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    final override fun findSwipeRefreshLayout(): SwipeRefreshLayout? = getSwipeRefreshLayout()

    /** Sets the new view model up before its first load. */
    abstract fun bindViewModel(viewModel: ListLoaderViewModel)

    final override fun onViewModelReady(viewModel: ListLoaderViewModel) = bindViewModel(viewModel)

    /** The events the view model sends to the screen. */
    abstract fun onViewEvent(event: E)

    @Suppress("UNCHECKED_CAST")
    final override fun onViewStateChanged(event: ActionEvent) = onViewEvent(event as E)
}
