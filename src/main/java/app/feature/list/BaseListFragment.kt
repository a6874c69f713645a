/*
 * Base for screens that show a paged feed in a RecyclerView with optional pull-to-refresh, where a
 * BaseListViewModel created in onViewCreated holds the data and the fragment only renders it.
 * Subclasses supply the adapter, the view model and the two views. onViewCreated builds the
 * adapter and layout manager, then observes four LiveData streams: view states feed the adapter
 * and the refresh spinner, a loaded flag can ask for the next page after layout, index arrays
 * redraw single rows, and a loading result clears collected stats. onResume asks the view model to
 * start loading and replays work deferred while the fragment was not resumed. Helpers for actions,
 * sharing, links, clipboard, series and photos are built lazily from injected dependencies and
 * reach the activity only through lambdas that return null once it is destroyed.
 */
package app.feature.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.article.menu.ActionsViewModel
import app.auth.flow.ErrorDispatcher
import app.base.BaseListViewModel
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.business.data.PageRepository
import app.callback.InAppLinkHandler
import app.callback.StringCallback
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import app.deeplink.DeepLinkRouter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.ErrorInfo
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.feed.util.LoginRedirect
import app.feed.util.SwipeRefreshHelper
import app.fragment2.StatCollectFragment
import app.graphql4.GraphqlClient
import app.injection2.AppConfig
import app.lifecycle.isActivityDestroyed
import app.lifecycle.isFragmentDetached
import app.media.MediaRepositoryImpl
import app.paging.Resources2 as Resource
import app.photo.preview.PhotoPreviewLauncher
import app.photo.tagger.PhotoTaggerHelper
import app.rating.RatingPrompt
import app.repository.AccountRepository
import app.repository.SponsorRepository
import app.screen2.ScreenNamed
import app.series2.SeriesPresenter
import app.share.options.BottomSheetHelper
import app.share.options.ShareOptionsDialog
import app.stat2.StatTracker
import app.stats.ContainerState
import app.stats.ListenerHost
import stats.CollectStatListener
import stats.attachStatListener
import appstore.AppStoreInteractor
import app.theme.ThemeManager
import app.ui.alert.AlertFactory
import app.ui.sheet.DialogListener
import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import article.tts.TtsPlayer
import ui.SpacingItemDecoration
import com.branotix.core.authentication.AuthRepository
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.data.BditSeriesManager
import javax.inject.Inject

/**
 * DAO is the item type the adapter renders and VH its view holder; the view model lives in
 * presenter and is exposed through requirePresenter, baseViewModel and getContainer.
 */
