/*
 * Adapts the inherited article actions to a host activity that closes once an action completes.
 * Selecting or subscribing to an article refreshes the feed fragment and then finishes the
 * activity. Clicking the series given at construction finishes it when finishWhenDone is set, and
 * a confirmed delete finishes it too. Changes to the article given as currentArticleId are not
 * passed to the parent; when that article's dao id is invalid, the content view shakes instead.
 * The activity and fragment are read through the parent's providers on each call, so the
 * series-click and delete handlers return early when no activity is present.
 */
package app.article.menu

import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.feed5.ArticleFeedPresenter
import app.feed6.FeedFragment
import app.graphql4.GraphqlClient
import app.repository.AccountRepository
import app.rating.RatingPrompt
import app.share.options.ShareOptionsDialog
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.callback.StringCallback
import app.feed.util.LoginRedirect
import article.tts.TtsPlayer
import accountactions.AccountInteractor
import com.branotix.core.authentication.AuthRepository
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import appstore.AppStoreInteractor
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The parameter order differs from ActionsViewModel's, and the super call reorders the arguments
 * by name. A new parameter must therefore be placed correctly in both lists.
 */
class LorveToHandler(
    currentUserProvider: AuthRepository,
    bditAlertDialog: AlertFactory,
    bditErrorDialog: ErrorDispatcher,
    bditApolloClient: GraphqlClient,
    photoSizeUtil: ImageSizes,
    articleManager: ArticleCommentRepository,
    modalDisplayUtil: LoginRedirect,
    sinkManager: SinkManager,
    getActivity: () -> BaseActivity?,
    getFragment: (() -> Fragment?)?,
    getDisposable: () -> CompositeDisposable,
    getBuilderOptions: () -> Any,
    appRatingManager: RatingPrompt,
    appStoreInteractor: AppStoreInteractor,
    userManager: AccountRepository,
    externalAnalyticsUtil: AnalyticsLogger,
    private val finishWhenDone: Boolean,
    private val seriesId: String?,
    private val currentArticleId: String,
    shareInteractor: ShareOptionsDialog,
    textToSpeechUtil: TtsPlayer,
    accountInteractor: AccountInteractor,
    audioClient: AudioService2,
    stringCallback: StringCallback?,
    activityLaunchers: ArticleNavigator.ActivityLaunchers?
) : ActionsViewModel(
    currentUserProvider,
    bditAlertDialog,
    bditErrorDialog,
    bditApolloClient,
    modalDisplayUtil,
    articleManager,
    userManager,
    appStoreInteractor,
    photoSizeUtil,
    sinkManager,
    getActivity,
    getFragment,
    getDisposable,
    getBuilderOptions,
    appRatingManager,
    externalAnalyticsUtil,
    shareInteractor,
    textToSpeechUtil,
    accountInteractor,
    audioClient,
    stringCallback,
    activityLaunchers
) {
    /**
     * Reads the parent's activityProvider on every access instead of caching it. Only
     * onDaoArticleChanged uses it; the other handlers use getCurrentActivity().
     */
    private val activity: BaseActivity? get() = activityProvider() as BaseActivity?

    override fun onSeriesClicked(seriesId: String) {
        val activity = getCurrentActivity() ?: return
        // Example: built with seriesId "s1" and finishWhenDone true, clicking "s1" finishes the
        // activity. Clicking "s2", or "s1" with finishWhenDone false, goes to the parent. With no
        // activity, not even the parent runs.
        if (this.seriesId == seriesId && finishWhenDone) {
            activity.finish()
        } else {
            super.onSeriesClicked(seriesId)
        }
    }

    /**
     * The parent runs first, then the FeedFragment refreshes, then the activity finishes. The
     * parent call happens even when no activity is present.
     */
    override fun onArticleSelected(articleId: String, seriesId: String, isArchivedSeries: Boolean) {
        super.onArticleSelected(articleId, seriesId, isArchivedSeries)
        refreshFragmentView()
        getCurrentActivity()?.finish()
    }

    /**
     * Same order as onArticleSelected: parent, refresh, finish.
     */
    override fun onArticleSubscribed(articleId: String, seriesId: String, isArchivedSeries: Boolean) {
        super.onArticleSubscribed(articleId, seriesId, isArchivedSeries)
        refreshFragmentView()
        getCurrentActivity()?.finish()
    }

    /**
     * Does nothing when the fragment is missing or is not a FeedFragment.
     */
    private fun refreshFragmentView() {
        (getArticleFragment() as? FeedFragment)?.notifyActivityRefresh()
    }

    /**
     * Given to confirmDelete as its completion in showDeleteDialog.
     */
    private fun finishActivity(activity: BaseActivity) {
        activity.finish()
    }

    /**
     * Replaces the default delete dialog. Confirmed, the article goes and the activity finishes.
     */
    override fun showDeleteDialog() {
        // With no activity, no dialog appears. On confirm, the parent's confirmDelete runs with
        // finishing as its completion, so the activity closes only if confirmDelete invokes that
        // callback.
        val activity = getCurrentActivity() ?: return
        alertFactory.confirmDialog(
            activity,
            "feed_delete_article",
            activity.resources.getString(R.string.article_option__dialog_delete_article_title),
            activity.resources.getString(R.string.article_option__dialog_delete_article_detail),
            activity.resources.getString(R.string.all__ok)
        )
            .onConfirm { confirmDelete { finishActivity(activity) } }
            .show()
    }

    override fun onDaoArticleChanged(
        daoId: String,
        articleId: String,
        isArchivedSeries: Boolean,
        isShowBanner: Boolean,
        dataCallback: String?,
        blockDailyId: String?
    ) {
        // Example: with currentArticleId "a1", a change for "a2" goes to the parent and refreshes
        // the feed. A change for "a1" is never passed to the parent.
        if (currentArticleId != articleId) {
            super.onDaoArticleChanged(daoId, articleId, isArchivedSeries, isShowBanner, dataCallback, blockDailyId)
            refreshFragmentView()
        } else {
            // For the current article, only a dao id that ArticleFeedPresenter.isValidDao rejects
            // has an effect: the content view shakes. A valid one does nothing, and the banner,
            // callback and block arguments are unused here.
            if (!ArticleFeedPresenter.isValidDao(daoId)) {
                val activity = activity ?: return
                val shake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                activity.getContentView()?.startAnimation(shake)
            }
        }
    }
}
