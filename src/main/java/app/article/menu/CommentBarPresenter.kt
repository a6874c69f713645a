/*
 * Connects the article's comment bar to the comment list fragment: each action either calls
 * straight into that fragment or first runs a GraphQL mutation or a verification check.
 * getCommentView is the single lookup the other methods share; when the fragment provider is
 * missing or returns some other fragment, every view call becomes a no-op. Network results arrive
 * on the main thread and go through companion helpers that take the presenter as self. Their
 * subscriptions join the inherited disposables. Submissions enter through bindCommentBar, which
 * screens out nulls before submitComment forwards them.
 */
package app.article.menu

import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.graphql3.CommentArticleDeleteMutation
import app.graphql4.GraphqlClient
import app.error.toErrorInfo
import app.analytics.AnalyticsLogger
import app.rating.RatingPrompt
import app.feed.util.LoginRedirect
import com.branotix.core.authentication.AccountSource
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView.LoadMoreCommentData
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView.CommentMode
import com.meltatra.longtunman.feature.service.audio.AudioService2
import comment.article.ArticleCommentFragment
import app.callback.StringCallback
import app.business.data.ImageSizes
import app.share.options.ShareOptionsDialog
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.repository.AccountRepository
import accountactions.AccountInteractor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import article.tts.TtsPlayer
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import appstore.AppStoreInteractor
import app.coroutine.context.e_2
import app.coroutine.context.y0_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentBarPresenter(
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
    activityLaunchers: ArticleNavigator.ActivityLaunchers?,
) : ActionsViewModel(
    currentUserProvider, bditAlertDialog, bditErrorDialog, bditApolloClient, modalDisplayUtil, articleManager,
    userManager, appStoreInteractor, photoSizeUtil, sinkManager, getActivity, getFragment, getDisposable, getBuilderOptions, appRatingManager, externalAnalyticsUtil, shareInteractor, textToSpeechUtil, accountInteractor, audioClient, stringCallback, activityLaunchers
) {
    companion object {
        private fun applyCommentEdit(
            commentId: String,
            parentId: String?,
            authorName: String,
            self: CommentBarPresenter,
        ) {
            // The parent key is looked up only when a parent id is given; for a top-level comment,
            // both parentId and parentKey reach replyToComment as null.
            val parentKey = parentId?.let { self.getCommentView()?.getParentCommentKey(it) }
            self.getCommentView()?.replyToComment(commentId, parentId, parentKey, authorName)
        }

        private fun applyCommentDelete(
            commentId: String,
            self: CommentBarPresenter,
            response: e_2<*>,
        ) {
            // The mutation response is not read; success alone removes the comment from the view
            // by its id.
            self.getCommentView()?.removeComment(commentId)
        }

        private fun showCommentError(
            self: CommentBarPresenter,
            e: Throwable,
        ) {
            // The error is shown only when an activity is available, through the inherited error
            // dispatcher.
            self.withActivity {
                val errorInfo = e.toErrorInfo()
                self.errorDispatcher.handleError(it, errorInfo)
            }
        }

        private fun reloadComments(self: CommentBarPresenter) {
            // Asks the fragment's own presenter to refresh; a missing fragment or presenter skips
            // the reload.
            self.getCommentView()?.requirePresenter()?.refresh()
        }
    }

    override fun getCommentView(): ArticleCommentFragment? {
        // The safe call on the provider means a null provider and a result that is not an
        // ArticleCommentFragment both yield null.
        return fragmentProvider?.invoke().let {
            if (it is ArticleCommentFragment) it else null
        }
    }

    override fun reportComment(
        commentId: String,
        commentAuthorId: String,
        commentAuthorType: AuthorType,
        articleAuthorId: String,
        articleAuthorType: AuthorType,
        isContentOwnedByArticle: Boolean,
    ) {
        val workingAuthorId: String
        val workingAuthorType: AuthorType
        // When the content belongs to the article, the article's author is the one acting;
        // otherwise the comment's author is.
        if (isContentOwnedByArticle) {
            workingAuthorId = articleAuthorId
            workingAuthorType = articleAuthorType
        } else {
            workingAuthorId = commentAuthorId
            workingAuthorType = commentAuthorType
        }
        // Authorization data is sent only for a PAGE author, carrying that author's id; any other
        // author type sends null.
        val authData = if (workingAuthorType == AuthorType.PAGE) {
            GraphqlClient.AuthorizationData(workingAuthorId, GraphqlClient.AuthType.PAGE)
        } else null
        // The account to act as comes from the current user provider, resolved from the chosen
        // author id and type. It is destructured into id and type for the mutation.
        val (accountId, accountType) = currentUserProvider.loadAccount(AccountSource.Account(workingAuthorId, workingAuthorType))
        val report = CommentArticleDeleteMutation(
            commentId,
            y0_2.c(accountType),
            y0_2.c(accountId),
            photoSizeUtil.badgeSize,
            photoSizeUtil.posterSize,
            photoSizeUtil.carouselSize,
            photoSizeUtil.fullBleedSize,
            photoSizeUtil.avatarSize
        )
        // On success the comment is removed from the view by the same commentId. On failure the
        // error is shown and the view is left unchanged.
        bditApolloClient.mutationFlow(report, authData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    applyCommentDelete(commentId, this, it)
                }, {
                    showCommentError(this, it)
                }
            ).let { disposables.add(it) }
    }

    /**
     * Reloads the comment list in the comment view.
     */
    override fun refreshComments() {
        // The reload runs only through runVerified's ifAuthorized branch.
        runVerified(
            ifAuthorized = {
                reloadComments(this)
            }
        )
    }

    /**
     * Passes the "load more" item to the comment view.
     */
    override fun showMoreComments(commentMoreData: LoadMoreCommentData) {
        getCommentView()?.showCommentMore(commentMoreData)
    }

    override fun switchIdentity(identityId: String, identityType: AuthorType) {
        val commentView = getCommentView()
        if (commentView != null) {
            // Only the id is compared, so a call with the current identity id does nothing,
            // whatever type is passed.
            if (commentView.getIdentityId() != identityId) {
                commentView.updateIdentity(identityId, identityType)
            }
        }
    }

    /**
     * Starts a reply to the comment in the comment view.
     */
    override fun updateComment(commentId: String, parentId: String?, commentAuthorName: String) {
        // The reply starts only when runVerified reaches ifAuthorized.
        runVerified(
            ifAuthorized = {
                applyCommentEdit(commentId, parentId, commentAuthorName, this@CommentBarPresenter)
            }
        )
    }

    /**
     * The comment bar's submit (ArticlePresenter.onCommentSubmitted): the comment, reply or edit goes out as [submitComment],
     * which hands its second and third values on to the comment view's submitComment as the comment's (parent's or edited
     * one's) id and its photo's id.
     */
    override fun bindCommentBar(content: String?, parentId: String?, photoId: String?, mode: CommentMode?, identityId: String?, identityType: AuthorType?) {
        // A null content, mode, identityId or identityType returns before anything is sent, while
        // parentId and photoId may be null. For example, a null mode drops the submission even
        // when text is present.
        submitComment(content ?: return, parentId, photoId, mode ?: return, identityId ?: return, identityType ?: return)
    }

    /**
     * Forwards the new comment to the comment view.
     */
    override fun submitComment(
        newContent: String,
        newImage: String?,
        newReplyId: String?,
        commentMode: CommentMode,
        selectedIdentityId: String,
        selectedIdentityType: AuthorType
        ) {
        // Arguments keep their positions, so newImage and newReplyId reach the fragment in the
        // order they arrived. With no comment view, the submission is dropped.
        getCommentView()?.submitComment(newContent, newImage, newReplyId, commentMode, selectedIdentityId, selectedIdentityType)
    }
}
