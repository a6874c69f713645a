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
import app.profile.presenter.ProfileInteractor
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
 * Presenter for a user profile screen. Profile events go to profileInteractor, navigation goes to
 * the host activity, and feed-mode changes go to the host fragment.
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

    override fun onAccountClicked2(accountId: String, accountType: AuthorType) {
        profileInteractor.onAccountClicked(accountId, accountType)
    }

    override fun onRetryClicked() {
        profileInteractor.setAutoPlay(false)
    }

    override fun onFeedUserModeChanged(feedUserMode: FeedUserFeedViewModelImpl.FeedUserMode) {
        // When there is no host fragment, the mode change is dropped.
        getHostFragment()?.setUserFeedMode(feedUserMode)
    }

    override fun onRefreshComplete() {
        profileInteractor.refresh()
    }

    override fun onUserIdReceived(userId: String) {
        profileInteractor.loadUser(userId)
    }

    override fun onPullToRefresh() {
        (getActivity() as BaseActivity?)?.run {
            startActivity(SyteVanActivity.newIntent(this))
        }
    }

    override fun onEmptyFeed() {
        (getActivity() as BaseActivity?)?.let { it ->
            val postFeedIntent = PageListActivity.newIntent(it)
            // Uses startActivityWithAnimations, not a plain startActivity, so the transition
            // animation is applied.
            it.startActivityWithAnimations(postFeedIntent)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?) {
        getHostFragment()?.dispatchTouchEvent(ev)
    }

    override fun onTimeMachineClicked() {
        // Does nothing without a host fragment.
        getHostFragment()?.showInvestEventDialog()
    }

    override fun onPhotoClicked(photo: PhotoInfo, anchor: View) {
        // The one photo is shown as a one-item list starting at index 0, the same as
        // onPhotoTapped.
        photoViewHelper.startPhotoPreview(toPhotoList(photo), "", 0, anchor)
    }

    override fun onPhotoTapped(photo: PhotoInfo, anchor: View) {
        photoViewHelper.startPhotoPreview(toPhotoList(photo), "", 0, anchor)
    }

    override fun openUserQuestions(userId: String) {
        // Switches the host fragment's feed to QUESTION mode, or does nothing when there is no
        // fragment.
        getHostFragment()?.setUserFeedMode(FeedUserFeedViewModelImpl.FeedUserMode.QUESTION)
    }


    override fun setPageFollowed(pageId: String) {
        // The click is logged before the base follow logic runs, so it is recorded even if that
        // logic throws.
        analyticUtil.track(PageActionInput(pageId, PageAction.click))
        super.setPageFollowed(pageId)
    }
}
