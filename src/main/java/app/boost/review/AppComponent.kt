package app.boost.review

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
import app.deeplink.DeepLinkRouter
import app.executor2.AppExecutors
import app.feature.list.bindListLoader
import app.feed.util.LoginRedirect
import app.feed.util.SwipeRefreshHelper
import app.di.InjectedStatFragment as StatCollectFragment
import app.screen2.ScreenNamed
import app.ui.alert.AlertFactory
import com.branotix.util.webview.AppUrlBuilder
import javax.inject.Inject

/**
 * Base of the star-time order review (ReviewOrderFragment): the screen's list view model feeds its
 * adapter in the screen's binding; its events reach the screen and its errors the error dialog.
 * The screen opens links through the app's link router and the login check. VB is the screen's
 * binding.
 */
abstract class AppComponent<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), ScreenNamed, InternalAdapterListener {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    @Inject lateinit var alertDialog: AlertFactory

    @Inject lateinit var inAppLink: DeepLinkRouter

    @Inject lateinit var modalDisplayUtil: LoginRedirect

    @Inject lateinit var urlPaths: AppUrlBuilder

    private var _binding: VB? = null

    private var listViewModel: ListLoaderViewModel? = null

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    /** The screen's binding, from onCreateView to onDestroyView. */
    protected val binding: VB get() = checkNotNull(_binding)

    abstract override val screenName: String

    /** Whether the screen's views are reported to the stats. */
    abstract val trackScreenViews: Boolean

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    abstract val recyclerView: RecyclerView

    /** Whether a swipe loads the list again. */
    abstract val wasEnabled: Boolean

    abstract fun createViewModel(): ListLoaderViewModel

    /** Sets the new view model up before its first load. */
    abstract fun onViewModelReady(viewModel: ListLoaderViewModel)

    abstract fun createAdapter(): DaoListManager

    /** The events the view model sends to the screen. */
    abstract fun onActionReceived(action: ActionEvent)

    protected fun currentViewModel(): ListLoaderViewModel? = listViewModel

    protected fun adapterConfig(): AppExecutors = appExecutors

    protected fun dialogHelper(): AlertFactory = alertDialog

    protected fun intentBuilder(): DeepLinkRouter = inAppLink

    protected fun activityLauncher(): LoginRedirect = modalDisplayUtil

    protected fun appConfig(): AppUrlBuilder = urlPaths

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = listViewModel ?: createViewModel().also { listViewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::onViewModelReady, createAdapter(), this, recyclerView, swipeRefreshLayout, wasEnabled,
            ::onActionReceived,
            { error -> activity?.let { errorDispatcher.handleError(it, error) } },
        )
    }

    override fun onPullRefresh() {
        listViewModel?.requestLoadMore()
    }

    override fun onReload() {
        listViewModel?.loadMoreIfRequested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
        _binding = null
    }
}
