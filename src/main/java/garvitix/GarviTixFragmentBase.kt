package garvitix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.adapter3.DaoListManager
import app.adapter3.InternalAdapterListener
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.error.ErrorInfo
import app.feature.list.bindListLoader
import app.feed.util.SwipeRefreshHelper
import app.fragment2.StatCollectFragment
import javax.inject.Inject

/**
 * Base of the insight screens: the screen's list view model feeds its adapter in the screen's
 * binding; its events reach the screen, and its errors the error dialog unless the screen handles
 * them. VB is the screen's binding.
 */
abstract class GarviTixFragmentBase<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), InternalAdapterListener {
    @Inject lateinit var analyticsLogger: AnalyticsLogger

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    private var _binding: VB? = null

    private var viewModel: ListLoaderViewModel? = null

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    /** Whether a swipe loads the list again. */
    abstract val pullToRefreshEnabled: Boolean

    /** Whether the list loads its next page as it reaches the end; otherwise one load fills it. */
    abstract val isPagingEnabled: Boolean

    abstract val recyclerView: RecyclerView

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    /** The screen's binding, from onCreateView to onDestroyView. */
    protected fun viewBinding(): VB = checkNotNull(_binding)

    protected fun getViewModel(): ListLoaderViewModel? = viewModel

    protected fun getContextOrNull(): Context? = unwrapContext()

    protected fun requireHostContext(): Context = requireUnwrappedContext()

    abstract fun createViewModel(): ListLoaderViewModel

    /** Sets the new view model up before its first load. */
    abstract fun bindViewModel(viewModel: ListLoaderViewModel)

    /** True when the screen has dealt with the error itself, so no dialog is shown. */
    abstract fun handleEvent(e: ErrorInfo): Boolean

    abstract fun createAdapter(): DaoListManager

    abstract fun getScreenName(): String

    /** The events the view model sends to the screen. */
    abstract fun onViewAction(action: ActionEvent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return viewBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: createViewModel().also { viewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::bindViewModel, createAdapter(), this, recyclerView, swipeRefreshLayout, pullToRefreshEnabled,
            ::onViewAction,
            { error -> if (!handleEvent(error)) activity?.let { errorDispatcher.handleError(it, error) } },
        )
    }

    override fun onPullRefresh() {
        viewModel?.requestLoadMore()
    }

    override fun onReload() {
        if (isPagingEnabled) viewModel?.loadMoreIfRequested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
        _binding = null
    }
}
