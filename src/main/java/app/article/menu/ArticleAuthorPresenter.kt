/*
 * Loads an article author's data off the main thread and applies it to the ActionsViewModel state,
 * or routes any failure to the error dispatcher. loadArticleAuthor subscribes to the repository on
 * the IO scheduler and delivers results on the Android main thread. It hands each outcome to one
 * of two companion helpers, which receive the presenter explicitly as self. The subscription is
 * added to the inherited disposables, so it is cleared along with them.
 */
package app.article.menu

import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.callback.StringCallback
import app.graphql4.GraphqlClient
import app.repository.AccountRepository
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.analytics.AnalyticsLogger
import app.share.options.ShareOptionsDialog
import app.rating.RatingPrompt
import article.tts.TtsPlayer
import accountactions.AccountInteractor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import graphql.ArticleAuthorData
import app.feed.util.LoginRedirect
import appstore.AppStoreInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleAuthorPresenter(
    currentUserProvider: AuthRepository, bditAlertDialog: AlertFactory, bditErrorDialog: ErrorDispatcher,
    bditApolloClient: GraphqlClient, photoSizeUtil: ImageSizes, articleManager: ArticleCommentRepository,
    modalDisplayUtil: LoginRedirect, sinkManager: SinkManager, getActivity: () -> BaseActivity?,
    getFragment: (() -> Fragment?)?, getDisposable: () -> CompositeDisposable, getBuilderOptions: () -> Any, appRatingManager: RatingPrompt,
    appStoreInteractor: AppStoreInteractor, userManager: AccountRepository,
    externalAnalyticsUtil: AnalyticsLogger,
    shareInteractor: ShareOptionsDialog,
    textToSpeechUtil: TtsPlayer, accountInteractor: AccountInteractor, audioClient: AudioService2?,
stringCallback: StringCallback?,
    activityLaunchers: ArticleNavigator.ActivityLaunchers?,
) : ActionsViewModel(
    currentUserProvider, bditAlertDialog, bditErrorDialog,
    bditApolloClient, modalDisplayUtil, articleManager,
    userManager, appStoreInteractor, photoSizeUtil, sinkManager, getActivity, getFragment, getDisposable, getBuilderOptions, appRatingManager, externalAnalyticsUtil, shareInteractor, textToSpeechUtil, accountInteractor, audioClient, stringCallback, activityLaunchers
) {
    companion object {
        /**
         * Passes the loaded stat id and the diamonds count from the qualified gauge node to
         * updateAuthor, with false as its third argument.
         */
        private fun onArticleLoaded(self: ArticleAuthorPresenter, r: ArticleAuthorData) {
            self.updateAuthor(
                r.allStat.id,
                r.allStat.qualifiedGauge.node.diamonds,
                false
            )
        }

        private fun showArticleLoadError(self: ArticleAuthorPresenter, e: Throwable) {
            // The error is handled only while withActivity yields an activity; the throwable is
            // converted to error info and shown through that activity.
            self.withActivity {
                val errorInfo = e.toErrorInfo()
                self.errorDispatcher.handleError(it, errorInfo)
            }
        }
    }

    /**
     * Both callbacks run on the main thread because of observeOn, so they can touch the view.
     * Keeping the Disposable in disposables lets the inherited container cancel a request that is
     * still pending.
     */
    override fun loadArticleAuthor(articleId: String, authorId: String, authorType: AuthorType) {
        articleRepository.loadAuthor(
            articleId,
            authorId,
            authorType
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onArticleLoaded(this, it)
                },
                {
                    showArticleLoadError(this, it)
                }
            ).let { disposables.add(it) }
    }
}
