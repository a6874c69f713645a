package app.feed6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLng
import analytics3.AnalyticsUtil
import app.adapter3.DaoListManager
import app.analytics2.LocationRepository
import app.article.menu.ActionsViewModel
import app.article.menu.DravaVikDelegate
import app.article.menu.FragmentLorveToHandler
import app.article.menu.LorveToHandler
import app.base.PagingViewModel
import app.binding.FragmentFeedBinding
import app.bottomsheet.BottomSheetLauncher
import app.business.data.PageRepository
import app.config5.RemoteConfigRepository
import app.content.ContentLoader
import app.create.menu.CreateContentMenu
import app.debug.stats.DebugStatStore
import app.draft.DraftRepository
import app.feed.discover.FeedDiscoverFragment
import app.feed.util.FeedActionHandler
import app.injection.FeedQuestionFragment
import app.menu.ArticleMenu
import app.menu.FileUploadMenuProvider
import app.menu.LocationMenuProvider
import app.menu.LorvaRenMenuProvider
import app.menu.MediaType2
import app.menu.QuestionMenuProvider
import app.menu.QuestionMenuProvider2
import app.menu.ReportMenuProvider
import app.menu.ShareBottomMenu
import app.menu.SponsorMenuProvider
import app.prefs.AppPreferences
import app.prompt.PromptGate
import app.question.QuestionRepository
import app.repository.InvestSecurityBinding
import app.repository.SponsorRepository
import app.repository.TopicManager
import app.screen.BaseActivity as AppActivity
import accountactions.AccountActionsPresenter
import app.analytics2.LocationActionsImpl
import app.lifecycle.isActivityDestroyed
import app.lifecycle.isFragmentDetached
import app.share.options.ShareOptions
import app.invest2.InvestActions
import app.ui.sheet.DialogListener
import android.content.Intent
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity
import com.meltatra.longtunman.feature.inbox.activity.InboxActivity
import app.timer.OneSecondTimerHelper
import app.verified.VerifiedInfoDialog
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.feature.feed.feedCommunity.activity.FeedCommunityActivity
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedAdapter2
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedCommunityViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedDiscoverViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInitVMData
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInvestViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedListViewModel
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedLocationDetailViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedNearByViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedOlderPostsViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionDetailViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedReadingVMImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedSearchCommunityViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedShareArticlesWrapperViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopPickViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedViewModel
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedVouchersViewModelImpl
import com.meltatra.longtunman.feature.feed.feedSearchCommunity.SearchCommunityActivity
import com.meltatra.longtunman.feature.feed.screen.Invest
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import com.meltatra.longtunman.feature.profile.activity.ProfileActivityCallbacks
import androidx.lifecycle.Observer
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.stockDetail.vm.FeedStockDetailViewModelImpl
import location.LocationInfoProvider
import nearby.NearbyLocationFragment
import playback.stats.VideoPlayerManager
import timemachine2.TimeMachineRepository
import java.util.Calendar
import app.schema.PageOfficialAccountTypeEnum
import app.schema.PinAction
import app.feed8.CalendarSelectionHelper
import app.feed8.TimeMachineView
import app.feed8.AuthorPhotoUploader
import app.profile.presenter.PhotoPickerTarget
import com.meltatra.longtunman.util.photoSelect.PhotoMultipleSelectHelper
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.injection3.DiamondSendingFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetInvestInstitutionInfo.fragment.InvestInstitutionInfoBottomSheetFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetInvestInstitutionInfo.fragment.InvestInstitutionInfoFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetInvestSecurityFollow.fragment.InvestSecurityFollowBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetInvestSecurityFollow.fragment.InvestSecurityFollowFragment
import app.schema.TopicStatusEnum
import app.topic.action.TopicActionPresenter
import app.view.input.PhotoSelector
import app.profile.presenter.AccountActionContract
import app.profile.presenter.AccountActionPresenter
import com.meltatra.longtunman.feature.topic.data.TopicData
import androidx.activity.result.contract.ActivityResultContracts
import app.adapter3.ContentInternalDao
import app.ads.BannerAdInteractor
import app.article.ArticleUploader
import app.callback.InAppLinkHandler
import app.callback.StringCallback
import app.feed.actions.FeedActionPresenter
import app.feed.actions.FeedActions
import app.feed.dao.FeedItem
import app.feed.ui.FeedScreenPresenter
import app.feed.stockdetail.StockDetailFeedPresenter
import app.onboarding.OnboardingUtil
import app.profile.presenter2.PageProfilePresenter
import app.profile.presenter2.UserProfilePresenter
import app.reading.ReadingState
import app.timemachine2.TimeMachineListener
import android.view.MotionEvent
import timemachine.TimeMachineBottomSheet
import ui.disclaimer.DisclaimerBottomSheet
import app.photo.preview.PhotoPreviewLauncher
import app.question.presenter.QuestionPresenter
import app.series2.SeriesPresenter
import app.series2.SeriesView2
import app.share.options.ShareOptionsDialog
import app.voucher.action.VoucherActionHandler
import com.meltatra.longtunman.feature.feed.screen.Community
import com.meltatra.longtunman.feature.feed.screen.Discover
import com.meltatra.longtunman.feature.feed.screen.FeedScreen
import com.meltatra.longtunman.feature.feed.screen.Home
import com.meltatra.longtunman.feature.feed.screen.LocationDetail
import com.meltatra.longtunman.feature.feed.screen.Nearby
import com.meltatra.longtunman.feature.feed.screen.OlderPosts
import com.meltatra.longtunman.feature.feed.screen.Popular
import com.meltatra.longtunman.feature.feed.screen.ProfilePage
import com.meltatra.longtunman.feature.feed.screen.ProfileUser
import com.meltatra.longtunman.feature.feed.screen.Question
import com.meltatra.longtunman.feature.feed.screen.QuestionDetail
import com.meltatra.longtunman.feature.feed.screen.Reading
import com.meltatra.longtunman.feature.feed.screen.SearchCommunity
import com.meltatra.longtunman.feature.feed.screen.Share
import com.meltatra.longtunman.feature.feed.screen.StockDetail
import com.meltatra.longtunman.feature.feed.screen.Topic
import com.meltatra.longtunman.feature.feed.screen.TopPick
import com.meltatra.longtunman.feature.feed.screen.Vouchers

