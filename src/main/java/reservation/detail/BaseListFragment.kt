package reservation.detail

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
import app.callback.StringCallback
import app.deeplink.DeepLinkRouter
import app.error.ErrorInfo
import app.executor2.AppExecutors
import app.feature.list.bindListLoader
import app.feed.util.LoginRedirect
import app.feed.util.SwipeRefreshHelper
import app.di.InjectedStatFragment as StatCollectFragment
import app.screen2.ScreenNamed
import app.ui.alert.AlertFactory
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base of the voucher detail screens: the screen's list view model feeds its adapter in the
 * screen's binding; its events reach the screen, and its errors the error dialog unless the screen
 * handles them. VB is the screen's binding.
 */
abstract class BaseListFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), ScreenNamed, InternalAdapterListener {
    @Inject lateinit var itemContext: AppExecutors

    @Inject lateinit var currentUserProvider: CurrentUserProvider

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    @Inject lateinit var alertFactory: AlertFactory

    @Inject lateinit var bditInAppLink: DeepLinkRouter

    @Inject lateinit var modalDisplayUtil: LoginRedirect

    private var _binding: VB? = null

    /** The screen's binding, from onCreateView to onDestroyView. */
    protected val viewBinding: VB get() = checkNotNull(_binding)

    protected var viewModel: ListLoaderViewModel? = null
        private set

    private val viewDisposables = CompositeDisposable()

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    /** What the screen's links open through. */
    abstract val urlInteractor: StringCallback

    /** Whether the screen lays its content under an app bar. */
    abstract val usesAppBarLayout: Boolean

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    abstract val recyclerView: RecyclerView

    /** Whether the screen is waiting on an action of its own. */
    abstract val isLoading: Boolean

    abstract fun createViewModel(): ListLoaderViewModel

    /** Sets the new view model up before its first load. */
    abstract fun setVoucherIdFromArguments(viewModel: ListLoaderViewModel)

    abstract fun createAdapter(): DaoListManager

    /** The events the view model sends to the screen. */
    abstract fun onActionReceived(action: ActionEvent)

    /** True when the screen has dealt with the error itself, so no dialog is shown. */
    abstract fun handleEvent(e: ErrorInfo): Boolean

    /** Subscriptions that last as long as the screen's view. */
    protected fun disposables(): CompositeDisposable = viewDisposables

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: createViewModel().also { viewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::setVoucherIdFromArguments, createAdapter(), this, recyclerView, swipeRefreshLayout, true,
            ::onActionReceived,
            { error -> if (!handleEvent(error)) activity?.let { errorDispatcher.handleError(it, error) } },
        )
    }

    override fun onPullRefresh() {
        viewModel?.requestLoadMore()
    }

    override fun onReload() {
        viewModel?.loadMoreIfRequested()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        swipeRefreshHelper = null
        super.onDestroyView()
        _binding = null
    }
}
