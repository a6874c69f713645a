package bookmark

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.adapter3.DaoListManager
import app.auth.flow.ErrorDispatcher
import app.base.ActionEvent
import app.analytics.AnalyticsLogger
import app.base.ListLoaderViewModel
import app.deeplink.DeepLinkRouter
import app.fragment4.HiltFragmentBase
import app.feed.util.LoginRedirect
import app.graphql4.GraphqlClient
import app.media.MediaRepositoryImpl
import app.rating.RatingPrompt
import app.repository.AccountRepository
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import appstore.AppStoreInteractor
import article.tts.TtsPlayer
import com.meltatra.longtunman.manager.data.BditSeriesManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import app.base2.BaseActivity
import app.share.options.ShareOptions
import app.share.options.ShareOptionsDialog

/**
 * The base BookmarkFragment names and the tree doesn't hold: the list screen of BaseListFragment2
 * over the bookmark layout, under the names the bookmark screen uses for its parts (its view model,
 * the view model's setup and events, the list adapter, the swipe layout, and the services its
 * article and series actions take). Its Hilt part is HiltFragmentBase's: the component sets the list fields.
 */
abstract class BaseBookmarkFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : HiltFragmentBase<VB, ListLoaderViewModel>(inflate) {

    private val compositeDisposable = CompositeDisposable()

    /** Subscriptions of the screen's actions, dropped with the view. */
    @get:JvmName("bookmarkDisposables")
    protected val disposables: CompositeDisposable get() = compositeDisposable

    protected val viewBinding: VB get() = binding
    protected val contextOrNull: Context? get() = context

    protected val apiService: GraphqlClient get() = apolloClient
    protected val alertFactory: AlertFactory get() = alertDialog
    protected val navigator: ErrorDispatcher get() = errorDialog
    protected val statTracker: SinkManager get() = sinkManager
    protected val analyticsManager: AnalyticsLogger get() = externalAnalyticsUtil
    protected val mediaManager: MediaRepositoryImpl get() = hiddenUserManager
    protected val ttsPlayer: TtsPlayer get() = textToSpeechUtil
    protected val linkHandler: DeepLinkRouter get() = inAppLink
    /** The sign-in check the screen's link handler goes through before it opens a link. */
    protected val contentRepository: LoginRedirect get() = modalDisplayUtil
    protected val dataManager: AccountRepository get() = userManager
    protected val ratingManager: RatingPrompt get() = appRatingManager
    protected val accountInteractor: AppStoreInteractor get() = appStoreInteractor
    protected val loginRedirect: LoginRedirect get() = modalDisplayUtil
    protected val seriesRepository: BditSeriesManager get() = seriesManager

    /** The share sheet the article actions open, over the hosting activity. */
    protected val shareManager: ShareOptionsDialog by lazy { ShareOptions({ activity }, { null }) }

    /** The account actions (follow, hide) the article actions hand on to. */
    protected val accountActions: AccountInteractor by lazy {
        AccountActionsPresenter(
            userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
            { activity as? BaseActivity }, { null }, { null }, { disposables }
        )
    }

    @get:JvmName("currentListViewModel")
    protected val currentViewModel: ListLoaderViewModel? get() = getViewModelSafely()

    /** The screen's view model as the type the caller expects, or null before it exists. */
    protected inline fun <reified T : ListLoaderViewModel> getCurrentViewModel(): T? = getViewModelSafely() as? T

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    final override fun findSwipeRefreshLayout(): SwipeRefreshLayout? = getSwipeRefreshLayout()

    abstract fun createListAdapter(): DaoListManager

    final override fun createAdapter(): DaoListManager = createListAdapter()

    /** Sets the new view model to the bookmark mode the screen was opened with. */
    abstract fun applyBookmarkModeFromArguments(viewModel: ListLoaderViewModel)

    final override fun onViewModelReady(viewModel: ListLoaderViewModel) = applyBookmarkModeFromArguments(viewModel)

    /** The events the view model sends to the screen. */
    abstract fun onViewAction(action: ActionEvent)

    final override fun onViewStateChanged(event: ActionEvent) = onViewAction(event)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
