package app.business.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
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
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base of the business account lists: the screen's paging view model feeds its adapter in the
 * screen's recycler view, loading the next page on scroll and the first again on a swipe. E is the
 * adapter's row types, L the listener its rows call.
 */
abstract class BaseFragment<E : Enum<E>, L> : StatCollectFragment(), ScreenNamed {
    @Inject lateinit var appExecutors: AppExecutors

    /** The error dialog the screen's actions report through. */
    @Inject lateinit var presenterDependency: ErrorDispatcher

    private val viewDisposables = CompositeDisposable()

    /** Subscriptions that last as long as the screen's view. */
    protected val viewLifecycleScope: CompositeDisposable get() = viewDisposables

    var pagingViewModel: PagingViewModel? = null
        private set

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    abstract val showToolbar: Boolean

    abstract val showBackButton: Boolean

    abstract val swipeRefreshLayout: SwipeRefreshLayout?

    abstract val recyclerView: RecyclerView?

    /** The launcher the screen's actions start other screens for a result with. */
    abstract val activityResultLauncher: ActivityResultLauncher<*>

    abstract fun createAdapter(): DaoListManager

    abstract fun createViewModel(): PagingViewModel

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = pagingViewModel ?: createViewModel().also { pagingViewModel = it }
        val adapter = createAdapter()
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
        swipeRefreshLayout?.let { swipeRefreshHelper = SwipeRefreshHelper(it) { viewModel.refresh() } }
        // A view model kept from an earlier view has its items already; only a new one loads.
        if (viewModel.getResultLiveData().value == null) viewModel.refresh()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        swipeRefreshHelper = null
        super.onDestroyView()
    }
}
