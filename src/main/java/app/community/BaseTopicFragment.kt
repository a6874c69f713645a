package app.community

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.di.FragmentInjection
import app.executor2.AppExecutors
import app.feed.util.SwipeRefreshHelper
import app.fragment2.StatCollectFragment
import app.ui.alert.AlertFactory
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/** The community screens' lists (CommunityFeedFragment's name for the same base). */
typealias BaseFeedFragment<E, L> = BaseTopicFragment<E, L>

/**
 * Base of the community's topic lists: the screen's paging view model feeds its list adapter in the
 * screen's recycler view, loading the next page on scroll and the first one again on a swipe (where
 * the screen enables it). E is the adapter's row types, L the listener its rows call. On first attach
 * the app's component sets the fields, and `by viewModels()` builds through Hilt's view-model factory.
 */
abstract class BaseTopicFragment<E : Enum<E>, L> : StatCollectFragment(), GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: BaseTopicFragment<*, *>)
    }

    private val injection = FragmentInjection(this)

    override fun generatedComponent(): Any = injection.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = injection.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }

    @Inject lateinit var alertFactory: AlertFactory

    /** The executors the list adapters diff on. */
    @Inject lateinit var fragmentContext: AppExecutors

    var pagingViewModel: PagingViewModel? = null
        private set

    /** The screen's view model, once onViewCreated has made it. */
    fun getViewModel(): PagingViewModel? = pagingViewModel

    /** Whether the screen's view model is made yet (onViewCreated makes it). */
    val viewModelReady: Boolean get() = pagingViewModel != null

    /** The screen name the list's rows report their stats under. */
    val screenTracker: String? get() = getScreenName()

    private var feedAdapter: DaoListManager? = null
    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    /** Whether the list shows an empty-state row when it has no items; the community lists show none. */
    open val isEmptyStateVisible: Boolean get() = true

    /** Whether a swipe reloads the list. */
    open val isRefreshEnabled: Boolean = true

    abstract val recyclerView: RecyclerView?

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    protected abstract fun createFeedAdapter(): DaoListManager

    protected abstract fun createViewModel(): PagingViewModel?

    abstract fun getScreenName(): String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes first: the adapters take listeners that read it.
        val viewModel = pagingViewModel ?: createViewModel()?.also { pagingViewModel = it } ?: return
        val adapter = createFeedAdapter().also { feedAdapter = it }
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
        getSwipeRefreshLayout()?.let {
            it.isEnabled = isRefreshEnabled
            if (isRefreshEnabled) swipeRefreshHelper = SwipeRefreshHelper(it) { viewModel.refresh() }
        }
        // A view model kept from an earlier view has its items already; only a new one loads.
        if (viewModel.getResultLiveData().value == null) viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
        feedAdapter = null
    }
}
