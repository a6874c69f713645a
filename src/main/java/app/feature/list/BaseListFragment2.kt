/*
 * A base fragment for list screens that inflates a view binding, builds a RecyclerView from
 * subclass hooks and feeds it from a ListLoaderViewModel. In onViewCreated the viewCreated flag is
 * set first so the recycler and swipe layout getters resolve; then the view model is created, the
 * recycler and adapter are set up, and only then are the flows collected, since the item collector
 * calls into the adapter. Flow events push items into the adapter, route errors to showError,
 * clear collected stats and stop the refresh spinner. Stat listener attachments and
 * missing-view-model reports made while the fragment is not resumed are queued and replayed in
 * onResume.
 */
package app.feature.list

import app.repository.AccountRepository
import app.adapter3.DaoListManager
import app.adapter3.InternalAdapterListener
import app.adapter3.SelectableListAdapter
import app.ui.alert.AlertFactory
import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.profile.recyclerview.StickyHeaderRecyclerView
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.data.BditSeriesManager
import app.injection2.AppConfig
import app.deeplink.DeepLinkRouter
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.fragment2.StatCollectFragment
import app.graphql4.GraphqlClient
import app.ui.grouped.StatefulViewHolder
import app.business.data.ImageSizes
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.media.MediaRepositoryImpl
import app.rating.RatingPrompt
import app.screen2.ScreenNamed
import app.stats.ContainerState
import app.stats.ListenerHost
import stats.attachStatListener
import stats.ScrollStatListener
import appstore.AppStoreInteractor
import app.theme.ThemeManager
import app.stat2.StatTracker
import article.tts.TtsPlayer
import app.feed.util.LoginRedirect
import app.feed.util.SwipeRefreshHelper

/**
 * Subclasses supply the binding factory passed as inflate, plus the adapter, view model, recycler
 * view, swipe layout and event handling through the abstract hooks.
 */