/**
 * The one feed screen of the app: home, profiles, pages, topics, reading, question detail, stock
 * detail, vouchers and the feeds that the tab fragments host. Its arguments name the feed's view
 * model and carry the FeedInitVMData that the view model starts from; a fragment made without
 * them (newInstance() or newInstance(menuId)) takes the feed of the screen that hosts it.
 * MemberInjector sets the fields below.
 */
class FeedFragment : HiltBaseFragment<FeedItemType, FeedViewModel>(), DialogListener, FeedActionPresenter.FeedActionView,
    PhotoPickerTarget {
    lateinit var quoteHolder: MediaType2
    lateinit var profileNavigator: TimeMachineRepository
    lateinit var shareHandler: TopicManager
    lateinit var mentionResolver: ReportMenuProvider
    lateinit var verifiedInfoDialog: VerifiedInfoDialog
    lateinit var articleLoader: VideoPlayerManager
    lateinit var analyticUtil: AnalyticsUtil
    lateinit var analyticsTracker: RemoteConfigRepository
    lateinit var lorveToDialog: ArticleMenu
    lateinit var audioClient: AudioService2
    lateinit var billboardOptionsDialog: SponsorMenuProvider
    lateinit var composerAutoSaveUtil: DraftRepository
    lateinit var currentUserConfigProvider: PromptGate
    lateinit var debugManager: DebugStatStore
    lateinit var composerHolder: LorvaRenMenuProvider
    lateinit var draftStore: FeedActionHandler
    lateinit var fileUploadOptionsDialog: FileUploadMenuProvider
    lateinit var followHandler: SponsorRepository
    lateinit var contentLoader: ContentLoader
    lateinit var bottomSheetLauncher: BottomSheetLauncher
    lateinit var investSecurityManager: InvestSecurityBinding
    lateinit var mediaUploader: LocationInfoProvider
    lateinit var bookmarkHandler: LocationRepository
    lateinit var locationOptionsDialog: LocationMenuProvider
    lateinit var menuFloatingActionDialog: CreateContentMenu
    lateinit var oneSecondTimerHelper: OneSecondTimerHelper
    lateinit var appCache: PageRepository
    lateinit var questionDetailOptionsDialog: QuestionMenuProvider
    lateinit var photoHelper: QuestionRepository
    lateinit var navigator: QuestionMenuProvider2
    lateinit var feedItemStore: ShareBottomMenu
    lateinit var viewPool: AppPreferences

    private var _binding: FragmentFeedBinding? = null

    /** Throws outside the time between inflateView and onDestroyView. */
    val binding: FragmentFeedBinding get() = _binding!!

    /** The data the feed was made with, or null for a feed that its host decides. */
    private val feedData: FeedInitVMData?
        get() = arguments?.apply { classLoader = FeedInitVMData::class.java.classLoader }?.getParcelable(EX_FEED_DATA)

    /** The id of the stock whose feed this is, or null for any other feed. */
    val stockDetailId: String?
        get() = (feedData as? FeedStockDetailViewModelImpl.Data.StockId)?.stockId

    override val screenName: String?
        get() = (presenter as? FeedViewModel)?.getScreenName()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = _binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? = _binding?.recyclerView

    /** The feed adapter that also renders the multi-column cards (article summaries) the feeds' sections make. */
    override fun createListAdapter(): DaoListManager =
        FeedAdapter2(null, null, appExecutors, presenter as FeedViewModel, feedPresenter, null)

    /** The listener of the feed's rows: the feed presenter, which answers their actions on this screen. */
    val feedPresenter: FeedScreenPresenter by lazy { createFeedPresenter() }

    /** The feed actions the presenter hands on (FeedActionPresenter): the screens, dialogs and requests they start. */
    private val feedActions: FeedActions by lazy {
        FeedActionPresenter(
            { hostActivity() }, { if (isFragmentDetached) null else this }, { if (isFragmentDetached) null else this }, { getDisposables() }, errorDialog,
            currentUserProvider, alertDialog, articleManager, accountActions, sinkManager, hiddenUserManager, followHandler,
            modalDisplayUtil, articleNavigator, externalAnalyticsUtil2, topicActions,
            object : FeedActions.LauncherProvider { override fun getLauncher() = feedResultLauncher }
        )
    }

    /** Starts the screens whose result comes back to this feed (the community suggestions): the feed loads again. */
    private val feedResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { reload() }

    /** The series actions of the rows and the create menu; the series maker's result comes back to this feed too. */
    private val seriesInteractor: SeriesPresenter by lazy {
        SeriesPresenter(seriesManager, alertDialog, errorDialog, sinkManager, { hostActivity() }, { getDisposables() }, { null },
            object : SeriesView2.LauncherProvider { override fun getLauncher() = feedResultLauncher })
    }

    private val shareOptions: ShareOptionsDialog by lazy { ShareOptions({ hostActivity() }, { null }) }

    private val urlInteractor: StringCallback by lazy { InAppLinkHandler(inAppLink, modalDisplayUtil) { hostActivity() } }

    /** Uploads of this feed's owner: deleting one from its options. */
    private val articleUploader: ArticleUploader by lazy {
        ArticleUploader(articleManager, uploadClient, errorDialog, { hostActivity() }, { this }, { getDisposables() }, { null })
    }

    /** The question actions of the rows and the question menus; the question screen's title "⋯" tells it the question's rights. */
    private val questionPresenter: QuestionPresenter by lazy {
        QuestionPresenter(
            apolloClient, errorDialog, alertDialog, photoSizeUtil, currentUserProvider, photoHelper, sinkManager,
            { hostActivity() }, { if (isFragmentDetached) null else this }, { getDisposables() }, ::showQuestionDetailOptions, articleNavigator,
            shareOptions, null, null
        )
    }

    private fun createFeedPresenter(): FeedScreenPresenter {
        val photoViewHelper = PhotoPreviewLauncher { hostActivity() }
        val voucherInteractor = VoucherActionHandler { activity }
        val getFragment = { if (isFragmentDetached) null else this }
        val bannerAdInteractor = BannerAdInteractor({ context }, { this }, debugManager)
        // A page's, a user's and a stock's feed answer their own rows (header, menu bar, time machine) too.
        return when (presenter) {
            is FeedPageFeedViewModelImpl -> PageProfilePresenter(
                profileActions, photoViewHelper, feedActions, articleNavigator, investLazy, accountActions, seriesInteractor,
                topicActions, urlInteractor, articleUploader, textToSpeechUtil, getFragment, appStoreInteractor,
                questionPresenter, draftStore, voucherInteractor, investActions, oneSecondTimerHelper, { hostActivity() },
                bannerAdInteractor
            )
            is FeedUserFeedViewModelImpl -> UserProfilePresenter(
                profileActions, photoViewHelper, feedActions, articleNavigator, investLazy, accountActions, seriesInteractor,
                topicActions, urlInteractor, articleUploader, textToSpeechUtil, getFragment, appStoreInteractor,
                questionPresenter, draftStore, voucherInteractor, investActions, oneSecondTimerHelper, { hostActivity() },
                analyticUtil, bannerAdInteractor
            )
            is FeedStockDetailViewModelImpl -> StockDetailFeedPresenter(
                photoViewHelper, feedActions, articleNavigator, investLazy, accountActions, seriesInteractor, topicActions,
                urlInteractor, articleUploader, textToSpeechUtil, { this }, appStoreInteractor, questionPresenter, draftStore,
                voucherInteractor, oneSecondTimerHelper, investActions, bannerAdInteractor
            )
            else -> FeedScreenPresenter(
                photoViewHelper, feedActions, articleNavigator, investLazy, accountActions, seriesInteractor, topicActions,
                voucherInteractor, urlInteractor, articleUploader, textToSpeechUtil, getFragment, appStoreInteractor,
                questionPresenter, draftStore, investActions, oneSecondTimerHelper, bannerAdInteractor
            )
        }
    }

    /** The page and profile actions of a profile's feed (its header's admin, photo, follower and following rows). */
    private val profileActions: AccountActionPresenter by lazy {
        AccountActionPresenter(
            appCache, userManager, alertDialog, errorDialog, urlPaths, inAppLink, modalDisplayUtil, currentUserProvider,
            PhotoSelector(photosUploader) { activity }, { hostActivity() }, { this }, { getDisposables() },
            object : AccountActionContract.Launchers {
                override fun scheduleLauncher() = feedResultLauncher
                override fun pageSettingLauncher() = feedResultLauncher
            }
        )
    }

    /** A profile's or page's photo and cover: the photo picked goes to the feed's upload (its AuthorPhotoUploader). */
    private val photoPicker = PhotoMultipleSelectHelper(this) { result ->
        val uri = result?.photosUri?.firstOrNull() ?: return@PhotoMultipleSelectHelper
        (presenter as? AuthorPhotoUploader)?.uploadPhoto(profileActions, uri, result.photoSpec)
    }

    override fun pickPhoto(limit: Int, photoSpec: PhotoSpec) = photoPicker.launchPicker(limit, photoSpec)

    /** A profile's horizontal lists hand their touches on, as a menu bar's do (the onboarding hint is seen). */
    fun dispatchTouchEvent(ev: MotionEvent) = OnboardingUtil.dispatchTouch(this, ev)

    /** Shows a user's feed in another of its modes (home, questions, ...). */
    fun setUserFeedMode(mode: FeedUserFeedViewModelImpl.FeedUserMode) {
        (presenter as? FeedUserFeedViewModelImpl)?.changeUserMode(hostActivity(), mode)
    }

    /** Shows a stock's feed in another of its modes. */
    fun setStockDetailMode(mode: FeedStockDetailViewModelImpl.FeedMode) {
        (presenter as? FeedStockDetailViewModelImpl)?.applyFeedMode(activity as? AppActivity, mode)
    }

    /** The time machine of this feed (a user's or a stock's): the feed shows its posts up to the time picked. */
    fun showInvestEventDialog() {
        val feed = presenter as? TimeMachineView ?: return
        TimeMachineBottomSheet.Factory.newInstance(null, feed.selectedDate?.timeInMillis).also {
            it.setListener(object : TimeMachineListener {
                override fun onTimeMachineSelected(selectedTime: Calendar) = applySelectedTime(selectedTime)
                override fun onTimeMachineReset() = applySelectedTime(null)
            })
            it.show(childFragmentManager, TimeMachineBottomSheet::class.java.simpleName)
        }
    }

    /** A stock's disclaimer, from its header. */
    fun showDialogForStock() {
        val disclaimer = (presenter as? FeedStockDetailViewModelImpl)?.getStockDescription() ?: return
        DisclaimerBottomSheet.create(disclaimer).show(childFragmentManager, DisclaimerBottomSheet::class.java.simpleName)
    }

    /** A stock's share button: its insight page's link, through the device's share sheet. */
    fun openFileUploadDialog() {
        val code = (presenter as? FeedStockDetailViewModelImpl)?.getStockCode() ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, urlPaths.investInsightUrl(code))
        startActivity(Intent.createChooser(intent, null))
    }

    // What the feed actions (FeedActionPresenter) change on this feed.

    override fun refresh() = reload()

    override fun reloadFeed() = reload()

    /** The feed loads again from its first page. */
    override fun clearFeedCache() = reload()

    /** A pinned post shows first once the feed loads again. */
    override fun onPinSucceeded() = reload()

    override fun showSpamHideSponsor(feedId: String, value: Boolean, contentId: String) {
        (presenter as? FeedViewModel)?.updateMonetizedFeed(feedId, value, contentId)
    }

    override fun setSponsorSnoozed(feedId: String, value: Boolean, sponsorId: String) {
        (presenter as? FeedViewModel)?.updateSponsoredFeed(feedId, value, sponsorId)
    }

    override fun setAccountHidden(feedId: String, value: Boolean) {
        (presenter as? FeedViewModel)?.setFeedFlag(feedId, value)
    }

    /** No row of this version mutes an account (only another version's member asks for it). */
    override fun muteAccount(accountId: String, accountType: AuthorType) {
    }

    /** An account picked from the home menus: its profile opens. */
    override fun unmuteAccount(accountId: String, accountType: AuthorType) = openAccount(accountId, accountType)

    override fun resolveFeedAction(id: String, userId: String, spaceId: String): ReadingState? =
        (presenter as? FeedViewModel)?.getArticleInfo(id, userId)

    /** A post that shows only its start (see more) opens in place. */
    override fun pinArticle(articleId: String, articleAuthorId: String) {
        (presenter as? FeedViewModel)?.onArticleUpdated(articleId, articleAuthorId)
    }

    override fun setScheduledTime(calendar: Calendar?) = applySelectedTime(calendar)

    /** Tells that the page was unfollowed (or the community left) from a post's row. */
    override fun confirmUnfollowPage(feedId: String, articleId: String, unFollowType: String) {
        val context = context ?: return
        alertDialog.snackBar(context, _binding?.root ?: return, unFollowType)
    }

    /** A row that failed to load is tried again with the feed. */
    override fun openSingleItem(id: String) = reload()

    /** The screen this feed shows, as the feed presenter's per-screen actions tell them apart. */
    val feedScreen: FeedScreen?
        get() = when (presenter) {
            is FeedHomeViewModelImpl -> Home
            is FeedQuestionDetailViewModelImpl -> QuestionDetail
            is FeedUserFeedViewModelImpl -> ProfileUser
            is FeedPageFeedViewModelImpl -> ProfilePage
            is FeedInvestViewModelImpl -> (feedData as? FeedInvestViewModelImpl.Data)?.feedScreen ?: Invest.Popular
            is FeedStockDetailViewModelImpl -> StockDetail
            is FeedTopicFeedViewModelImpl -> Topic
            is FeedReadingVMImpl -> Reading
            is FeedDiscoverViewModelImpl -> Discover
            is FeedQuestionViewModelImpl -> Question
            is FeedCommunityViewModelImpl -> Community
            is FeedSearchCommunityViewModelImpl -> SearchCommunity
            is FeedShareArticlesWrapperViewModelImpl -> Share
            is FeedOlderPostsViewModelImpl -> OlderPosts
            is FeedTopPickViewModelImpl -> TopPick
            is FeedPopularViewModelImpl -> Popular
            is FeedLocationDetailViewModelImpl -> LocationDetail
            is FeedNearByViewModelImpl -> Nearby
            is FeedVouchersViewModelImpl -> Vouchers
            else -> null
        }

    /** Keeps the row of the dao shown (the audio that was started from it) in the list. */
    fun followDao(daoId: String?) {
        daoId ?: return
        val position = adapter.adapter.currentList.indexOfFirst { (it as? ContentInternalDao)?.dao?.id == daoId }
        if (position >= 0) getRecyclerView()?.smoothScrollToPosition(position)
    }

    /** Binds the row of the dao again, so it shows the dao's state as it is now. */
    fun onDaoUpdated(daoId: String) {
        val position = adapter.adapter.currentList.indexOfFirst { (it as? ContentInternalDao)?.dao?.id == daoId }
        if (position >= 0) adapter.adapter.notifyItemChanged(position)
    }

    /** Clears the flag of a dao whose article was dismissed from the feed. */
    fun setDaoId2(daoId: String) {
        (presenter as? FeedViewModel)?.clearDaoFlag(daoId)
    }

    /** Tells the feed which of its items are shown now (a sponsored row reports itself as seen): a row of a group is its group's. */
    fun markVisibleQuarantinedViews() {
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        val last = linearLayoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        val rows = adapter.adapter.currentList
        val daos = (first..minOf(last, rows.size - 1)).mapNotNull { (rows[it] as? ContentInternalDao)?.let { row -> (row.dao as? FeedItem)?.withId(row.parentId ?: row.id) } }
        (presenter as? FeedViewModel)?.onVisibleDaosChanged(daos)
    }

    /** The options of a row: a post's menu (ArticleMenu, from its author row's button, whose view tag it logs), a question's (QuestionMenuProvider2), or an upload in progress (delete it). */
    fun showDaoOptions(daoId: String, viewTag: String = "") {
        (presenter as? FeedViewModel)?.getArticleMenuData(daoId)?.let {
            return lorveToDialog.showMenuFromFragment(this, REQUEST_ARTICLE_OPTIONS, Bundle().apply { putString(EX_DAO_ID, daoId); putString(EX_VIEW_TAG, viewTag) }, it)
        }
        (presenter as? FeedViewModel)?.getFeedUserInfo(daoId)?.let {
            return navigator.showMenuFromFragment(this, REQUEST_QUESTION_OPTIONS, Bundle().apply { putString(EX_DAO_ID, daoId); putString(EX_VIEW_TAG, viewTag) }, it)
        }
        val data = (presenter as? FeedViewModel)?.getSponsorInfo(daoId) ?: return
        fileUploadOptionsDialog.showMenuFromFragment(this, REQUEST_FILE_UPLOAD_OPTIONS, Bundle().apply { putString(EX_DAO_ID, daoId) }, data)
    }

    /** The question shown by the question screen's feed, with these rights: its menu (QuestionMenuProvider), kept for its choice. */
    private var questionDetailData: QuestionMenuProvider.QuestionData? = null

    private fun showQuestionDetailOptions(canEdit: Boolean, canDelete: Boolean, canFeedback: Boolean, shareUrl: String?) {
        val detail = presenter as? FeedQuestionDetailViewModelImpl ?: return
        val creator = detail.questionFragment.creator
        val data = QuestionMenuProvider.QuestionData(
            detail.questionId, detail.questionStatTarget, canEdit, canDelete, canFeedback, shareUrl,
            QuestionMenuProvider.QuestionData.Author(creator.id, AuthorType.USER, creator.name.orEmpty())
        ).also { questionDetailData = it }
        questionDetailOptionsDialog.showMenuFromFragment(this, REQUEST_QUESTION_DETAIL_OPTIONS, Bundle(), data)
    }

    /** The share options of a profile's feed. */
    fun showShareOptions(origin: NorroVex, shareUrl: String, statTarget: String) {
        shareOptions.showShareOptions(origin, shareUrl, false, statTarget)
    }

    /**
     * The view model is kept by this fragment's store, so a recreated view gets the same one and
     * it starts from its data only once.
     */
    override fun createPresenter(): PagingViewModel {
        val data = feedData ?: hostData()
        val viewModelClass = arguments?.getString(EX_FEED_VIEW_MODEL)?.let { Class.forName(it) } ?: hostViewModelClass()
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(this)[viewModelClass as Class<out ViewModel>] as PagingViewModel
        if (data != null && viewModel.getResultLiveData().value == null) {
            (viewModel as? FeedListViewModel)?.initFeed(requireContext(), data)
        }
        return viewModel
    }

    /** The feed of the screen that hosts a fragment made without a view model. */
    private fun hostViewModelClass(): Class<*> = when {
        parentFragment is FeedDiscoverFragment -> FeedDiscoverViewModelImpl::class.java
        parentFragment is FeedQuestionFragment -> FeedQuestionViewModelImpl::class.java
        parentFragment is NearbyLocationFragment -> FeedNearByViewModelImpl::class.java
        activity is SearchCommunityActivity -> FeedSearchCommunityViewModelImpl::class.java
        activity is FeedCommunityActivity -> FeedCommunityViewModelImpl::class.java
        else -> FeedHomeViewModelImpl::class.java
    }

    private fun hostData(): FeedInitVMData? {
        val menuId = arguments?.getString(EX_MENU_ID)
        return when (parentFragment) {
            is FeedDiscoverFragment -> FeedDiscoverViewModelImpl.create(menuId)
            is FeedQuestionFragment -> FeedQuestionViewModelImpl.createData(menuId)
            else -> null
        }
    }

    /** A profile's feed hands the account it loaded to the profile screen, whose header and create menu read it. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as? FeedViewModel)?.getDataState()?.observe(viewLifecycleOwner, Observer<Any?> { data ->
            (data as? BaseUserProfileActivity.AccountData)?.let { (activity as? ProfileActivityCallbacks)?.selectTab(it) }
        })
        // The list scrolled or laid out anew and its first or last shown row, or its rows, changed: the feed attaches the
        // sections of the rows now shown (each loads what its rows watch, a post's menu data among them).
        getRecyclerView()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var shown: Any? = null
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val now = Triple(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition(), adapter.adapter.currentList)
                if (now != shown) markVisibleQuarantinedViews().also { shown = now }
            }
        })
        // Rows put in above the first row while the list shows its top (a profile's header rows, which land after the
        // list's loading row has shown) are shown: the list stays at its top rather than keeping the row it showed.
        adapter.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0 && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) getRecyclerView()?.scrollToPosition(0)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** A place's feed waits for its place (filterByLocation), unless it is made to load as it starts. */
    override fun shouldLoadOnCreate(): Boolean = (presenter as? FeedLocationDetailViewModelImpl)?.isAutoLoadEnabled() ?: true

    /** The feed's view model pauses and resumes with the fragment. */
    override fun onPause() {
        super.onPause()
        (presenter as? FeedViewModel)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        (presenter as? FeedViewModel)?.onResume()
    }

    fun isListAtTop(): Boolean = !(getRecyclerView()?.canScrollVertically(-1) ?: false)

    fun scrollToTop() {
        getRecyclerView()?.smoothScrollToPosition(0)
    }

    /**
     * Opens the create menu for the given account, or for the signed-in user when none is given
     * (the home tab); nothing opens while no one is signed in.
     */
    fun showCreateMenu(view: View, accountData: BaseUserProfileActivity.AccountData?) {
        val activity = activity as? AppActivity ?: return
        val data = accountData?.let {
            CreateContentMenu.ContentMenuData(it.id, it.type, it.canEdit, it.canAudio, it.canVideo, category = null)
        } ?: CreateContentMenu.ContentMenuData(currentUserProvider.getCurrentUserId() ?: return, AuthorType.USER, true, true, true, category = null)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        menuFloatingActionDialog.showCreateContentMenu(REQUEST_CREATE_CONTENT, activity, this, data, at[0] + view.width, at[1] + view.height)
    }

    /**
     * Opens the create menu of a topic's feed: the signed-in user's content, with the given topics
     * as its default topics (TopicDetailActivity's create button).
     */
    fun showCreateMenu(view: View, defaultTopic: Array<TopicData>) {
        val activity = activity as? AppActivity ?: return
        val data = CreateContentMenu.ContentMenuData(currentUserProvider.getCurrentUserId() ?: return, AuthorType.USER, true, true, true, defaultTopic, category = null)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        menuFloatingActionDialog.showCreateContentMenu(REQUEST_CREATE_CONTENT, activity, this, data, at[0] + view.width, at[1] + view.height)
    }

    /** Shows the feed (a user's or a page's) at the time that the time machine picked, or from now again when it is reset. */
    fun applySelectedTime(time: Calendar?) {
        val feed = presenter as? TimeMachineView ?: return
        time?.let { CalendarSelectionHelper.setSelectedTime(feed, it) } ?: CalendarSelectionHelper.clearSelectedTime(feed)
    }

    fun filterByLocation(locationId: String) {
        (presenter as? FeedLocationDetailViewModelImpl)?.setLocationAndLoad(locationId)
    }

    /** Shows the nearby feed around the picked place, for the picked category's path. */
    fun openMapWithLocation(latLng: LatLng, path: String) {
        (presenter as? FeedNearByViewModelImpl)?.updateLocation(requireContext(), latLng, path)
    }

    /** True for a stock's feed. */
    val stockDetailFlag: Boolean get() = stockDetailId != null

    /** Loads the feed again from its first page (the feed action that asks for the location). */
    fun notifyActivityRefresh() = reload()

    /** The host activity while it is alive, for the actions below. */
    private fun hostActivity(): app.base2.BaseActivity? =
        activity?.takeIf { !it.isActivityDestroyed } as? app.base2.BaseActivity

    /** The account actions of the sheets over this feed (a location's page, a profile). */
    private val accountActions: AccountActionsPresenter by lazy {
        AccountActionsPresenter(
            userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
            { hostActivity() }, { null }, { null }, { getDisposables() }
        )
    }

    /** The location actions of this feed's location header and sheet (its bookmark; its options open openOptions). */
    val investLazy: LocationActionsImpl by lazy {
        LocationActionsImpl(
            { app.analytics2.AnalyticsTracker.AnalyticsCallback(::openOptions) }, sinkManager, currentUserProvider, { hostActivity() },
            { if (isFragmentDetached) null else this }, { getDisposables() }, errorDialog, alertDialog, bookmarkHandler
        )
    }

    /** The view tag of the location options opened last, logged with the action picked from them. */
    private var locationOptionsTag = ""

    /** Opens the options of this feed's location (the location sheet's header). */
    fun openOptions(viewTag: String) {
        val data = (presenter as? FeedViewModel)?.getLocationData() ?: return
        locationOptionsTag = viewTag
        locationOptionsDialog.showMenuFromFragment(this, REQUEST_LOCATION_OPTIONS, Bundle(), data)
    }

    /**
     * The article actions of this feed and its rows (reading, comments, reactions, bookmarks, sharing, audio): an
     * article's reading feed gets LorveToHandler (the screen of one article; its series' own episodes close the screen
     * when it was opened from the series), the other feeds FragmentLorveToHandler.
     */
    val articleNavigator: ActionsViewModel by lazy {
        val reading = feedData as? FeedReadingVMImpl.Data
        if (reading != null) LorveToHandler(
            currentUserProvider, alertDialog, errorDialog, apolloClient, photoSizeUtil, articleManager, modalDisplayUtil, sinkManager,
            { hostActivity() }, { if (isFragmentDetached) null else this }, { getDisposables() }, { this }, appRatingManager,
            appStoreInteractor, userManager, externalAnalyticsUtil2, reading.openFromSeriesDetail, reading.seriesId, reading.articleId,
            shareOptions, textToSpeechUtil, accountActions, audioClient, urlInteractor, hostActivity()
        ) else FragmentLorveToHandler(
            currentUserProvider, alertDialog, errorDialog, apolloClient, modalDisplayUtil, articleManager, userManager,
            appStoreInteractor, photoSizeUtil, sinkManager, { hostActivity() }, { if (isFragmentDetached) null else this },
            { getDisposables() }, { this }, appRatingManager, externalAnalyticsUtil2, shareOptions,
            textToSpeechUtil, accountActions, audioClient, urlInteractor, hostActivity()
        )
    }

    /** The create menu's composers (DravaVikDelegate), opened through the host activity's launchers. */
    private val composerNavigator: DravaVikDelegate by lazy {
        DravaVikDelegate(
            currentUserProvider, alertDialog, errorDialog, apolloClient, photoSizeUtil, articleManager, modalDisplayUtil, sinkManager,
            { hostActivity() }, { if (isFragmentDetached) null else this }, { getDisposables() }, { this }, appRatingManager,
            appStoreInteractor, userManager, externalAnalyticsUtil2, shareOptions, textToSpeechUtil,
            accountActions, audioClient, urlInteractor, composerAutoSaveUtil, hostActivity()
        )
    }

    /** Performs the action picked from the create menu (its composers), a post's or a question's menu, an upload's options or the location options. */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CREATE_CONTENT) {
            data?.extras?.let { menuFloatingActionDialog.openCreateContentFromBundle(it, composerNavigator, seriesInteractor, hostActivity()?.questionActions, investActions) }
            return
        }
        if (requestCode == REQUEST_ARTICLE_OPTIONS) {
            val article = (presenter as? FeedViewModel)?.getArticleMenuData(data?.getStringExtra(EX_DAO_ID) ?: return) ?: return
            lorveToDialog.handleAction(resultCode, article, articleNavigator, feedActions, data.getStringExtra(EX_VIEW_TAG).orEmpty())
            return
        }
        if (requestCode == REQUEST_QUESTION_OPTIONS) {
            val question = (presenter as? FeedViewModel)?.getFeedUserInfo(data?.getStringExtra(EX_DAO_ID) ?: return) ?: return
            navigator.handleMenuAction(resultCode, question, questionPresenter, feedActions, data.getStringExtra(EX_VIEW_TAG).orEmpty())
            return
        }
        if (requestCode == REQUEST_QUESTION_DETAIL_OPTIONS) {
            questionDetailOptionsDialog.performAction(resultCode, questionDetailData ?: return, questionPresenter, accountActions)
            return
        }
        if (requestCode == REQUEST_FILE_UPLOAD_OPTIONS) {
            val upload = (presenter as? FeedViewModel)?.getSponsorInfo(data?.getStringExtra(EX_DAO_ID) ?: return) ?: return
            fileUploadOptionsDialog.performAction(resultCode, upload, articleUploader)
            return
        }
        if (requestCode != REQUEST_LOCATION_OPTIONS) return
        val location = (presenter as? FeedViewModel)?.getLocationData() ?: return
        val activity = hostActivity() ?: return
        locationOptionsDialog.handleAction(
            activity, activity, resultCode, location, investLazy, ShareOptions({ hostActivity() }, { null }),
            locationOptionsTag, childFragmentManager, alertDialog
        )
    }

    /** The invest-security actions of this feed (a discussion post about its stock). */
    private val investActions: InvestActions by lazy {
        InvestActions(
            currentUserProvider, { hostActivity() }, { if (isFragmentDetached) null else this }, investSecurityManager,
            analyticsTracker, { getDisposables() }, { securityFollowSheet }, alertDialog, errorDialog
        )
    }

    /** Unfollowing a security opens its follow sheet, where the user confirms it (or keeps it and sets its notifications). */
    private val securityFollowSheet = object : InvestActions.FollowChangeHandler {
        override fun handleFollowChange(id: String, isCheck: Boolean, memberId: String) {
            InvestSecurityFollowBottomSheetDialogFragment.newInstance(
                InvestSecurityFollowBottomSheetDialogFragment.Data(InvestSecurityFollowFragment.Data(id, isCheck, memberId), memberId), Bundle()
            ).show(childFragmentManager, InvestSecurityFollowBottomSheetDialogFragment::class.java.simpleName)
        }
    }

    /** What an official account of this type is (a page's financial institution badge). */
    override fun setPageOfficialAccount(pageOfficialAccount: PageOfficialAccountTypeEnum) {
        InvestInstitutionInfoBottomSheetFragment.newInstance(InvestInstitutionInfoFragment.Data(pageOfficialAccount, "::NoStatTarget::"))
            .show(childFragmentManager, InvestInstitutionInfoBottomSheetFragment::class.java.simpleName)
    }

    /** The sheet where the signed-in user sends diamonds to the post's author. */
    fun showDiamondSending(statTarget: String, articleId: String) {
        hostActivity()?.checkAuthenWithDefaults({
            DiamondSendingFragment.newInstance(statTarget, articleId, currentUserProvider.getCurrentUserId(), AuthorType.USER)
                .show(childFragmentManager, DiamondSendingFragment::class.java.simpleName)
        })
    }

    /** A stock feed's more-posts row: unlocks the stock's posts with one of the user's energy and shows them all. */
    fun unlockStock() {
        (presenter as? FeedStockDetailViewModelImpl)?.loadFeedPage()
    }

    /** A stock feed's create button: a discussion post about the stock, by the signed-in user. */
    fun showStockInvestInfo() {
        val investData = (presenter as? FeedStockDetailViewModelImpl)?.getStockInfo() ?: return
        val userId = currentUserProvider.getCurrentUserId() ?: return
        investActions.openComposerWithInvestData(userId, AuthorType.USER, investData)
    }

    /** Opens the profile of the account. */
    fun openAccount(accountId: String, accountType: AuthorType) = accountActions.openAccountProfile(accountId, accountType)

    /** The page admin's actions of a page feed's header; the schedule screen's result reloads this feed. */
    private val pageActions: AccountActionPresenter by lazy {
        AccountActionPresenter(
            appCache, userManager, alertDialog, errorDialog, urlPaths, inAppLink, modalDisplayUtil, currentUserProvider,
            PhotoSelector(photosUploader) { activity }, { hostActivity() }, { if (isFragmentDetached) null else this }, { getDisposables() },
            object : AccountActionContract.Launchers {
                override fun scheduleLauncher() = feedResultLauncher
                override fun pageSettingLauncher() = feedResultLauncher
            }
        )
    }

    /** The page header's Draft tab: the page's drafts. */
    fun openDrafts(pageId: String) = pageActions.openDrafts(pageId)

    /** The page header's Schedule tab: the page's scheduled posts. */
    fun openSchedule(pageId: String) = pageActions.schedulePageArticle(pageId)

    /**
     * The inbox button of a profile: one who may read the account's inbox opens it; one who may
     * only write opens a chat with the account.
     */
    fun openAccountOptions(accountId: String, accountType: AuthorType, canInboxSend: Boolean, canInboxRead: Boolean, canEdit: Boolean) {
        val context = context ?: return
        when {
            canInboxRead -> startActivity(InboxActivity.createIntent(context, accountId, accountType, canEdit))
            canInboxSend -> startActivity(ChatRoomActivity.createTargetIntent(context, accountId))
        }
    }

    /** The actions on the topic whose feed this is (its pin in the topic screen's toolbar). */
    private val topicActions: TopicActionPresenter by lazy {
        TopicActionPresenter(
            shareHandler, PhotoSelector(photosUploader) { activity }, errorDialog, alertDialog, sinkManager,
            { hostActivity() }, { if (isFragmentDetached) null else this }, { getDisposables() }, { null }
        )
    }

    /** Pins the topic for the user (PinAction.pin) or unpins it (PinAction.none), as TopicDetailActivity's toolbar asks. */
    fun pinTopic(topicId: String, interest: PinAction, status: TopicStatusEnum, statTarget: String) =
        topicActions.pinTopic(topicId, interest, status, statTarget)

    /** The topic's report menu, as its header's More asks. */
    fun showTopicMenu(topicId: String) = topicActions.showSpamMenu(topicId, "::NoStatTarget::")

    /** Closes the option sheets that were opened over this feed. */
    fun closeOptions() {
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    companion object {
        private const val EX_FEED_VIEW_MODEL = "EX_FEED_VIEW_MODEL"
        private const val EX_FEED_DATA = "EX_FEED_DATA"
        private const val EX_MENU_ID = "EX_MENU_ID"
        private const val REQUEST_CREATE_CONTENT = 1001
        private const val REQUEST_LOCATION_OPTIONS = 1002
        private const val REQUEST_FILE_UPLOAD_OPTIONS = 1003
        private const val EX_DAO_ID = "EX_DAO_ID"
        private const val REQUEST_ARTICLE_OPTIONS = 1004
        private const val EX_VIEW_TAG = "EX_VIEW_TAG"
        private const val REQUEST_QUESTION_OPTIONS = 1011
        private const val REQUEST_QUESTION_DETAIL_OPTIONS = 1012

        private fun bundle(viewModel: Class<out ViewModel>, data: FeedInitVMData?) = Bundle().apply {
            putString(EX_FEED_VIEW_MODEL, viewModel.name)
            data?.let { putParcelable(EX_FEED_DATA, it) }
        }

        private fun create(arguments: Bundle) = FeedFragment().apply { this.arguments = arguments }

        /** A feed that its host screen decides (discover, questions, nearby, communities). */
        fun newInstance() = FeedFragment()

        fun newInstance(menuId: String?) = create(Bundle().apply { putString(EX_MENU_ID, menuId) })

        fun newInstance(accountId: String, userFeedMode: FeedUserFeedViewModelImpl.FeedUserMode?, prefixScreenName: String?) =
            create(bundle(FeedUserFeedViewModelImpl::class.java, FeedUserFeedViewModelImpl.create(accountId, userFeedMode, prefixScreenName)))

        fun newInstance(pageId: String, pageMode: FeedPageFeedViewModelImpl.FeedMode?) =
            create(createPageBundle(pageId, pageMode))

        fun newInstance(topicId: String, topicMode: FeedTopicFeedViewModelImpl.FeedTopicMode?) =
            create(bundle(FeedTopicFeedViewModelImpl::class.java, FeedTopicFeedViewModelImpl.Data(topicId, topicMode)))

        fun newInstanceById(stockId: String) =
            create(bundle(FeedStockDetailViewModelImpl::class.java, FeedStockDetailViewModelImpl.Data.StockId(stockId)))

        fun newInstanceBySlug(slug: String, feedMode: FeedStockDetailViewModelImpl.FeedMode?) =
            create(bundle(FeedStockDetailViewModelImpl::class.java, FeedStockDetailViewModelImpl.Data.StockSymbol(slug, feedMode)))

        fun createHomeFragment(feedHomeTab: FeedHomeViewModelImpl.FeedHomeTab, identityId: String?) =
            create(bundle(FeedHomeViewModelImpl::class.java, FeedHomeViewModelImpl.create(feedHomeTab, identityId)))

        fun createProfileUserFragment(userId: String, navOptions: FeedUserFeedViewModelImpl.FeedUserMode?, trigger: String?) =
            newInstance(userId, navOptions, trigger)

        fun createLocationDetailFragment(locationId: String?, mode: FeedLocationDetailViewModelImpl.FeedLocationMode?, startLoadDataWhenResume: Boolean) =
            create(bundle(FeedLocationDetailViewModelImpl::class.java, FeedLocationDetailViewModelImpl.createData(locationId, mode, startLoadDataWhenResume)))

        /** The arguments of an article's reading feed; FeedReadingActivity passes every slot in order. */
        fun createArguments(
            articleId: String,
            seriesId: String?,
            showKeyboard: Boolean,
            identityId: String?,
            identityType: AuthorType?,
            gotoCommentSection: Boolean,
            gotoCommentId: String?,
            gotoSubCommentId: String?,
            isPreviewMode: Boolean,
            isNorteViaMode: Boolean,
            openFromSeriesDetail: Boolean
        ) = bundle(
            FeedReadingVMImpl::class.java,
            FeedReadingVMImpl.createData(articleId, seriesId, showKeyboard, identityId, identityType, gotoCommentSection, gotoCommentId, gotoSubCommentId, isPreviewMode, isNorteViaMode, openFromSeriesDetail)
        )

        fun createBundle(questionId: String) =
            bundle(FeedQuestionDetailViewModelImpl::class.java, FeedQuestionDetailViewModelImpl.create(questionId))

        fun createInvestArguments(feedScreen: Invest) =
            bundle(FeedInvestViewModelImpl::class.java, FeedInvestViewModelImpl.create(feedScreen))

        fun createPageBundle(pageId: String, pageMode: FeedPageFeedViewModelImpl.FeedMode? = null) =
            bundle(FeedPageFeedViewModelImpl::class.java, FeedPageFeedViewModelImpl.create(pageId, pageMode))

        fun createShareBundle(norroVex: NorroVex) =
            bundle(FeedShareArticlesWrapperViewModelImpl::class.java, FeedShareArticlesWrapperViewModelImpl.createData(norroVex))

        fun createOlderPostBundle() = bundle(FeedOlderPostsViewModelImpl::class.java, null)

        /** A popular feed on its own screen: the tab of [feedPopularMode], loaded when it shows. */
        fun createPopularBundle(feedPopularMode: FeedPopularViewModelImpl.FeedPopularMode) =
            bundle(FeedPopularViewModelImpl::class.java, FeedPopularViewModelImpl.createData(feedPopularMode.navigationScreenName, true))

        fun createTopPickBundle() = bundle(FeedTopPickViewModelImpl::class.java, null)

        fun createVoucherFeedBundle() = bundle(FeedVouchersViewModelImpl::class.java, FeedVouchersViewModelImpl.getInstance())
    }
}
