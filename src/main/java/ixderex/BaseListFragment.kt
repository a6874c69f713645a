package ixderex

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
import app.executor2.AppExecutors
import app.feature.list.bindListLoader
import app.feed.util.SwipeRefreshHelper
import app.fragment2.StatCollectFragment
import app.ui.alert.AlertFactory
import javax.inject.Inject

/**
 * Base of the topic suggestion list: the screen's list view model feeds its adapter in the screen's
 * binding, and the view model's events reach the screen. VB is the screen's binding.
 */
abstract class BaseListFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), InternalAdapterListener {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var alert: AlertFactory

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    private var _binding: VB? = null

    /** The screen's binding, from onCreateView to onDestroyView. */
    protected val binding: VB get() = checkNotNull(_binding)

    protected var viewModel: ListLoaderViewModel? = null
        private set

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    /** Whether a swipe loads the list again. */
    abstract val refreshEnabled: Boolean

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    abstract val recyclerView: RecyclerView

    abstract fun getScreenName(): String

    abstract fun createAdapter(): DaoListManager

    abstract fun createViewModel(): ListLoaderViewModel

    /** Sets the new view model up before its first load. */
    abstract fun bindViewModel(viewModel: ListLoaderViewModel)

    /** The events the view model sends to the screen. */
    abstract fun onEvent(event: ActionEvent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: createViewModel().also { viewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::bindViewModel, createAdapter(), this, recyclerView, swipeRefreshLayout, refreshEnabled,
            ::onEvent,
            { error -> activity?.let { errorDispatcher.handleError(it, error) } },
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
