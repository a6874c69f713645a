/*
 * Maps the inherited menu hooks onto actions for scheduled articles inside
 * ScheduleArticleActivity. The delete hook calls updateArticleIdentity, post-now calls
 * updateArticleAuthor, edit opens the composer, and schedule opens the reschedule sheet. Both
 * update methods turn on the activity's loading state, subscribe to an ArticleCommentRepository
 * call, and add the subscription to the parent's disposables. Results arrive on the main thread at
 * handlers that clear loading and then show a completion dialog, open the posted article, or pass
 * the error to the ErrorDispatcher. Every step fetches the activity again through
 * getCurrentActivity(). When the host is not a ScheduleArticleActivity, that returns null, so
 * loading is not shown and results are dropped, while the repository call still runs.
 */
package app.article.menu

import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.callback.StringCallback
import app.error.ErrorMapper
import app.feed12.ArticleFragment
import app.feed.util.LoginRedirect
import app.graphql4.GraphqlClient
import app.repository.AccountRepository
import app.rating.RatingPrompt
import app.share.options.ShareOptionsDialog
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import article.tts.TtsPlayer
import accountactions.AccountInteractor
import io.reactivex.rxjava3.schedulers.Schedulers
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.schedule.activity.ScheduleArticleActivity
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import appstore.AppStoreInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.schema.ArticleType
import reschedule.RescheduleFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * All arguments pass unchanged to ActionsViewModel.
 */
class ScheduleArticleHandler(
    currentUserProvider: AuthRepository,
    bditAlertDialog: AlertFactory,
    bditErrorDialog: ErrorDispatcher,
    bditApolloClient: GraphqlClient,
    photoSizeUtil: ImageSizes,
    modalDisplayUtil: LoginRedirect,
    articleManager: ArticleCommentRepository,
    sinkManager: SinkManager,
    getActivity: () -> BaseActivity?,
    getFragment: (() -> Fragment?)?,
    getDisposable: () -> CompositeDisposable,
    getBuilderOptions: () -> Any?,
    appRatingManager: RatingPrompt,
    appStoreInteractor: AppStoreInteractor,
    userManager: AccountRepository,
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
     * Any other activity type yields null, and every UI step in this class is then skipped.
     */
    override fun getCurrentActivity(): ScheduleArticleActivity? =
        super.getCurrentActivity() as? ScheduleArticleActivity

    /** The schedule menu's delete: the scheduled article goes under the page that wrote it. */
    override fun deleteArticle(articleId: String, authorId: String?, authorType: AuthorType?, isSponsoring: Boolean) {
        // A null authorId or authorType returns before any request is made. isSponsoring is not
        // used.
        updateArticleIdentity(articleId, authorId ?: return, authorType ?: return)
    }

    /** The menu's edit: the article opens in the composer. */
    override fun openTopicPicker(articleId: String?, type: ArticleType?, questionId: String?) {
        // A null articleId returns from the whole method, so the composer does not open. type and
        // questionId are not used.
        getCurrentActivity()?.let { it.startActivity(ComposerArticleActivity.createEditIntent(it, articleId ?: return)) }
    }

    /** The menu's post now. */
    override fun openMention(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?) {
        // If any of the three values is null, no request is made.
        updateArticleAuthor(articleId ?: return, articleAuthorId ?: return, articleAuthorType ?: return)
    }

    /** The menu's schedule and reschedule: the reschedule sheet opens over the list. */
    override fun openFollowers(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?) {
        // The activity is checked first. Any missing argument then shows nothing, and the sheet is
        // added with a null tag.
        val activity = getCurrentActivity() ?: return
        RescheduleFragment.newInstance(articleId ?: return, articleAuthorId ?: return, articleAuthorType ?: return)
            .show(activity.supportFragmentManager, null)
    }

    override fun updateArticleIdentity(articleId: String, identityId: String, identityType: AuthorType) {
        getCurrentActivity()?.setLoading(true)
        // The emitted id goes to handleDeleteComplete and errors go to showScheduleError. There is
        // no subscribeOn here, unlike updateArticleAuthor, so the subscription starts on the
        // calling thread unless the repository's source sets its own scheduler.
        val disposable = articleRepository.reportComment(articleId, identityId, identityType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { handleDeleteComplete(it) },
                Consumer { showScheduleError(it) }
            )
        // Adding the subscription to the parent's CompositeDisposable means disposing that
        // container cancels this request and its callbacks.
        disposables.add(disposable)
    }

    override fun updateArticleAuthor(articleId: String, authorId: String, authorType: AuthorType) {
        getCurrentActivity()?.setLoading(true)
        // The request runs on the io scheduler. A successful ArticleFragment goes to
        // handleScheduleSuccess, and errors go to showAuthorError.
        val disposable = articleRepository
            .createDraftComment(
                articleId,
                authorId,
                authorType
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { handleScheduleSuccess(it) },
                Consumer { showAuthorError(it) }
            )

        disposables.add(disposable)
    }

    private fun handleScheduleSuccess(article: ArticleFragment?) {
        getCurrentActivity()?.let { activity ->
            activity.setLoading(false)
            // When the article or its content id is null, loading is cleared and nothing else
            // happens.
            if (article != null && article.articleContentFragment?.id != null) {
                // The reload flag is set before the posted article opens for reading.
                activity.setReloadArticle(true)
                // The returned content id and its reference id, with false as the third argument.
                onArticleSubscribed(
                    article.articleContentFragment.id,
                    article.articleContentFragment.articleCoverAndBlocksFragment
                        .id,
                    false
                )
            }
        }
    }

    /**
     * Error path of updateArticleAuthor. It clears loading, then hands the activity and the
     * ErrorMapper.toErrorInfo result to the ErrorDispatcher.
     */
    private fun showAuthorError(e: Throwable?) {
        getCurrentActivity()?.let {
            it.setLoading(false)
            errorDispatcher.handleError(it, ErrorMapper.toErrorInfo(e!!))
        }
    }

    /**
     * Success path of updateArticleIdentity. A non-null id clears loading and shows a dialog keyed
     * "article_delete_complete". The dialog reuses the delete title and detail strings with an OK
     * button and registers no confirm action.
     */
    private fun handleDeleteComplete(articleId: String?) {
        if (articleId != null) {
            getCurrentActivity()?.let {
                it.setLoading(false)
                alertFactory.confirmDialog(
                    it,
                    "article_delete_complete",
                    it.getString(R.string.article_option__dialog_delete_article_title),
                    it.getString(R.string.article_option__dialog_delete_article_detail),
                    it.getString(R.string.all__ok)
                ).show()
            }
        }
    }

    /**
     * Error path of updateArticleIdentity, handled the same way as showAuthorError.
     */
    private fun showScheduleError(e: Throwable?) {
        getCurrentActivity()?.let {
            it.setLoading(false)
            errorDispatcher.handleError(it, ErrorMapper.toErrorInfo(e!!))
        }
    }
}
