package app.feature.list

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
import app.dravavik.BaseComposerActivity
import app.executor2.AppExecutors
import app.feed.util.SwipeRefreshHelper
import app.fragment2.StatCollectFragment
import app.ui.alert.AlertFactory
import javax.inject.Inject

/**
 * Base of the composer's list pages: the page's list view model feeds its adapter in the page's
 * binding, and the view model's events reach the page. CS is the composer state the page stands
 * for, VB its binding.
 */
abstract class BaseBindingListFragment<CS : BaseComposerActivity.ComposerState, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), InternalAdapterListener {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var alertDialog: AlertFactory

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    private var _binding: VB? = null

    protected val binding: VB get() = checkNotNull(_binding)

    /** The page's list view model, from the view's creation on. */
    var viewModelSafely: ListLoaderViewModel? = null
        private set

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    abstract val recyclerView: RecyclerView

    /** Whether the list is loading again after a swipe. */
    abstract val isRefreshing: Boolean

    abstract fun createAdapter(): DaoListManager

    abstract fun createViewModel(): ListLoaderViewModel

    /** Sets the new view model up before its first load. */
    abstract fun bindViewModel(viewModel: ListLoaderViewModel)

    abstract fun isRefreshEnabled(): Boolean

    abstract fun findSwipeRefreshLayout(): SwipeRefreshLayout

    /** The events the view model sends to the page. */
    abstract fun onEvent(event: ActionEvent?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModelSafely ?: createViewModel().also { viewModelSafely = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::bindViewModel, createAdapter(), this, recyclerView, findSwipeRefreshLayout(), isRefreshEnabled(),
            ::onEvent,
            { error -> activity?.let { errorDispatcher.handleError(it, error) } },
        )
    }

    override fun onPullRefresh() {
        viewModelSafely?.requestLoadMore()
    }

    override fun onReload() {
        viewModelSafely?.loadMoreIfRequested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
        _binding = null
    }
}
