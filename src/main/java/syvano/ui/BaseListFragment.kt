package syvano.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.adapter3.DaoListManager
import app.adapter3.InternalAdapterListener
import app.auth.flow.ErrorDispatcher
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.di.FragmentInjection
import app.executor2.AppExecutors
import app.feature.list.bindListLoader
import app.feed.util.SwipeRefreshHelper
import app.fragment2.StatCollectFragment
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * Base of the voucher lists of a post or a location: the screen's list view model feeds its adapter
 * in the screen's binding, and its events reach the screen. VB is the screen's binding. On first attach
 * the app's component sets the fields, and `by viewModels()` builds through Hilt's view-model factory.
 */
abstract class BaseListFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), InternalAdapterListener, GeneratedComponentManager<Any> {

    interface Injector {
        fun inject(fragment: BaseListFragment<*>)
    }

    private val injection = FragmentInjection(this)

    override fun generatedComponent(): Any = injection.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = injection.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as Injector?)?.inject(this)
    }

    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    private var _binding: VB? = null

    protected var viewModel: ListLoaderViewModel? = null
        private set

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    /** The screen's binding, from onCreateView to onDestroyView. */
    protected val binding: VB get() = checkNotNull(_binding)

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    abstract fun getRecyclerView(): RecyclerView?

    /** Whether a swipe loads the list again. */
    abstract fun isPullToRefreshEnabled(): Boolean

    abstract fun createViewModel(): ListLoaderViewModel

    /** Hands the new view model the screen's vouchers before its first load. */
    abstract fun injectVouchers(viewModel: ListLoaderViewModel)

    /** The screen's adapter. */
    abstract fun createPresenter(): DaoListManager

    abstract fun getScreenName(): String

    /** The events the view model sends to the screen. */
    abstract fun handleAction(action: ActionEvent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes first: the adapter takes it as its listener.
        val viewModel = viewModel ?: createViewModel().also { viewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::injectVouchers, createPresenter(), this, getRecyclerView(), getSwipeRefreshLayout(), isPullToRefreshEnabled(),
            ::handleAction,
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
