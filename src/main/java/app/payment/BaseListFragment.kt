package app.payment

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
import app.screen2.ScreenNamed
import javax.inject.Inject

/**
 * Base of the payment detail lists: the screen's list view model feeds its adapter in the screen's
 * binding; its events reach the screen, and its errors the error dialog unless the screen handles
 * them. VB is the screen's binding.
 */
abstract class BaseListFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), ScreenNamed, InternalAdapterListener {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    private var _binding: VB? = null

    private var viewModel: ListLoaderViewModel? = null

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    abstract val recyclerView: RecyclerView

    /** The screen's binding, from onCreateView to onDestroyView. */
    protected fun requireBinding(): VB = checkNotNull(_binding)

    /** What the screen's adapter is built with. */
    protected fun getAdapterContext(): AppExecutors = appExecutors

    protected fun getViewModel(): ListLoaderViewModel? = viewModel

    abstract fun createViewModel(): ListLoaderViewModel

    abstract fun createAdapter(): DaoListManager

    /** Sets the new view model up before its first load. */
    abstract fun bindViewModel(viewModel: ListLoaderViewModel)

    /** True when the screen has dealt with the error itself, so no dialog is shown. */
    abstract fun handleEvent(e: ErrorInfo): Boolean

    /** The events the view model sends to the screen. */
    abstract fun handleAction(action: ActionEvent)

    /** Whether the screen shows its own toolbar. */
    abstract fun hasToolbar(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes first: the adapter takes the view model as its listener.
        val viewModel = viewModel ?: createViewModel().also { viewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::bindViewModel, createAdapter(), this, recyclerView, swipeRefreshLayout, true,
            ::handleAction,
            { error -> if (!handleEvent(error)) activity?.let { errorDispatcher.handleError(it, error) } },
        )
    }

    override fun onPullRefresh() {
        viewModel?.requestLoadMore()
    }

    override fun onReload() {
        viewModel?.loadMoreIfRequested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
        _binding = null
    }
}
