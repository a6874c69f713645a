/*
 * Keeps every inherited article action and adds one step to the delete dialog: after the parent's
 * dialog is shown, it closes the feed fragment's options. It only does this when the fragment has
 * its stockDetailFlag set. The fragment comes from the parent's fragmentProvider and is narrowed
 * to FeedFragment. A missing provider or a fragment of another type yields null, and the extra
 * step is then skipped.
 */
package app.article.menu

import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.callback.StringCallback
import app.feed.util.LoginRedirect
import app.feed6.FeedFragment
import app.graphql4.GraphqlClient
import app.repository.AccountRepository
import app.rating.RatingPrompt
import app.share.options.ShareOptionsDialog
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import article.tts.TtsPlayer
import accountactions.AccountInteractor
import com.branotix.core.authentication.AuthRepository
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import appstore.AppStoreInteractor
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Each constructor argument goes to ActionsViewModel unchanged and in the same order as declared
 * here.
 */
class FragmentLorveToHandler(
    currentUserProvider: AuthRepository,
    bditAlertDialog: AlertFactory,
    bditErrorDialog: ErrorDispatcher,
    bditApolloClient: GraphqlClient,
    modalDisplayUtil: LoginRedirect,
    articleManager: ArticleCommentRepository,
    userManager: AccountRepository,
    appStoreInteractor: AppStoreInteractor,
    photoSizeUtil: ImageSizes,
    sinkManager: SinkManager,
    getActivity: () -> BaseActivity?,
    getFragment: (() -> Fragment?)?,
    getDisposable: () -> CompositeDisposable,
    getBuilderOptions: () -> Any,
    appRatingManager: RatingPrompt,
    externalAnalyticsUtil: AnalyticsLogger,
    shareInteractor: ShareOptionsDialog,
    textToSpeechUtil: TtsPlayer,
    accountInteractor: AccountInteractor,
    audioClient: AudioService2?,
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
     * The safe cast turns a null provider, a null fragment or a non-FeedFragment into null, so
     * callers must handle null.
     */
    override fun getArticleFragment(): FeedFragment? = fragmentProvider?.invoke() as? FeedFragment

    override fun showDeleteDialog() {
        super.showDeleteDialog()
        // The flag is read after super.showDeleteDialog() returns. Each getArticleFragment() call
        // invokes the provider again. Example: flag true calls closeOptions(); flag false or a
        // null fragment does nothing more.
        if (getArticleFragment()?.stockDetailFlag == true) {
            getArticleFragment()?.closeOptions()
        }
    }
}
