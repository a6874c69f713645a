/*
 * Presents a feed screen whose menu opens a location menu on tap and ignores selection. Every
 * constructor argument is passed straight to FeedScreenPresenter. The superclass takes
 * voucherInteractor ahead of urlInteractor, so the forwarding order differs from this class's
 * parameter list. Only the two menu callbacks are overridden; all other behaviour comes from the
 * superclass.
 */
package app.presenter

import androidx.fragment.app.Fragment
import app.ads.BannerAdInteractor
import app.analytics2.AnalyticsTracker
import appstore.AppStoreInteractor
import app.article.FileUploadInteractor
import app.article.menu.ArticleNavigator
import app.callback.StringCallback
import app.feed.actions.FeedActions
import app.feed.ui.FeedScreenPresenter
import app.feed.util.FeedActionHandler
import app.invest2.InvestSecurityInteractor
import app.photo.preview.PhotoPreviewLauncher
import app.question.presenter.QuestionPresenter
import app.series2.SeriesView2
import app.timer.OneSecondTimerHelper
import app.topic.action.TopicUtil
import app.voucher.action.VoucherActions
import accountactions.AccountInteractor
import article.tts.TtsPlayer

class MenuPresenter(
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
    getFragment: () -> Fragment,
    appStoreInteractor: AppStoreInteractor,
    questionDefaultInteractor: QuestionPresenter,
    feedItemActionUtil: FeedActionHandler,
    voucherInteractor: VoucherActions,
    investSecurityInteractor: InvestSecurityInteractor,
    oneSecondTimerHelper: OneSecondTimerHelper,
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
) {

    /**
     * Selection is deliberately a no-op here; this menu reacts only to taps, handled below.
     */
    override fun onMenuSelected(menuId: String) {
        // intentionally does nothing
    }

    override fun onMenuTapped(menuId: String, menuName: String, statTarget: String) {
        // Only menuId is forwarded, while menuName and statTarget go unused. When getHostFragment
        // returns null, the ?. call skips the menu and nothing happens.
        getHostFragment()?.showLocationMenu(menuId)
    }



}
