package app.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.auth.flow.ErrorDispatcher
import app.base.PagingViewModel
import app.executor2.AppExecutors
import app.feed.util.SwipeRefreshHelper
import app.di.InjectedStatFragment as StatCollectFragment
import app.screen2.ScreenNamed
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import javax.inject.Inject

/**
 * Base of the feed-style lists (the notifications): the screen's paging view model feeds its list
 * adapter in the screen's recycler view, loading the next page on scroll and the first one again
 * on a swipe. E is the adapter's row types, L the listener its rows call.
 */
abstract class BaseFeedFragment<E : Enum<E>, L> : StatCollectFragment(), ScreenNamed {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var errorDialogHandler: ErrorDispatcher

    /** The screen's view model, from the view's creation on. */
    var contentViewModel: PagingViewModel? = null
        private set

    private var feedAdapter: DaoListManager? = null
    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    abstract val recyclerView: RecyclerView?

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    protected abstract fun createAdapter(): DaoListManager

    protected abstract fun createViewModel(): PagingViewModel

    /** Whether the list loads its first page again each time the screen resumes. */
    open fun isAutoRefreshEnabled(): Boolean = false

    /** A dialog's result that the screen doesn't handle is dropped. */
    open fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes first: the adapter's rows call listeners that read it.
        val viewModel = contentViewModel ?: createViewModel().also { contentViewModel = it }
        val adapter = createAdapter().also { feedAdapter = it }
        val layoutManager: LinearLayoutManager = CenterItemLayoutManager(requireUnwrappedContext())
        recyclerView?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter.adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    viewModel.onScrolled(layoutManager.findFirstVisibleItemPosition(), layoutManager.childCount)
                }
            })
        }
        viewModel.getResultLiveData().observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.itemList, if (state.isLoading) DaoListManager.ListLoaderState.LOADING else DaoListManager.ListLoaderState.IDLE)
            if (!state.isLoading) swipeRefreshHelper?.stopRefreshing()
        }
        getSwipeRefreshLayout()?.let { swipeRefreshHelper = SwipeRefreshHelper(it) { viewModel.refresh() } }
        // A view model kept from an earlier view has its items already; only a new one loads.
        if (viewModel.getResultLiveData().value == null) viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        if (isAutoRefreshEnabled() && contentViewModel?.getResultLiveData()?.value != null) contentViewModel?.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
        feedAdapter = null
    }
}
