package locationtag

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
import app.feed.util.SwipeRefreshHelper
import app.di.InjectedStatFragment as StatCollectFragment
import app.feature.list.bindListLoader
import javax.inject.Inject
import location.LocationInfoProvider

/**
 * Base of the location pickers: the screen's list view model feeds its adapter, its events reach
 * the screen, and the screen answers the location permission and the creation of a new location.
 * VB is the screen's binding.
 */
abstract class BaseLocationFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), InternalAdapterListener {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    private var _binding: VB? = null

    /** The screen's binding, from onCreateView to onDestroyView. */
    protected val viewBinding: ViewBinding get() = checkNotNull(_binding)

    protected var viewModel: ListLoaderViewModel? = null
        private set

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    abstract val showToolbar: Boolean

    /** Whether a swipe loads the list again. */
    abstract val useRefresh: Boolean

    /** Whether the screen keeps the host's menu. */
    abstract val keepMenu: Boolean

    abstract val swipeRefresh: SwipeRefreshLayout

    abstract val recyclerView: RecyclerView

    /** A new adapter for the list; read once per view. */
    abstract val createAdapter: DaoListManager

    abstract fun getScreenName(): String

    abstract fun createViewModel(): ListLoaderViewModel

    /** Sets the new view model up before its first load. */
    abstract fun onViewModelCreated(viewModel: ListLoaderViewModel)

    /** The events the view model sends to the screen. */
    abstract fun onAction(action: ActionEvent?)

    /** The device gave no current location. */
    abstract fun onLocationUnavailable()

    /** Asks the user for the location permission. */
    abstract fun requestAccess()

    abstract fun setAccessResult(permissionResultType: LocationInfoProvider.PermissionResultType)

    /** The user asked to create a location named keyword. */
    abstract fun onCreateLocation(keyword: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: createViewModel().also { viewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::onViewModelCreated, createAdapter, this, recyclerView, swipeRefresh, useRefresh,
            ::onAction,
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
