package app.feature.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.adapter3.InternalAdapterListener
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.error.ErrorInfo
import app.feed.util.SwipeRefreshHelper
import app.fragment2.ContextFragment
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import kotlinx.coroutines.launch

/**
 * Joins a list screen's view to its list view model, as BaseListFragment2 does for its own: the
 * adapter (reporting to [listener]) shows the view model's rows in [recyclerView], a swipe starts
 * the list again where [refreshEnabled], and the view model's events and errors go to [onEvent] and
 * [onError] while the view is resumed. A view model not yet started is set up by [setUp] and
 * started. Call from onViewCreated; returns the swipe's helper, if any.
 */
internal fun ContextFragment.bindListLoader(
    viewModel: ListLoaderViewModel,
    setUp: (ListLoaderViewModel) -> Unit,
    adapter: DaoListManager,
    listener: InternalAdapterListener,
    recyclerView: RecyclerView?,
    swipeRefresh: SwipeRefreshLayout?,
    refreshEnabled: Boolean,
    onEvent: (ActionEvent) -> Unit,
    onError: (ErrorInfo) -> Unit,
): SwipeRefreshHelper? {
    if (!viewModel.hasStarted()) {
        setUp(viewModel)
        viewModel.enqueueInitialize()
    }
    adapter.setInternalAdapterListener(listener)
    recyclerView?.let {
        it.layoutManager = CenterItemLayoutManager(requireUnwrappedContext())
        it.adapter = adapter.adapter
    }
    swipeRefresh?.isEnabled = refreshEnabled
    val swipeRefreshHelper = swipeRefresh?.takeIf { refreshEnabled }?.let {
        SwipeRefreshHelper(it) {
            viewModel.onLoaderReset()
            viewModel.restart()
        }
    }
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        viewModel.lazyState.flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED).collect { state ->
            adapter.submitList(state.items, state.loadState)
            if (state.loadState != DaoListManager.ListLoaderState.LOADING) swipeRefreshHelper?.stopRefreshing()
        }
    }
    owner.lifecycleScope.launch {
        viewModel.requestFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED).collect { event ->
            event?.data?.let(onEvent)
        }
    }
    owner.lifecycleScope.launch {
        viewModel.resultFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED).collect { event ->
            event?.data?.let(onError)
        }
    }
    return swipeRefreshHelper
}
