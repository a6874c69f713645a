package app.share.create

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseListViewModel
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.feed.util.SwipeRefreshHelper
import app.di.InjectedStatFragment as StatCollectFragment
import app.screen2.ScreenNamed
import app.ui.alert.AlertFactory
import javax.inject.Inject

/**
 * The list base CreateShareFragment names and the tree doesn't hold: the screen's paging view
 * model feeds the screen's list adapter in its recycler view, loading the next page on scroll and
 * the first one again on a swipe.
 */
abstract class AppComponent<DAO : FeedItem, VH : RecyclerView.ViewHolder> : StatCollectFragment(), ScreenNamed {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var alertFactory: AlertFactory

    /** The screen's view model, from the view's creation on. */
    var presenter: BaseListViewModel? = null
        private set

    protected lateinit var adapter: ListAdapter<DAO, VH>

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    abstract val recyclerView: RecyclerView?

    abstract val swipeRefreshLayout: SwipeRefreshLayout?

    /** The list's adapter (the screen's rows). */
    protected abstract fun createLayoutManager(): ListAdapter<DAO, VH>

    protected abstract fun createViewModel(): BaseListViewModel

    /** Whether the screen adds its items to the host's action bar. */
    open fun isActionBarEnabled(): Boolean = false

    /** Whether the refresh indicator shows over the list, whatever the view model's state. */
    open fun isLoadingIndicatorShown(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(isActionBarEnabled())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes first: the adapter's rows call listeners that read it.
        val viewModel = presenter ?: createViewModel().also { presenter = it }
        adapter = createLayoutManager()
        val layoutManager = LinearLayoutManager(requireUnwrappedContext())
        recyclerView?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    viewModel.onScrolled(layoutManager.findFirstVisibleItemPosition(), layoutManager.childCount)
                }
            })
        }
        swipeRefreshLayout?.let { swipeRefreshHelper = SwipeRefreshHelper(it) { viewModel.refresh() } }
        viewModel.getViewState().observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(state.items as List<DAO>)
            if (state.isLoading || isLoadingIndicatorShown()) {
                swipeRefreshLayout?.isRefreshing = true
            } else {
                swipeRefreshHelper?.stopRefreshing()
            }
        }
        if (viewModel.getViewState().value == null) viewModel.startLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
    }
}
