/*
 * Handles the click and touch callbacks of a user's profile screen on top of the shared feed
 * presenter. Follow lists, profile editing and photo updates go to the profile interactor.
 * Feed-mode switches, touch events and the invest filter go to the base's host fragment, and they
 * do nothing while it is null. Two callbacks start activities from the current activity, and page
 * clicks are tracked through the analytics helper before the base's page handling runs.
 */
package app.profile.presenter2

import android.view.MotionEvent
import android.view.View
import accountactions.AccountInteractor
import analytics3.AnalyticsUtil
import app.article.FileUploadInteractor
import app.article.menu.ArticleNavigator
import app.analytics2.AnalyticsTracker
import app.base2.BaseActivity
import app.callback.StringCallback
import app.feed.actions.FeedActions
import app.feed.ui.FeedScreenPresenter
import app.feed.util.FeedActionHandler
import app.invest2.InvestSecurityInteractor
import app.photo.preview.PhotoPreviewLauncher
import app.photo.util.toPhotoList
import app.profile.presenter.AccountActionContract as ProfileInteractor
import app.question.presenter.QuestionPresenter
import app.schema.PageAction
import app.schema.PageActionInput
import app.screen.startActivityWithAnimations
import app.series2.SeriesView2
import app.topic.action.TopicUtil
import article.tts.TtsPlayer
import app.timer.OneSecondTimerHelper
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl
import com.meltatra.longtunman.feature.pageList.activity.PageListActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.activity.SyteVanActivity
import appstore.AppStoreInteractor
import app.voucher.action.VoucherActions
import app.ads.BannerAdInteractor

/**
 * Parameters marked private val are kept for this class, and the rest are passed to
 * FeedScreenPresenter, whose argument order puts voucherInteractor before urlInteractor.
 */
class UserProfilePresenter(
        private val profileInteractor: ProfileInteractor,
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
        private val getActivity: () -> Any?,
        private val analyticUtil: AnalyticsUtil,
        bannerAdInteractor: BannerAdInteractor
) : FeedScreenPresenter(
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
), UserProfileListeners {

    override fun onFollowingClick(accountId: String, accountType: AuthorType) {
        profileInteractor.openFollowingAccounts(accountId, accountType)
    }

    override fun onEditPhoto() {
        // This always passes false, the flag that PageProfilePresenter forwards from its own
        // callback.
        profileInteractor.updateProfilePhoto(false)
    }

    override fun onModeSelected(feedUserMode: FeedUserFeedViewModelImpl.FeedUserMode) {
        hostFragment?.setUserFeedMode(feedUserMode)
    }

    override fun onProfileEdit() {
        profileInteractor.openEditProfile()
    }

    override fun onFollowerClick(userId: String) {
        profileInteractor.openFollowers(userId)
    }

    override fun onSyteVanClick() {
        (getActivity() as BaseActivity?)?.run {
            // Inside run, this is the activity, so it is both the intent's context and the one
            // that starts it.
            startActivity(SyteVanActivity.newIntent(this))
        }
    }

    override fun onSeeAllClick() {
        (getActivity() as BaseActivity?)?.let { it ->
            val postFeedIntent = PageListActivity.createIntent(it)
            // This uses the startActivityWithAnimations extension rather than the plain
            // startActivity used in onSyteVanClick.
            it.startActivityWithAnimations(postFeedIntent)
        }
    }

    override fun onMotionEvent(ev: MotionEvent) {
        hostFragment?.dispatchTouchEvent(ev)
    }

    override fun onFilterClicked() {
        // The filter here opens the invest event dialog with no id check, unlike the page
        // presenter's filter.
        hostFragment?.showInvestEventDialog()
    }

    override fun onPhotoClick(photo: PhotoInfo, anchor: View) {
        // The one photo is shown as a one-item list starting at index 0.
        photoViewHelper.startPhotoPreview(toPhotoList(photo), "", 0, anchor)
    }

    override fun openUserQuestions(userId: String) {
        // userId is not used, and only the feed mode changes to QUESTION.
        hostFragment?.setUserFeedMode(FeedUserFeedViewModelImpl.FeedUserMode.QUESTION)
    }


    override fun onPageClicked(pageId: String) {
        // The click is logged before the page opens (as the base's page rows open it), so it is
        // recorded even if that throws.
        analyticUtil.track(PageActionInput(pageId, PageAction.click))
        // This calls the base's onPageClick, which has a different name from this override, so the
        // call does not recurse.
        super.onPageClick(pageId)
    }
}
