package app.feature.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.base.PagingViewModel
import app.business.data.ImageSizes
import app.deeplink.DeepLinkRouter
import app.executor2.AppExecutors
import app.feed.util.LoginRedirect
import app.feed.util.SwipeRefreshHelper
import app.fragment2.StatCollectFragment
import app.graphql4.GraphqlClient
import app.media.MediaRepositoryImpl
import app.rating.RatingPrompt
import app.repository.AccountRepository
import app.screen2.ScreenNamed
import app.ui.alert.AlertFactory
import appstore.AppStoreInteractor
import article.tts.TtsPlayer
import com.branotix.core.authentication.AuthRepository
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.data.BditSeriesManager
import javax.inject.Inject

/**
 * Base for a paged list screen whose rows are typed by the enum E and whose row clicks go to a
 * listener L (usually the presenter). Subclasses inflate the view and supply the recycler view,
 * the swipe layout, the adapter and the presenter; this class joins them: the presenter's states
 * fill the adapter, scrolling asks for the next page, a pull reloads from the first page.
 * TertiaryFieldInjector sets the fields.
 */
abstract class BaseRecyclerFragment<E : Enum<E>, L> : StatCollectFragment(), ScreenNamed {
    @Inject lateinit var articleManager: ArticleDataManager
    @Inject lateinit var alertDialog: AlertFactory
    @Inject lateinit var apolloClient: GraphqlClient
    @Inject lateinit var appStoreInteractor: AppStoreInteractor
    @Inject lateinit var appRatingManager: RatingPrompt
    @Inject lateinit var externalAnalyticsUtil2: AnalyticsLogger
    @Inject lateinit var hiddenUserManager: MediaRepositoryImpl
    @Inject lateinit var appExecutors: AppExecutors
    @Inject lateinit var currentUserProvider: AuthRepository
    @Inject lateinit var urlPaths: AppUrlBuilder
    @Inject lateinit var errorDialog: ErrorDispatcher
    @Inject lateinit var inAppLink: DeepLinkRouter
    @Inject lateinit var modalDisplayUtil: LoginRedirect
    @Inject lateinit var photoSizeUtil: ImageSizes
    @Inject lateinit var photosUploader: PhotosUploader
    @Inject lateinit var seriesManager: BditSeriesManager
    @Inject lateinit var textToSpeechUtil: TtsPlayer
    @Inject lateinit var uploadClient: UploadCoordinator
    @Inject lateinit var userManager: AccountRepository

    protected lateinit var adapter: DaoListManager

    /** The presenter's layout manager: a list, or a grid (CenterItemStaggeredGridLayoutManager) where its feed says so. */
    protected lateinit var linearLayoutManager: RecyclerView.LayoutManager

    /** The rows shown by either kind of layout manager: in a grid, the first of its columns' first ones, the last of their last ones. */
    protected fun RecyclerView.LayoutManager.findFirstVisibleItemPosition(): Int =
        (this as? StaggeredGridLayoutManager)?.findFirstVisibleItemPositions(null)?.lowest() ?: (this as LinearLayoutManager).findFirstVisibleItemPosition()

    protected fun RecyclerView.LayoutManager.findFirstCompletelyVisibleItemPosition(): Int =
        (this as? StaggeredGridLayoutManager)?.findFirstCompletelyVisibleItemPositions(null)?.lowest() ?: (this as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

    protected fun RecyclerView.LayoutManager.findLastVisibleItemPosition(): Int =
        (this as? StaggeredGridLayoutManager)?.findLastVisibleItemPositions(null)?.max() ?: (this as LinearLayoutManager).findLastVisibleItemPosition()

    /** A column with no row shown has NO_POSITION. */
    private fun IntArray.lowest(): Int = filter { it != RecyclerView.NO_POSITION }.minOrNull() ?: RecyclerView.NO_POSITION

    var presenter: PagingViewModel? = null
        private set

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    var isViewCreated = false
        private set

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    abstract fun getRecyclerView(): RecyclerView?

    protected abstract fun createListAdapter(): DaoListManager

    protected abstract fun createPresenter(): PagingViewModel

    open fun shouldRefreshOnResume(): Boolean = false

    /** Whether a load error goes to the error dialog (the screens that override it say which ones). */
    open fun shouldShowError(error: ErrorInfo): Boolean = true

    /** Whether the first page loads as soon as the view exists (a screen that waits for its data says no). */
    open fun shouldLoadOnCreate(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // The presenter comes first: createListAdapter passes it to the adapter as the listener.
        val presenter = presenter ?: createPresenter().also { presenter = it }
        adapter = createListAdapter()
        linearLayoutManager = presenter.createLayoutManager(requireUnwrappedContext())
        getRecyclerView()?.let {
            it.layoutManager = linearLayoutManager
            presenter.createItemDecoration(requireUnwrappedContext())?.let(it::addItemDecoration)
            // A grid runs no item animations: their predictive pre-layout in the staggered grid asked for the row that a
            // feed's first page had just replaced, and RecyclerView threw "Inconsistency detected" (discover, nearby).
            if (linearLayoutManager is StaggeredGridLayoutManager) it.itemAnimator = null
            it.adapter = adapter.adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The call after a layout (no delta) pages on only once the reloaded list has its first page: the
                    // layout right after a reset would request that page beside the screen's own load.
                    if (dx != 0 || dy != 0 || !presenter.isReloading()) {
                        presenter.onScrolled(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.childCount)
                    }
                }
            })
        }
        presenter.getResultLiveData().observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.itemList, if (state.isLoading) DaoListManager.ListLoaderState.LOADING else DaoListManager.ListLoaderState.IDLE)
            if (!state.isLoading) swipeRefreshHelper?.stopRefreshing()
            state.error?.data?.takeIf { shouldShowError(it) }?.let { error -> activity?.let { errorDialog.handleError(it, error) } }
        }
        getSwipeRefreshLayout()?.let { swipeRefreshHelper = SwipeRefreshHelper(it) { reload() } }
        // A presenter kept from an earlier view has its items already; only a new one loads.
        if (presenter.getResultLiveData().value == null && shouldLoadOnCreate()) reload()
    }

    /** Loads the first page, or drops the loaded pages and loads the first one again. */
    fun reload() {
        presenter?.refresh()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume() && isViewCreated) reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        swipeRefreshHelper = null
    }
}
