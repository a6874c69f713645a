package app.question.engaged

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.di.FragmentInjection
import app.executor2.AppExecutors
import app.feed.util.SwipeRefreshHelper
import app.fragment2.StatCollectFragment
import app.screen2.ScreenNamed
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the recently-engaged list (IxviVoFragment): on first attach the app's component
 * sets appExecutors, and `by viewModels()` builds through Hilt's view-model factory. The screen
 * inflates its view and supplies the recycler view, the swipe layout, the adapter and the view
 * model; this class joins them: the view model's states fill the adapter, scrolling asks for the
 * next page when the screen pages, and a pull reloads from the first page when it refreshes.
 */
abstract class Hilt_IxviVoFragment : StatCollectFragment(), ScreenNamed, GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: Hilt_IxviVoFragment)
    }

    lateinit var appExecutors: AppExecutors

    private val injection = FragmentInjection(this)

    private var viewModel: PagingViewModel? = null
    private lateinit var adapter: DaoListManager
    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    open val isRefreshEnabled: Boolean = true
    open val isPagingEnabled: Boolean = true

    abstract val swipeRefreshLayout: SwipeRefreshLayout?

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    protected abstract fun createViewData(): DaoListManager

    protected abstract fun createViewModel(): PagingViewModel

    /** The executors the list adapter diffs on. */
    fun getFeedContext(): AppExecutors = appExecutors

    fun getViewModel(): PagingViewModel? = viewModel

    override fun generatedComponent(): Any = injection.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = injection.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateViewInternal(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes first: the adapter is given it as its listener.
        val viewModel = viewModel ?: createViewModel().also { viewModel = it }
        adapter = createViewData()
        val layoutManager = CenterItemLayoutManager(requireUnwrappedContext())
        getRecyclerView()?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter.adapter
            if (isPagingEnabled) {
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        viewModel.onScrolled(layoutManager.findFirstVisibleItemPosition(), layoutManager.childCount)
                    }
                })
            }
        }
        viewModel.getResultLiveData().observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.itemList, if (state.isLoading) DaoListManager.ListLoaderState.LOADING else DaoListManager.ListLoaderState.IDLE)
            if (!state.isLoading) swipeRefreshHelper?.stopRefreshing()
        }
        if (isRefreshEnabled) swipeRefreshLayout?.let { swipeRefreshHelper = SwipeRefreshHelper(it) { reload() } }
        // A view model kept from an earlier view has its items already; only a new one loads.
        if (viewModel.getResultLiveData().value == null) reload()
    }

    /** Drops the loaded pages and loads the first one again. */
    fun reload() {
        viewModel?.apply {
            reset()
            retryIfFailed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
    }
}
