package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.adapter3.DaoListManager
import app.adapter3.InternalAdapterListener
import app.auth.flow.ErrorDispatcher
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.error.ErrorInfo
import app.executor2.AppExecutors
import app.feature.list.bindListLoader
import app.feed.util.SwipeRefreshHelper
import app.di.InjectedStatFragment as StatCollectFragment
import app.ui.alert.AlertFactory
import javax.inject.Inject

/**
 * Base of the star subscription lists: the screen's list view model feeds its adapter in the
 * screen's binding; its events reach the screen, and its errors the error dialog unless the screen
 * handles them. VB is the screen's binding.
 */
abstract class BaseListFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), InternalAdapterListener {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    @Inject lateinit var alertDialog: AlertFactory

    private var _binding: VB? = null

    private var listViewModel: ListLoaderViewModel? = null

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    /** The screen's binding, from onCreateView to onDestroyView. */
    protected fun binding(): VB = checkNotNull(_binding)

    /** The screen's list view model, from the view's creation on. */
    protected fun listViewModel(): ListLoaderViewModel? = listViewModel

    protected fun alertFactory(): AlertFactory = alertDialog

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    abstract fun getRecyclerView(): RecyclerView?

    /** Whether the screen shows its own toolbar. */
    abstract fun isToolbarEnabled(): Boolean

    /** Whether a swipe loads the list again. */
    abstract fun isPullToRefreshEnabled(): Boolean

    abstract fun createViewModel(): ListLoaderViewModel

    /** Sets the new view model up before its first load. */
    abstract fun initViewModel(viewModel: ListLoaderViewModel)

    abstract fun createAdapter(): DaoListManager

    abstract fun getScreenName(): String

    /** True when the screen has dealt with the error itself, so no dialog is shown. */
    abstract fun onErrorHandled(error: ErrorInfo): Boolean

    /** The events the view model sends to the screen. */
    abstract fun onAction(action: ActionEvent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = listViewModel ?: createViewModel().also { listViewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::initViewModel, createAdapter(), this, getRecyclerView(), getSwipeRefreshLayout(), isPullToRefreshEnabled(),
            ::onAction,
            { error -> if (!onErrorHandled(error)) activity?.let { errorDispatcher.handleError(it, error) } },
        )
    }

    override fun onPullRefresh() {
        listViewModel?.requestLoadMore()
    }

    override fun onReload() {
        listViewModel?.loadMoreIfRequested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
        _binding = null
    }
}
