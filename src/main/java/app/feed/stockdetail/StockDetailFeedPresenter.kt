/*
 * Runs the stock detail screen. It reuses the shared feed presenter and adds callbacks for the
 * header, invest header and insight views. Every constructor argument goes straight to
 * FeedScreenPresenter, and this class keeps no state of its own. Each callback turns a view event
 * into one call. Most of them reach hostFragment through a safe call, so they do nothing while it
 * is null. A clicked slug becomes a URL that is handed to urlInteractor.
 */
package app.feed.stockdetail

import accountactions.AccountInteractor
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
import app.injection2.ApplicationHolder
import app.invest2.InvestSecurityInteractor
import app.photo.preview.PhotoPreviewLauncher
import app.question.presenter.QuestionPresenter
import app.series2.SeriesView2
import app.stockdetail.InvestHeaderView
import app.stockdetail.StockDetailHeaderView
import app.timer.OneSecondTimerHelper
import app.topic.action.TopicUtil
import app.voucher.action.VoucherActions
import article.tts.TtsPlayer
import com.meltatra.longtunman.feature.stockDetail.vm.FeedStockDetailViewModelImpl
import stockdetail.StockDetailInsightView

/**
 * The super call takes voucherInteractor right after topicInteractor, and investSecurityInteractor
 * before oneSecondTimerHelper. This order differs from this constructor's own parameter order, so
 * any added or moved argument must follow the FeedScreenPresenter signature.
 */
class StockDetailFeedPresenter(photoViewHelper: PhotoPreviewLauncher,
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
                               oneSecondTimerHelper: OneSecondTimerHelper,
                               investSecurityInteractor: InvestSecurityInteractor,
                               bannerAdInteractor: BannerAdInteractor)
    : FeedScreenPresenter(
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
        bannerAdInteractor), StockDetailHeaderView.HeaderListener, InvestHeaderView.Listener, StockDetailInsightView.Listener {

    override fun onShareRequested() {
        hostFragment?.openFileUploadDialog()
    }

    // The slug becomes an insight URL through the application-wide URL builder reached via
    // ApplicationHolder, so the application must already be set there when a click arrives.
    override fun onSlugClicked(slug: String) {
        val url = ApplicationHolder.getApplication().getUrlBuilder().investInsightUrl(slug)
        urlInteractor.accept(url)
    }

    // The chosen mode is forwarded unchanged, and nothing here records it.
    override fun onModeSelected(feedUserMode: FeedStockDetailViewModelImpl.FeedMode) {
        hostFragment?.setStockDetailMode(feedUserMode)
    }

    // This is not an override, so it runs only when called directly on this presenter.
    fun onRefreshRequested() {
        hostFragment?.reload()
    }

    override fun onTimeMachineClicked() {
        hostFragment?.showInvestEventDialog()
    }

    override fun onDisclaimerRequested() {
        hostFragment?.showDialogForStock()
    }

}