abstract class BaseListFragment<DAO: FeedItem, VH: RecyclerView.ViewHolder>:
    StatCollectFragment(),
    ScreenNamed,
    DialogListener,
    ListenerHost {

    @Inject
    lateinit var uploadManager: UploadCoordinator

    @Inject
    lateinit var articleManager: ArticleDataManager

    @Inject
    lateinit var photoSizeUtil: ImageSizes

    @Inject
    lateinit var seriesManager: BditSeriesManager

    @Inject
    lateinit var appRatingManager: RatingPrompt

    @Inject
    lateinit var appStoreInteractor: AppStoreInteractor

    @Inject
    lateinit var externalAnalyticsUtil: AnalyticsLogger

    @Inject
    lateinit var textToSpeechUtil: TtsPlayer

    /**
     * Built on first access; building it calls getBottomSheetHelper, getListViewModel and
     * getUrlInteractor, so those lazies are created at the same moment.
     */
    private val actionsViewModel: ActionsViewModel by lazy { createActionsViewModel() }

    private val listViewModelLazy: AccountInteractor by lazy { createListViewModel() }

    private val bottomSheetHelperLazy: ShareOptionsDialog by lazy { createBottomSheetHelper() }

    private val urlInteractorLazy: StringCallback by lazy { createUrlInteractor() }

    private val snackbarHelperLazy: TextConsumer by lazy { createSnackbarHelper() }

    private val bookmarkHelperLazy: SeriesPresenter by lazy { createBookmarkHelper() }

    private val tooltipHelperLazy: PhotoPreviewLauncher by lazy { createTooltipHelper() }

    private val photoTaggerLazy: PhotoTaggerHelper by lazy { createTaggerHelper() }

    /**
     * When false, onViewCreated disables the swipe layout through hideRefreshing, and the later
     * getRefreshEnabled check cannot switch it back on.
     */
    protected open val skipsInitialLoad: Boolean = true

    /**
     * Picks the layout in onCreateView: true inflates fragment_base_list_secondary, false the
     * primary one.
     */
    protected open val usesSecondaryLayout: Boolean = true

    /**
     * When false, setupRecyclerView removes the RecyclerView's item animator.
     */
    protected open val hasItemAnimator: Boolean = true

    /**
     * Created in onViewCreated only when a swipe layout exists; stopped by every view state that
     * is not loading.
     */
    private var refreshHelper: SwipeRefreshHelper? = null

    protected lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * setupRecyclerView assigns this and linearLayoutManager only when getRecyclerView returns a
     * view, and handleListState reads it, so subclasses must return a RecyclerView by
     * onViewCreated.
     */
    protected lateinit var adapter: ListAdapter<DAO, VH>

    /**
     * Cleared by the first view state that is not loading, so onItemsLoaded fires once; nothing
     * sets it back, so a recreated view does not fire it again.
     */
    private var initialLoadPending = true

    /**
     * True from onViewCreated until onDestroyView; gates safeRecyclerView and
     * safeSwipeRefreshLayout.
     */
    private var viewCreated = false

    /**
     * Set at the end of onViewCreated and never cleared in this class.
     */
    private var contentReady = false

    private var presenter: BaseListViewModel? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Backs shouldRefreshOnResume; nothing here changes it, so by default every resume calls
     * startLoading.
     */
    private var resumeRefresh = true

    /**
     * Stat targets that arrived while the fragment was not resumed; onResume attaches and then
     * empties them.
     */
    private val pendingStatTargets = ArrayList<StatTracker.StatTarget>()

    @Inject
    lateinit var mediaHelper: PageRepository

    @Inject
    lateinit var photosUploader: PhotosUploader

    @Inject
    lateinit var mediaCache: ThemeManager

    /**
     * Always null, so the default getItemDecoration adds no decoration.
     */
    private val itemDecoration: SpacingItemDecoration? = null

    /**
     * At most one pending listener, kept so it can be unregistered on replacement or view
     * teardown.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @Inject
    lateinit var bditErrorDialog: ErrorDispatcher

    @Inject
    lateinit var bditAlertDialog: AlertFactory

    /**
     * Set when reloadIfNeeded runs while not resumed; onResume clears it and calls reloadIfNeeded
     * again.
     */
    private var reloadPending = false

    @Inject
    lateinit var currentUserProvider: AuthRepository

    @Inject
    lateinit var bditInAppLink: DeepLinkRouter

    @Inject
    lateinit var bditUrlPaths: AppUrlBuilder

    @Inject
    lateinit var bditApolloClient: GraphqlClient

    @Inject
    lateinit var modalDisplayUtil: LoginRedirect

    @Inject
    lateinit var hiddenUserManager: MediaRepositoryImpl

    @Inject
    lateinit var hiddenSponsorManager: SponsorRepository

    @Inject
    lateinit var userManager: AccountRepository

    protected abstract fun createAdapter(): ListAdapter<DAO, VH>

    protected open fun getUrlInteractor(): StringCallback = urlInteractorLazy

    protected open fun getSnackbarHelper(): TextConsumer = snackbarHelperLazy

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    abstract fun getRecyclerView(): RecyclerView?

    protected abstract fun createPresenter(): BaseListViewModel

    open fun handleError(e: ErrorInfo): Boolean = false

    val isContentReady: Boolean get() = contentReady

    /**
     * True: the first page loads when the screen is first resumed (startLoading loads only once).
     * Subclasses that load elsewhere override it.
     */
    protected open val shouldRefreshOnResume: Boolean get() = resumeRefresh

    /**
     * Every lambda is evaluated at call time, so the view model sees the current activity,
     * fragment and disposables rather than ones captured when it was built.
     */
    private fun createActionsViewModel() =
        ActionsViewModel(
            currentUserProvider = currentUserProvider,
            bditAlertDialog = bditAlertDialog,
            bditErrorDialog = bditErrorDialog,
            bditApolloClient = bditApolloClient,
            modalDisplayUtil = modalDisplayUtil,
            articleManager = articleManager,
            userManager = userManager,
            appStoreInteractor = appStoreInteractor,
            photoSizeUtil = photoSizeUtil,
            sinkManager = sinkManager,
            activity = { getBditActivityForActions() },
            fragment = { getFragmentForActions() },
            disposables = { getDisposableForActions() },
            callback = { null },
            appRatingManager = appRatingManager,
            externalAnalyticsUtil = externalAnalyticsUtil,
            bottomSheetHelper = getBottomSheetHelper(),
            textToSpeechUtil = textToSpeechUtil,
            userActionsViewModel = getListViewModel(),
            customActionsFactory = null,
            inAppLinkHandler = getUrlInteractor(),
            customEventsProvider = null
        )

    private fun createListViewModel(): AccountInteractor =
        AccountActionsPresenter(
            userManager = userManager,
            bditAlertDialog = bditAlertDialog,
            bditErrorDialog = bditErrorDialog,
            sinkManager = sinkManager,
            hiddenUserManager = hiddenUserManager,
            getActivity = { getBditActivityForList() },
            getBuilderOptions = { null },
            getCallback = { null },
            getDisposable = { getDisposableForList() }
        )

    /**
     * Null while there is no activity or it is destroyed; otherwise the activity is cast, so the
     * host must be a BaseActivity. The other activity getters below repeat this lookup.
     */
    private fun getBditActivityForList(): BaseActivity? {
        val activity = activity
        return if (activity == null || activity.isActivityDestroyed) null else activity as BaseActivity
    }

    private fun getFragmentForActions(): Fragment? = if (isFragmentDetached) null else this

    private fun getBditActivityForActions(): BaseActivity? {
        val activity = activity
        return if (activity == null || activity.isActivityDestroyed) null else activity as BaseActivity
    }

    /**
     * Each stream is bound to viewLifecycleOwner, so observers stop at onDestroyView and are added
     * again for the next view; with no presenter nothing is observed.
     */
    private fun observePresenter() {
        presenter?.getViewState()?.observe(viewLifecycleOwner) { handleListState(it) }
        presenter?.loadedLiveData?.observe(viewLifecycleOwner) { handleAutoLoad(it) }
        presenter?.itemsLiveData?.observe(viewLifecycleOwner) { notifyItemsChanged(it) }
        presenter?.loadingLiveData?.observe(viewLifecycleOwner) { clearOnResult(it) }
    }

    /**
     * Example: a state with 20 items, isLoading false and no error replaces the adapter's list,
     * stops the spinner and, the first time only, passes the 20 items to onItemsLoaded.
     */
    private fun handleListState(state: app.base.ErrorDialog.ViewState?) {
        if (state != null) {
            // Submits a fresh copy so ListAdapter diffs it instead of ignoring a repeated list
            // instance; onListRefreshed runs only after the diff is applied.
            adapter.submitList(state.items.toMutableList() as MutableList<DAO>) { refreshListAdapter() }
            when {
                state.isLoading -> Unit
                else -> refreshHelper?.stopRefreshing()
            }
            when (val error: ErrorInfo? = state.error) {
                null -> Unit
                else -> showListError(error)
            }
            if (initialLoadPending && !state.isLoading) {
                initialLoadPending = false
                presenter?.onItemsLoaded(state.items)
            }
        }
    }

    private fun refreshListAdapter() {
        onListRefreshed()
    }

    /**
     * Only a resource carrying data clears the collected stats; one with null data leaves them.
     */
    private fun clearOnResult(resource: Resource<Unit>) {
        if (resource.data != null) {
            getCollectedStats().clear()
        }
    }

    private fun getBditActivityForBookmark() =
        let {
            val activity = activity
            if (activity == null || activity.isActivityDestroyed) null else activity as BaseActivity
        }

    /**
     * Null is ignored and false does nothing; true schedules a post-layout check for more items.
     */
    private fun handleAutoLoad(b1: Boolean?) {
        val it: Boolean = b1 ?: return

        if (it) {
            attachGlobalLayoutListener()
        }
    }

    /**
     * Each index is redrawn separately; a null array is ignored.
     */
    private fun notifyItemsChanged(integers: Array<Int>?) {
        val indices = integers ?: return
        indices.forEach { index ->
            adapter.notifyItemChanged(index)
        }
    }

    private fun getBditActivityForSheet() =
        let {
            val activity = activity
            if (activity == null || activity.isActivityDestroyed) null else activity as BaseActivity
        }

    private fun getBditActivityForTagger() =
        let {
            val activity = activity
            if (activity == null || activity.isActivityDestroyed) null else activity as BaseActivity
        }

    /**
     * Same lookup as the activity getters, returned as a Context for the clipboard helper.
     */
    private fun getContextForSnackbar(): Context? =
        let {
            val activity = activity
            if (activity == null || activity.isActivityDestroyed) null else activity as BaseActivity
        }

    private fun getBditActivityForTooltip() =
        let {
            val activity = activity
            if (activity == null || activity.isActivityDestroyed) null else activity as BaseActivity
        }

    /**
     * Unregisters only through a live RecyclerView; if the view is gone, the listener is just
     * forgotten.
     */
    private fun removeGlobalLayoutListener() {
        globalLayoutListener?.let {
            safeRecyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
    }

    // After the next layout, asks for more items if the list can't scroll further down.
    protected fun attachGlobalLayoutListener() {
        // Drops any earlier listener so at most one check is pending.
        removeGlobalLayoutListener()
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val view = safeRecyclerView
                if (view != null) {
                    // Removes itself first, so each attach yields one check.
                    view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // canScrollVertically(1) is false at the bottom or when the items do not fill
                    // the view; for example three short rows on a tall screen trigger tryLoadNext.
                    if (!view.canScrollVertically(1)) {
                        presenter?.tryLoadNext()
                    }
                }
            }
        }
        // With no view, nothing is registered, yet the listener is still stored; the later removal
        // then finds no view and only clears the field.
        safeRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        globalLayoutListener = listener
    }

    private fun createBookmarkHelper() =
        SeriesPresenter(
            seriesManager = seriesManager,
            alertDialog = bditAlertDialog,
            errorDialog = bditErrorDialog,
            sinkManager = sinkManager,
            getActivity = { getBditActivityForBookmark() },
            getDisposable = { getDisposableForBookmark() },
            getBuilderOptions = { null },
            launcherProvider = null
        )

    /**
     * Without a presenter this returns an already-disposed CompositeDisposable; RxJava disposes
     * anything added to it at once, so work started then is cancelled.
     */
    private fun getDisposableForBookmark() =
        presenter?.disposables ?: CompositeDisposable().apply { dispose() }

    private fun createBottomSheetHelper() =
        BottomSheetHelper(
            activity = { getBditActivityForSheet() },
            callback = { null },
            dismissListener = null
        )

    private fun createUrlInteractor() =
        InAppLinkHandler(
            bditInAppLink = bditInAppLink,
            modalDisplayUtil = modalDisplayUtil,
            getActivity = { getBditActivityForUrl() }
        )

    private fun getBditActivityForUrl(): BaseActivity? =
        let {
            val activity = activity
            if (activity == null || activity.isActivityDestroyed) null else activity as BaseActivity
        }

    private fun createSnackbarHelper() =
        ClipboardCopier(
            getContext = { getContextForSnackbar() }
        )

    private fun createTaggerHelper() =
        PhotoTaggerHelper(
            photosUploader = photosUploader,
            activitySupplier = { getBditActivityForTagger() }
        )

    private fun createTooltipHelper() =
        PhotoPreviewLauncher(
            getActivity = { getBditActivityForTooltip() }
        )

    /**
     * Same fallback as getDisposableForBookmark.
     */
    private fun getDisposableForList(): CompositeDisposable =
        presenter?.disposables ?: CompositeDisposable().apply { dispose() }

    private fun getDisposableForActions(): CompositeDisposable =
        presenter?.disposables ?: CompositeDisposable().apply { dispose() }

    /**
     * Shows the shared error dialog only when an activity exists and handleError returns false; a
     * subclass returning true suppresses it.
     */
    open fun showListError(error: ErrorInfo) {
        activity?.takeUnless { handleError(error) }?.let {
            bditErrorDialog.handleError(
                activity = it,
                error = error,
            )
        }
    }

    protected open fun onListScrolled(dx: Int, dy: Int) {}

    open fun onListRefreshed() {}

    /**
     * Disabling the layout also blocks pull-to-refresh until something enables it again.
     */
    protected fun hideRefreshing() {
        safeSwipeRefreshLayout?.isRefreshing = false
        safeSwipeRefreshLayout?.isEnabled = false
    }

    protected open fun getListViewModel(): AccountInteractor = listViewModelLazy

    // Reports a missing view model, or waits until the fragment is resumed to do so.
    fun reloadIfNeeded() {
        if (!isResumed) {
            reloadPending = true
            return
        }
        externalAnalyticsUtil.logDebugError("list_vm_null", Exception("BaseViewModel is null"))
    }

    /**
     * In debug builds a missing presenter throws; otherwise it is reported through reloadIfNeeded
     * and null is returned, so callers must handle null.
     */
    fun requirePresenter(): BaseListViewModel? {
        if (presenter == null) {
            if (AppConfig.isDebug) {
                throw Exception()
            } else {
                reloadIfNeeded()
            }
        }
        return presenter
    }

    /** The list's view model as the screens cast it; null before onViewCreated creates it. */
    protected val baseViewModel: BaseListViewModel? get() = presenter

    protected open fun getBottomSheetHelper(): ShareOptionsDialog = bottomSheetHelperLazy

    protected open fun getItemDecoration(): SpacingItemDecoration? = itemDecoration

    protected val photoPreviewLauncher: PhotoPreviewLauncher get() = tooltipHelperLazy

    /**
     * Does nothing when getRecyclerView returns null, leaving adapter and linearLayoutManager
     * unassigned.
     */
    protected open fun setupRecyclerView() {
        safeRecyclerView?.let { recyclerView ->
            adapter = createAdapter()
            recyclerView.adapter = adapter
            linearLayoutManager = createLinearLayoutManager()
            recyclerView.layoutManager = linearLayoutManager
            getItemDecoration()?.let(recyclerView::addItemDecoration)
            if (!hasItemAnimator) {
                recyclerView.itemAnimator = null
            }
            recyclerView.addOnChildAttachStateChangeListener(CollectStatListener(this))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    onListScrolled(dx, dy)
                    // No forward movement, with both deltas zero or negative (e.g. dx 0, dy -5),
                    // clears the failed state; a positive delta, e.g. dy 12, reports the first
                    // visible position and item count for paging.
                    if (dy <= 0 && dx <= 0) {
                        presenter?.clearFailed()
                    } else {
                        val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
                        val totalItemCount: Int = linearLayoutManager.itemCount

                        presenter?.onScrolled(firstVisibleItemPosition, totalItemCount)
                    }
                }
            })
        }
    }

    open fun createLinearLayoutManager(): LinearLayoutManager = CenterItemLayoutManager(requireUnwrappedContext())

    /**
     * The presenter doubles as the stat container, so this is null until onViewCreated.
     */
    override fun getContainer(): ContainerState? = presenter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /** A dialog's result that the screen doesn't handle is dropped; screens that open dialogs override it. */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /** Whether pull-to-refresh is on; screens that can't be refreshed override it. */
    open fun getRefreshEnabled(): Boolean = true

    /**
     * Inside onResume, isResumed is already true after the super call, so the flush there attaches
     * targets directly instead of queueing them again.
     */
    override fun attachListener(collectStatTargetData: StatTracker.StatTarget) {
        if (!isResumed) {
            pendingStatTargets.add(collectStatTargetData)
        } else {
            attachStatListener(collectStatTargetData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            if (usesSecondaryLayout) R.layout.fragment_base_list_secondary else R.layout.fragment_base_list_primary,
            container,
            false
        )

    override fun onDestroy() {
        super.onDestroy()
        presenter?.dispose2()
    }

    override fun onDestroyView() {
        // Must run before viewCreated is cleared: afterwards safeRecyclerView returns null and the
        // listener could not be unregistered.
        removeGlobalLayoutListener()
        viewCreated = false
        super.onDestroyView()
    }

    override fun onPause() {
        // Halts any fling in progress before the fragment pauses.
        safeRecyclerView?.stopScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume) {
            requirePresenter()?.startLoading()
        }
        if (reloadPending) {
            reloadPending = false
            reloadIfNeeded()
        }
        // Clears only after iterating, since the loop walks this same list.
        pendingStatTargets.forEach(::attachListener)
        pendingStatTargets.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first so safeRecyclerView and safeSwipeRefreshLayout return views during the setup
        // below.
        viewCreated = true
        // A new presenter is created for every view, before setupRecyclerView and
        // observePresenter, which both use it.
        presenter = createPresenter()
        if (!skipsInitialLoad) {
            hideRefreshing()
        }
        setupRecyclerView()
        observePresenter()
        safeSwipeRefreshLayout?.let {
            // Keeps an earlier disable: if hideRefreshing ran, or getRefreshEnabled returns false,
            // the layout stays off.
            it.isEnabled = it.isEnabled && getRefreshEnabled()
            // A pull calls onLoadComplete and then refresh on whichever presenter is current at
            // that moment.
            refreshHelper = app.feed.util.SwipeRefreshHelper(it) {
                presenter?.onLoadComplete()
                presenter?.refresh()
            }
        }
        contentReady = true
    }

    /**
     * Null before onViewCreated and after onDestroyView, so code running outside that window gets
     * no view.
     */
    protected val safeRecyclerView: RecyclerView? get() = if (viewCreated) getRecyclerView() else null

    private val safeSwipeRefreshLayout: SwipeRefreshLayout? get() = if (viewCreated) getSwipeRefreshLayout() else null
}