abstract class BaseListFragment2<VB : ViewBinding>(
    private val inflate: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> VB,
) : StatCollectFragment(),
    ScreenNamed,
    ListenerHost,
    ItemRepository,
    InternalAdapterListener {
    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var photosUploader: PhotosUploader

    @Inject
    lateinit var mediaLoader: ThemeManager

    @Inject
    lateinit var errorDialog: ErrorDispatcher

    @Inject
    lateinit var alertDialog: AlertFactory

    @Inject
    lateinit var currentUserProvider: CurrentUserProvider

    @Inject
    lateinit var inAppLink: DeepLinkRouter

    @Inject
    lateinit var apolloClient: GraphqlClient

    @Inject
    lateinit var modalDisplayUtil: LoginRedirect

    @Inject
    lateinit var hiddenUserManager: MediaRepositoryImpl

    @Inject
    lateinit var userManager: AccountRepository

    @Inject
    lateinit var photoSizeUtil: ImageSizes

    @Inject
    lateinit var seriesManager: BditSeriesManager

    @Inject
    lateinit var appRatingManager: RatingPrompt

    @Inject
    lateinit var appStoreInteractor: AppStoreInteractor

    @Inject
    lateinit var urlPaths: AppUrlBuilder

    @Inject
    lateinit var uploadService: UploadCoordinator

    @Inject
    lateinit var articleManager: ArticleDataManager

    @Inject
    lateinit var textToSpeechUtil: TtsPlayer

    @Inject
    lateinit var externalAnalyticsUtil: AnalyticsLogger

    /**
     * Stays null until onViewCreated, and stays null if createViewModel returns null, in which
     * case every collector and view model call does nothing.
     */
    private var viewModel: ListLoaderViewModel? = null

    private var swipeRefreshHelper: SwipeRefreshHelper? = null
    /**
     * Assigned only inside setupRecyclerView when a recycler view is attached; listItems and
     * listRecent read it.
     */
    protected lateinit var linearLayoutManager: RecyclerView.LayoutManager

    // For adapter
    protected lateinit var adapter: DaoListManager

    /**
     * True from onViewCreated until onDestroyView, and gates the attached recycler and swipe
     * layout getters.
     */
    private var viewCreated = false

    protected val isViewCreated: Boolean
        get() = viewCreated

    private var viewReady = false

    protected abstract fun createAdapter(): DaoListManager

    protected open fun isItemAnimationEnabled(): Boolean = true

    protected open fun getItemDecorationHolder(): RecyclerView.ItemDecoration? = null

    protected open fun isSwipeRefreshEnabled(): Boolean = true

    protected open fun hasTopSpacing(): Boolean = true

    /**
     * Lets onItemsReceived run once, on the first non-loading state; nothing resets it when the
     * view is recreated.
     */
    private var initialLoad = true

    protected open fun shouldRefreshOnResume(): Boolean = false

    protected abstract fun createViewModel(): ListLoaderViewModel?

    open fun createLayoutManager(): RecyclerView.LayoutManager = CenterItemLayoutManager(requireUnwrappedContext())

    protected abstract fun onViewModelReady(viewModel: ListLoaderViewModel)

    abstract fun getRecyclerView(): RecyclerView?

    protected val attachedRecyclerView: RecyclerView?
        get() = if (viewCreated) getRecyclerView() else null

    private val attachedSwipeRefreshLayout: SwipeRefreshLayout?
        get() = if (viewCreated) findSwipeRefreshLayout() else null

    protected open fun setupRecyclerView() {
        attachedRecyclerView?.let {
            // The DaoListManager wraps the RecyclerView adapter, which is what is handed to the
            // view below.
            adapter = createAdapter()
            adapter.setInternalAdapterListener(this)
            it.adapter = adapter.adapter

            if (it is StickyHeaderRecyclerView) {
                // The sticky header gets the adapter only if it is a SelectableListAdapter,
                // otherwise null.
                it.stickyHeaderAdapter = adapter as? SelectableListAdapter
            }

            linearLayoutManager = createLayoutManager()
            it.layoutManager = linearLayoutManager
            getItemDecorationHolder()?.let { decor ->
                it.addItemDecoration(decor)
            }

            if (!isItemAnimationEnabled()) {
                // A null animator turns off item change animations.
                it.itemAnimator = null
            }

            // Scroll events are reported with this fragment as the stat host.
            it.addOnScrollListener(ScrollStatListener(this))
        }
    }

    open fun showError(error: ErrorInfo) {
        // With no activity attached, the error is dropped.
        activity?.let {
            errorDialog.handleError(it, error, shouldShowErrorDialog(error))
        }
    }

    /**
     * By default the dialog is shown only for retryable errors.
     */
    open fun shouldShowErrorDialog(e: ErrorInfo): Boolean = e.isRetryable

    open fun onRetry() {
    }

    abstract fun onViewStateChanged(event: ActionEvent)

    // Collects the view model's flows while the view lifecycle is in the given state
    private fun launchViewModelCollectors() {
        // flowWithLifecycle stops each collector when the view drops below the given state and
        // restarts it when the state is reached again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.requestFlow
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect { event ->
                    event?.data?.let { onViewStateChanged(it) }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.lazyState
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect { state ->
                    adapter.submitList(state.items, state.loadState) {
                        onRetry()
                    }

                    // Any state other than LOADING stops the refresh spinner.
                    val isLoading = state.loadState == DaoListManager.ListLoaderState.LOADING
                    if (!isLoading) {
                        swipeRefreshHelper?.stopRefreshing()
                    }

                    // For example, states LOADING then LOADED call onItemsReceived once, with the
                    // LOADED items; later states do not call it.
                    if (initialLoad && !isLoading) {
                        initialLoad = false
                        viewModel?.onItemsReceived(state.items)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.resultFlow
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect { event ->
                    event?.data?.let { showError(it) }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected from CREATED, so it keeps running while paused; any event with data clears
            // the collected stats.
            viewModel?.taskFlow
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                ?.collect { event ->
                    if (event.data != null) {
                        getCollectedStats().clear()
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.resultStates
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                ?.collect {
                    // Every emission stops the spinner, whatever its content.
                    swipeRefreshHelper?.stopRefreshing()
                }
        }
    }

    override fun onPullRefresh() {
        // Goes through getViewModelSafely, so a missing view model is reported or throws in debug.
        getViewModelSafely()?.requestLoadMore()
    }

    private fun reloadOnRetry() {
        // The loader is reset before restarting, so the restart begins from a cleared state.
        viewModel?.onLoaderReset()
        viewModel?.restart()
    }

    override fun onReload() {
        getViewModelSafely()?.loadMoreIfRequested()
    }

    protected fun hideRefreshing() {
        attachedSwipeRefreshLayout?.isRefreshing = false
        // Disabling the layout also blocks further pull gestures.
        attachedSwipeRefreshLayout?.isEnabled = false
    }

    private var _binding: VB? = null

    /**
     * checkNotNull throws IllegalStateException when read outside the onCreateView to
     * onDestroyView span.
     */
    protected val binding: VB get() = checkNotNull(_binding)

    // View creation
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached to the container here; attachment is left to the fragment
        // manager.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super, so the attached getters return null during the rest of teardown.
        viewCreated = false
        super.onDestroyView()
        // The binding lives only from onCreateView to here; binding throws outside that span.
        _binding = null
    }

    override fun onPause() {
        // Halts any fling so scrolling does not continue while paused.
        attachedRecyclerView?.stopScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume()) {
            getViewModelSafely()?.enqueueInitialize()
        }

        // Sends a report deferred because reportMissingViewModel was called while not resumed.
        if (pendingViewModelCheck) {
            pendingViewModelCheck = false
            reportMissingViewModel()
        }

        // Attaches stat targets that were queued while the fragment was not resumed.
        val queued = pendingStatTargets.toList()
        pendingStatTargets.clear()
        queued.forEach { attachStatListener(it) }
    }

    private val pendingStatTargets: MutableList<StatTracker.StatTarget> = mutableListOf()

    private var pendingViewModelCheck = false

    override fun getContainer(): ContainerState? = viewModel

    override fun attachListener(collectStatTargetData: StatTracker.StatTarget) {
        // Targets arriving before resume are kept and attached in onResume.
        if (!isResumed) {
            pendingStatTargets += collectStatTargetData
            return
        }
        attachStatListener(collectStatTargetData)
    }

    /**
     * Collects ids from the visible child views whose holders are StatefulViewHolder with a
     * non-null daoId, keeping first order without duplicates, e.g. a, b, a gives [a, b].
     */
    override fun listItems(): List<String> {
        val out = mutableListOf<String>()
        for (i in 0..this.linearLayoutManager.childCount) {
            val child = this.linearLayoutManager.getChildAt(i) ?: continue
            val holder = attachedRecyclerView?.getChildViewHolder(child) ?: continue
            val item = holder as? StatefulViewHolder ?: continue
            item.daoId?.let { out.add(it) }
        }
        return out.distinct()
    }

    /**
     * Same walk as listItems, collecting displayName values instead of ids.
     */
    override fun listRecent(): List<String> {
        val out = mutableListOf<String>()
        for (i in 0..this.linearLayoutManager.childCount) {
            val child = this.linearLayoutManager.getChildAt(i) ?: continue
            val holder = attachedRecyclerView?.getChildViewHolder(child) ?: continue
            val item = holder as? StatefulViewHolder ?: continue
            item.displayName?.let { out.add(it) }
        }
        return out.distinct()
    }

    /**
     * Looks the item up in the adapter built by setupRecyclerView.
     */
    override fun findItem(id: String): FeedItem? = this.adapter.findDaoById(id)

    /**
     * When the view model is null, debug builds throw a plain Exception; other builds report it
     * and return the field, which is still null.
     */
    fun getViewModelSafely(): ListLoaderViewModel? =
        viewModel ?: run {
            if (AppConfig.isDebug) throw Exception() else reportMissingViewModel()
            viewModel
        }

    fun reportMissingViewModel() {
        // Deferred until resume by setting a flag that onResume checks, so the log is sent while
        // resumed.
        if (!isResumed) {
            pendingViewModelCheck = true
            return
        }
        externalAnalyticsUtil.logDebugError("list_vm_null", Exception("BaseViewModel is null"))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true

        // With clipping off, items scroll through the top padding instead of being cut at it.
        attachedRecyclerView?.clipToPadding = false

        // Left and right padding become 0, the top is the spacing dimension or 0, and the existing
        // bottom padding is kept.
        attachedRecyclerView?.setPadding(
            0,
            if (hasTopSpacing()) requireUnwrappedContext().resources.getDimension(R.dimen.default_spacing_6).toInt() else 0,
            0,
            attachedRecyclerView?.paddingBottom ?: 0,
        )

        viewModel = createViewModel()

        viewModel?.let {
            // onViewModelReady and enqueueInitialize run only for a view model that has not
            // started, so one that has already started is not initialized again.
            if (it.hasStarted().not()) {
                viewModel?.let(::onViewModelReady)
                it.enqueueInitialize()
            }
        }

        // Swipe refresh is disabled before the helper is built below.
        if (!isSwipeRefreshEnabled()) {
            hideRefreshing()
        }

        // The adapter must exist before the collectors start, since the item collector submits
        // lists to it.
        setupRecyclerView()
        launchViewModelCollectors()
        attachedSwipeRefreshLayout?.let { swipe ->
            swipeRefreshHelper = SwipeRefreshHelper(swipe) {
                reloadOnRetry()
            }
        }
        viewReady = true
    }

    abstract fun findSwipeRefreshLayout(): SwipeRefreshLayout?
}
