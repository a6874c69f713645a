/*
 * Handles the actions from a comment's menu: editing, replying, the likers list, author and block
 * screens, and spam reporting. It works through an ArticleCommentFragment or an ArticleNavigator.
 * The activity, comment fragment and CompositeDisposable are fetched through the constructor
 * lambdas on every use, so each action sees the current screen state. If the activity or fragment
 * is gone at that moment, the action does nothing. Reporting runs in order: showSpamMenuForComment
 * shows the option dialog, CommentReportOptionListener passes the chosen label back to
 * resolveReportReason, and submitReport sends it and then shows a banner or an error.
 */
package app.comment3

import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.error.ErrorMapper
import app.menu.CommentMenu.Data.Article as ArticleInfo
import app.menu.CommentMenu.Data.CommentMode
import app.article.menu.ArticleNavigator
import app.schema.FeedbackCommentReason
import app.ui.alert.AlertFactory
import app.ui.alert.DialogDefaults
import comment.article.ArticleCommentFragment
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import menu.AlertDialogFragment

class CommentReportHandler(
    private val bditErrorDialog: ErrorDispatcher,
    private val bditAlertDialog: AlertFactory,
    private val articleManager: ArticleDataManager,
    private val articleInteractor: ArticleNavigator,
    private val getActivity: () -> BaseActivity?,
    private val fragmentProvider: (() -> Fragment?)?,
    private val getDisposable: () -> CompositeDisposable
) {

    fun showCommentEditor(
        commentId: String,
        parentCommentId: String?,
        commentContent: String,
        commentAuthorId: String,
        commentAuthorType: AuthorType,
        commentAuthorName: String,
        authorAvatar: PhotoInfo?,
        currentIdentityAvatar: PhotoInfo?,
        isReplyable: Boolean
    ) {
        // Does nothing when no ArticleCommentFragment is present; every argument is passed through
        // unchanged to the fragment's editComment.
        getCommentFragment()?.editComment(
            commentId,
            parentCommentId,
            commentContent,
            commentAuthorId,
            commentAuthorType,
            commentAuthorName,
            authorAvatar,
            currentIdentityAvatar,
            isReplyable
        )
    }

    fun toggleCommentLike(
        commentId: String,
        isInteractable: Boolean,
        currentIdentityId: String,
        currentIdentityType: AuthorType,
        mode: CommentMode
    ) {
        // ARTICLE is the only branch, so this call goes to the navigator's openLikers with the
        // comment and the current identity.
        when (mode) {
            CommentMode.ARTICLE -> articleInteractor.openLikers(
                commentId,
                isInteractable,
                currentIdentityId,
                currentIdentityType
            )
        }
    }

    fun blockCommentAuthor(
        commentId: String,
        commentAuthorId: String,
        commentAuthorType: AuthorType,
        commentAuthorName: String,
        mode: CommentMode,
        postInfo: ArticleInfo?
    ) {
        // In ARTICLE mode postInfo must be non-null, because the !! throws a NullPointerException
        // before mentionAuthor is reached.
        when (mode) {
            CommentMode.ARTICLE -> articleInteractor.mentionAuthor(
                commentId,
                commentAuthorId,
                commentAuthorType,
                commentAuthorName,
                postInfo!!.authorId,
                postInfo.authorType,
                postInfo.canEdit
            )
        }
    }

    fun setCommentBlocked(
        commentId: String,
        commentAuthorId: String,
        commentAuthorType: AuthorType,
        mode: CommentMode,
        postInfo: ArticleInfo?,
        isBlocked: Boolean
    ) {
        // The same non-null rule for postInfo applies here; its author id, author type and canEdit
        // flag are forwarded together with isBlocked.
        when (mode) {
            CommentMode.ARTICLE -> articleInteractor.openRepost(
                commentId,
                commentAuthorId,
                commentAuthorType,
                postInfo!!.authorId,
                postInfo.authorType,
                postInfo.canEdit,
                isBlocked
            )
        }
    }

    fun editCommentText(commentId: String, commentBody: String?, commentAuthorName: String) {
        // The work runs only inside the lambda given to the activity's checkAuthenWithDefaults. It
        // is skipped entirely when there is no activity.
        getActivityContext()?.checkAuthenWithDefaults {
            // The parent key is looked up only for a non-null body; a null body gives a null
            // parentCommentId.
            val parentCommentId = commentBody?.let { getCommentFragment()?.getParentCommentKey(it) }
            getCommentFragment()?.replyToComment(commentId, commentBody, parentCommentId, commentAuthorName)
        }
    }

    fun showSpamMenuForComment(
        commentId: String,
        mode: CommentMode,
        currentIdentityId: String,
        currentIdentityType: AuthorType,
        isBlocked: Boolean
    ) {
        getActivityContext()?.let {activity ->
            activity.checkAuthenWithDefaults {
                // The dialog goes into the comment fragment's child manager when that fragment
                // exists, and falls back to the activity's manager otherwise.
                val fragmentManager = getCommentFragment()?.childFragmentManager ?: activity.supportFragmentManager
                // Both lists hold three labels with cancel last; blocked comments get their own
                // wording. The listener maps a tapped position back to one of these strings.
                val optionItems = if (isBlocked) {
                    arrayListOf(
                        activity.getString(R.string.post_read__comment_block_option_report_inappropriate),
                        activity.getString(R.string.post_read__comment_block_option_report_advertising),
                        activity.getString(R.string.all__cancel)
                    )
                } else {
                    arrayListOf(
                        activity.getString(R.string.post_read__comment_option_report_inappropriate),
                        activity.getString(R.string.post_read__comment_option_report_advertising),
                        activity.getString(R.string.all__cancel)
                    )
                }
                // The listener captures this handler and the report context, so the later
                // selection can be resolved without further state.
                AlertDialogFragment.newInstance(null, null, optionItems,
                    CommentReportOptionListener(this, optionItems, commentId, mode, currentIdentityId, currentIdentityType, isBlocked),
                    "feedback_comment"
                ).show(fragmentManager, "spam_menu")
            }
        }
    }

    private fun getActivityContext(): BaseActivity? = getActivity.invoke()

    private fun getDisposables(): CompositeDisposable = getDisposable.invoke()

    /**
     * Yields null when there is no provider or the fragment is not an ArticleCommentFragment; each
     * caller then skips its fragment work.
     */
    private fun getCommentFragment(): ArticleCommentFragment? = fragmentProvider?.invoke() as? ArticleCommentFragment

    // Maps the selected menu text to a report reason; any other option (cancel) reports nothing.
    private fun resolveReportReason(
        reasonSelected: String, commentId: String, articleMode: CommentMode, currentIdentityId: String, currentIdentityType: AuthorType, isBlocked: Boolean
    ) {
        // A selection made after the activity is gone is dropped, and nothing is reported.
        getActivityContext()?.let {activity ->
            val feedbackReason = when(reasonSelected) {
                // The normal and blocked wordings map to the same reason. For example, tapping the
                // blocked-inappropriate label still sends FeedbackCommentReason.inappropriate.
                activity.getString(R.string.post_read__comment_option_report_inappropriate), activity.getString(R.string.post_read__comment_block_option_report_inappropriate) -> FeedbackCommentReason.inappropriate
                activity.getString(R.string.post_read__comment_option_report_advertising), activity.getString(R.string.post_read__comment_block_option_report_advertising) -> FeedbackCommentReason.advertising
                else -> null
            }
            feedbackReason?.let { reason ->
                submitReport(commentId, articleMode, reason, currentIdentityId, currentIdentityType, isBlocked)
            }
        }
    }

    private fun submitReport(
        commentId: String,
        articleMode: CommentMode,
        reason: FeedbackCommentReason,
        currentIdentityId: String,
        currentIdentityType: AuthorType,
        isBlocked: Boolean
    ) {
        when (articleMode) {
            CommentMode.ARTICLE -> {
                // Results are observed on the main thread so the banner and the error dialog touch
                // the UI there. The subscription is added to the current CompositeDisposable so
                // its owner can dispose it.
                articleManager.reportComment(commentId, reason, currentIdentityId, currentIdentityType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showReportedBanner(isBlocked) }, { handleReportError(it) })
                    .let { disposable -> getDisposables().add(disposable) }
            }
        }
    }

    private fun handleReportError(error: Throwable) {
        getActivityContext()?.let {
            // The Throwable is turned into error info by ErrorMapper before it is shown; without
            // an activity the error is dropped.
            bditErrorDialog.handleError(it, ErrorMapper.toErrorInfo(error))
        }
    }

    private fun showReportedBanner(isBlocked: Boolean) {
        // The banner needs both an activity and the fragment's recycler root. If either is
        // missing, a successful report shows nothing.
        getActivityContext()?.let { activity ->
            getCommentFragment()?.getRecyclerViewRoot()?.let {
               DialogDefaults.snackBar(
                    bditAlertDialog, activity, it,
                    if (isBlocked) {
                        activity.getString(R.string.banner__reported_comment_block)
                    } else {
                        activity.getString(R.string.banner__reported_comment)
                    }
                )
            }
        }
    }

    class CommentReportOptionListener(private val baseCommentHandler: CommentReportHandler,
                                      private val optionItems: ArrayList<String>,
                                      private val commentId: String,
                                      private val articleMode: CommentMode,
                                      private val currentIdentityId: String,
                                      private val currentIdentityType: AuthorType,
                                      private val isBlocked: Boolean): AlertDialogFragment.OptionListener {
        /**
         * position indexes optionItems directly, so it must lie between 0 and 2; ArrayList.get
         * throws for anything outside that range.
         */
        override fun onSelect(position: Int) {
            baseCommentHandler.resolveReportReason(optionItems.get(position), commentId, articleMode, currentIdentityId, currentIdentityType, isBlocked)
        }
    }
}
