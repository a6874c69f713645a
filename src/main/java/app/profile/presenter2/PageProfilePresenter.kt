/*
 * Handles the click, touch and menu callbacks of a page's profile screen on top of the shared feed
 * presenter. Page editing, settings, drafts, scheduling and photo changes go to the profile
 * interactor, and photo taps open the preview launcher. Share, filter and feed-mode switches go to
 * the hosting PageProfileActivity, which is looked up again on every call. When that activity or
 * the host fragment is absent, or the activity is of another type, the callback does nothing.
 */
package app.profile.presenter2

import android.view.MotionEvent
import android.view.View
import app.article.menu.ArticleNavigator
import app.analytics2.AnalyticsTracker
import app.callback.StringCallback
import app.feed.actions.FeedActions
import app.feed.ui.FeedScreenPresenter
import app.feed.util.FeedActionHandler
import app.photo.preview.PhotoPreviewLauncher
import app.photo.util.toPhotoList
import app.profile.presenter.AccountActionContract as ProfileInteractor
import app.feed12.PageCategoryFragment
import app.question.presenter.QuestionPresenter
import app.series2.SeriesView2
import app.topic.action.TopicUtil
import article.tts.TtsPlayer
import accountactions.AccountInteractor
import app.article.FileUploadInteractor
import app.invest2.InvestSecurityInteractor
import app.timer.OneSecondTimerHelper
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import appstore.AppStoreInteractor
import app.voucher.action.VoucherActions
import app.ads.BannerAdInteractor

class PageProfilePresenter : FeedScreenPresenter, PageProfileListeners {

    /**
     * The base class is not given this interactor, so it is kept here and drives every
     * page-editing action.
     */
    private val profileInteractor: ProfileInteractor
    /**
     * The provider is called on each read, so a recreated activity is picked up, and the as? cast
     * gives null for any other object, which turns the callers into no-ops.
     */
    private val pageProfileActivity: PageProfileActivity?
        get() = activityProvider() as? PageProfileActivity
    private val activityProvider: () -> Any?

    constructor(
            profileInteractor: ProfileInteractor,
            photoViewHelper: PhotoPreviewLauncher,
            feedInteractor: FeedActions,
            articleInteractor: ArticleNavigator,
            locationInteractor: AnalyticsTracker,
            accountInteractor: AccountInteractor,
            seriesInteractor: SeriesView2,
            topicInteractor: TopicUtil,
            urlInteractor: StringCallback,
            fileUploadInteractor: FileUploadInteractor,
            textToSpeechUtil: TtsPlayer,
            getFragment: () -> Any?,
            appStoreInteractor: AppStoreInteractor,
            questionDefaultInteractor: QuestionPresenter,
            feedItemActionUtil: FeedActionHandler,
            voucherInteractor: VoucherActions,
            investSecurityInteractor: InvestSecurityInteractor,
            oneSecondTimerHelper: OneSecondTimerHelper,
            getActivity: () -> Any?,
            bannerAdInteractor: BannerAdInteractor
    ) : super(
            photoViewHelper,
            feedInteractor,
            articleInteractor,
            locationInteractor,
            accountInteractor,
            seriesInteractor,
            topicInteractor,
            voucherInteractor,
            urlInteractor,
            fileUploadInteractor,
            textToSpeechUtil,
            getFragment,
            appStoreInteractor,
            questionDefaultInteractor,
            feedItemActionUtil,
            investSecurityInteractor,
            oneSecondTimerHelper,
            bannerAdInteractor
    ) {
        // These two are the only constructor parameters not handed to FeedScreenPresenter, and the
        // super call lists the rest in the base's order, with voucherInteractor before
        // urlInteractor.
        this.profileInteractor = profileInteractor
        this.activityProvider = getActivity
    }

    /**
     * Nothing is dispatched while the base's hostFragment is null.
     */
    override fun onMotionEvent(ev: MotionEvent) {
        hostFragment?.dispatchTouchEvent(ev)
    }

    override fun onFilterClicked(id: String) {
        // The id is matched against the literal string TIME_MACHINE_ID, and any other id has no
        // branch and is ignored.
        when (id) {
            "TIME_MACHINE_ID" -> pageProfileActivity?.showDateRangeDialog()
        }
    }

    override fun onBoostFollow(pageId: String) {
        accountInteractor.openBoostPage(pageId)
    }

    override fun onScheduleClick(pageId: String) {
        profileInteractor.schedulePageArticle(pageId)
    }

    override fun onCategoryClicked(pageId: String, categoryList: List<String>) {
        // Each category name becomes one PageCategoryFragment with 0 and null as its other
        // arguments, so ["a", "b"] yields two entries in the same order.
        profileInteractor.openPageCategoryEdit(pageId, categoryList.map { PageCategoryFragment(it, 0, null) }) // the editor reads their ids
    }

    override fun onProfilePhotoEditClicked(autoPlay: Boolean) {
        profileInteractor.updateProfilePhoto(autoPlay)
    }

    override fun onSettingsClick(pageId: String) {
        profileInteractor.openPageSettings(pageId)
    }

    override fun onDraftClick(pageId: String) {
        profileInteractor.openDrafts(pageId)
    }

    override fun onInsightsClick(pageId: String) {
        profileInteractor.openPageDetails(pageId)
    }

    override fun onShareAction() {
        pageProfileActivity?.sharePage()
    }

    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        // Only menuId reaches the activity, while menuName and statTarget are not used.
        pageProfileActivity?.onMenuSelected(menuId)
    }

    override fun onMenuSelected(menuId: String) {

    }

    override fun onProfilePhotoClicked(photo: PhotoInfo, anchor: View) {
        // Profile and cover photos open the preview the same way, as a one-item list starting at
        // index 0.
        photoViewHelper.startPhotoPreview(toPhotoList(photo), "", 0, anchor)
    }

    override fun onCoverPhotoClicked(photo: PhotoInfo, anchor: View) {
        photoViewHelper.startPhotoPreview(toPhotoList(photo), "", 0, anchor)
    }

    override fun onMonetization(pageId: String) {
        profileInteractor.openPageProfile(pageId)
    }

    override fun onCoverEditClicked(visible: Boolean) {
        profileInteractor.updateCoverPhoto(visible)
    }

    override fun onPageResumed(pageId: String) {
        articleInteractor.deleteArticle(pageId)
    }

    override fun onSeeAllClick(pageId: String?) {
        // pageId is not used, and the activity is switched to the SERIES feed mode by that mode's
        // id.
        pageProfileActivity?.onMenuSelected(FeedPageFeedViewModelImpl.FeedMode.SERIES.id)
    }

    /** The page's star count: the page's starred posts. */
    override fun onStarClicked(pageId: String) {
        // Switches the activity to the STARRED feed mode, and pageId is not used.
        pageProfileActivity?.onMenuSelected(FeedPageFeedViewModelImpl.FeedMode.STARRED.id)
    }
}
