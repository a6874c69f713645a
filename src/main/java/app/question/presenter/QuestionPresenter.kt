/*
 * Handles the user's actions on questions for a host screen: marking a question read, recording
 * views, reporting, changing alert subscriptions, deleting, voting, sharing and opening related
 * screens. The host activity, optional fragment, disposable container and tag listener are fetched
 * through provider lambdas on every call, never stored, so each action first resolves the current
 * activity and quietly does nothing when it is null. Network work runs as GraphQL mutations or
 * repository calls observed on the Android main thread, and most subscriptions are added to the
 * provided container. Results appear as snackbars, error dialogs, the onRefresh hook or a fragment
 * refresh. Reporting passes through reportQuestion, an options dialog, SpamOptionListener and then
 * reportQuestionInternal.
 */
package app.question.presenter

import io.reactivex.rxjava3.disposables.DisposableContainer
import app.activity.hilt.ActivityCallback
import app.article.menu.ArticleDefaults
import app.article.menu.ArticleNavigator
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.error.toErrorInfo
import app.graphql3.QuestionAcknowledgeAllMutation
import app.graphql3.QuestionAcknowledgeMutation
import app.graphql3.QuestionDeleteMutation
import app.graphql3.QuestionSubscribeSaveMutation
import app.graphql4.GraphqlClient
import app.question.QuestionRepository
import app.schema.ArticleType
import app.schema.FeedbackQuestionReason
import app.schema.QuestionSubscribeAction
import app.schema.QuestionSubscribeInput
import app.schema.QuestionVoteAction
import app.screen.ActivityExtras
import app.share.options.ShareOptionsDialog
import app.share.options.ShareOptionsDialogBridge
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.ui.alert.AlertFactory.ActionButton
import app.ui.alert.AlertFactory.SnackBarAction
import app.ui.alert.ButtonType
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.question.alertQuestion.activity.AlertQuestionActivity
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.question.similarQuestions.activity.SimilarQuestionsActivity
import com.meltatra.longtunman.feature.topic.data.TopicData
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import menu.AlertDialogFragment

/**
 * The class is open so that subclasses can override onRefresh, notifyStatusChanged and the other
 * open hooks. The nullable constructor arguments (fragmentProvider, statusListener, launcherHost,
 * hostActivityProvider) make those features optional, and the methods that use them do nothing
 * when they are absent.
 */
open class QuestionPresenter(
    private val apolloClient: GraphqlClient,
    private val errorDialog: ErrorDispatcher,
    private val alertDialog: AlertFactory,
    private val photoSizeUtil: ImageSizes,
    private val userProvider: AuthRepository,
    private val questionManager: QuestionRepository,
    private val sinkManager: SinkManager,
    private val activityProvider: () -> BaseActivity?,
    private val fragmentProvider: (() -> Fragment?)?,
    private val disposableProvider: () -> DisposableContainer,
    private val statusListener: ((Boolean, Boolean, Boolean, String?) -> Unit)?,
    private val articleInteractor: ArticleNavigator,
    private val shareInteractor: ShareOptionsDialog,
    private val launcherHost: QuestionActions.ResultLauncherHost?,
    private val hostActivityProvider: (() -> TagListener?)?
) : QuestionActions {
    /**
     * Invokes the provider on each call, so the presenter always sees the activity attached right
     * now, or null once it is gone.
     */
    protected fun getHostActivity(): BaseActivity? = activityProvider()

    /**
     * Returns null both when no fragmentProvider was given and when the provider returns null.
     */
    protected open fun getFragment(): Fragment? = fragmentProvider?.invoke()

    /**
     * Subscriptions added here live only as long as the container that the provider returns.
     */
    protected fun getDisposables(): DisposableContainer = disposableProvider()

    private fun getTagListener(): TagListener? = hostActivityProvider?.invoke()

    /**
     * Does nothing by default. confirmDelete calls it after a successful delete, so a subclass
     * overrides it to reload its data.
     */
    open fun onRefresh() = Unit

    open fun notifyStatusChanged(
        allowRetry: Boolean,
        allowPullToRefresh: Boolean,
        showEmptyView: Boolean,
        emptyMessage: String?
    ) {
        // The arguments are passed on in the same order: retry, pull-to-refresh, empty view, then
        // the empty message. Without a listener the call has no effect.
        statusListener?.invoke(allowRetry, allowPullToRefresh, showEmptyView, emptyMessage)
    }

    open fun markQuestionRead(questionId: String) {
        getHostActivity()?.let { activity ->
            activity.checkAuthenWithDefaults({
                // Runs only if checkAuthenWithDefaults lets the block through. The !! on
                // getCurrentUserId throws if it returns null at that point.
                ArticleDefaults.startCreateDravaVikActivity(
                    articleInteractor,
                    ArticleType.read,
                    userProvider.getCurrentUserId()!!,
                    AuthorType.USER,
                    questionId,
                    null,
                    null,
                    0,
                    null
                )
            })
        }
    }

    open fun recordQuestionView(questionId: String) {
        // Both handlers are empty, so the result and any error are dropped. The returned
        // Disposable is not added to getDisposables.
        apolloClient.executeMutation(
            QuestionAcknowledgeMutation(
                questionId,
                photoSizeUtil.getAvatarSize(),
                photoSizeUtil.getBadgeSize(),
                photoSizeUtil.getPosterSize()
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                {}
            )
    }

    override fun reportQuestion(questionId: String, statTarget: String) {
        // The stat action is tracked before the auth check, so it is recorded whenever a host
        // activity exists, whether the user is signed in or not.
        getHostActivity()?.let { activity ->
            sinkManager.trackAction(statTarget, StatActionDto.ActionType.FEEDBACK_REPORT)
            activity.checkAuthenWithDefaults({
                // Cancel is the last entry. SpamOptionListener matches the choice by its text, and
                // Cancel matches no branch, so picking it does nothing.
                val options = ArrayList<String>(
                    listOf(
                        activity.getString(R.string.question__option_report_inappropriate),
                        activity.getString(R.string.question__option_report_advertising),
                        activity.getString(R.string.question__option_report_duplicated_question),
                        activity.getString(R.string.all__cancel)
                    )
                )
                // The dialog uses the fragment's child manager when a fragment is available and
                // the activity's manager otherwise. "spam_menu" is the fragment tag.
                AlertDialogFragment.newInstance(null, null, options,
                    SpamOptionListener(options, activity, this, questionId), "feedback_question")
                    .show(getFragment()?.childFragmentManager ?: activity.supportFragmentManager, "spam_menu")
            })
        }
    }

    override fun showCreatedSnackbar(questionId: String) {
        getHostActivity()?.let { activity ->
            alertDialog.snackBar(
                activity,
                activity.getContentRootView(),
                activity.getString(R.string.banner__question_created),
                action = SnackBarAction(
                    ActionButton(
                        activity.getString(R.string.banner__button_question_created),
                        null
                    ),
                    "snackbar_question"
                ) {
                    // The snackbar button reuses the questionId captured when the banner was
                    // shown.
                    activity.startActivity(QuestionDetailActivity.createIntent(activity, questionId))
                }
            )
        }
    }

    override fun updateSubscription(questionId: String, action: QuestionSubscribeAction,
        showAction: Boolean) {
        // Everything, including the mutation, runs only after the auth check passes.
        getHostActivity()?.let { activity ->
            activity.checkAuthenWithDefaults({
                apolloClient.executeMutation(
                    QuestionSubscribeSaveMutation(
                        QuestionSubscribeInput(questionId,action),
                        photoSizeUtil.getAvatarSize(),
                        photoSizeUtil.getBadgeSize(),
                        photoSizeUtil.getPosterSize()
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only the subscribe action shows the alert banner. Every other
                        // QuestionSubscribeAction value shows the "removed" banner.
                        if (action == QuestionSubscribeAction.subscribe) {
                            // showAction decides whether the banner carries a button that opens
                            // AlertQuestionActivity with transition animations. When it is false,
                            // the banner has no action.
                            alertDialog.snackBar(
                                activity,
                                activity.getContentRootView(),
                                activity.getString(R.string.banner__question_alert),
                                action = if (showAction) SnackBarAction(
                                    ActionButton(
                                        activity.getString(R.string.banner__button_question_alert),
                                        null
                                    ),
                                    "snackbar_question_alert"
                                ) {
                                    ActivityExtras.startActivityWithAnimations(
                                        activity, AlertQuestionActivity.createIntent(activity)
                                    )
                                } else null
                            )
                        } else {
                            alertDialog.snackBar(
                                activity,
                                activity.getContentRootView(),
                                activity.getString(R.string.banner__question_alert_removed),
                                action = null
                            )
                        }
                    },
                    {
                        // The error goes to the dispatcher with the activity captured when the
                        // request started.
                        errorDialog.handleError(activity, it.toErrorInfo())
                    })
                    .also { getDisposables().add(it) }
            })
        }
    }

    override fun openSimilarQuestions(datas: Array<TopicData>?,
        category: Category?) {
        getHostActivity()?.let { hostActivity ->
            SimilarQuestionsActivity.createIntent(hostActivity, datas, category)
                .also {
                    // The intent is built even when launcherHost or its launcher is null, and in
                    // that case nothing launches. Going through the registered launcher lets the
                    // host receive the screen's result.
                    launcherHost?.similarQuestionsLauncher()?.launch(it)
                }
        }
    }

    override fun openCreateQuestion(questionId: String) {
        getHostActivity()?.let { hostActivity ->
            hostActivity.startActivity(CreateQuestionActivity.editQuestionIntent(hostActivity, questionId))
        }
    }

    override fun confirmDelete(questionId: String) {
        // Works in two steps. The delete mutation is sent only from the dialog's positive
        // callback, so cancelling sends no request.
        getHostActivity()?.let { activity ->
            alertDialog.createActivityAlertWithAction(
                activity,
                "question_delete_confirm",
                activity.getString(R.string.question__delete_confirm_dialog_title),
                activity.getString(R.string.question__delete_confirm_dialog_message),
                activity.getString(R.string.all__delete),
                activity.getString(R.string.all__cancel),
                ButtonType.ButtonPositive
            ).setPositiveCallback {
                // Delete the question once the user confirms
                apolloClient.executeMutation(
                    QuestionDeleteMutation(
                        questionId, photoSizeUtil.getAvatarSize(),
                        photoSizeUtil.getBadgeSize(), photoSizeUtil.getPosterSize()
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A successful delete triggers the overridable refresh hook rather than
                        // updating any list here.
                        onRefresh()
                    }, {
                        // The host activity is looked up again when the error arrives instead of
                        // reusing the captured one, so no error dialog appears if the activity is
                        // gone.
                        getHostActivity()?.let { activity ->
                            errorDialog.handleError(activity, it.toErrorInfo())
                        }
                    })
                    .also { getDisposables().add(it) }
            }.show()
        }
    }

    override fun fetchQuestionList() {
        // This method sends the acknowledge-all mutation rather than loading a list. On success,
        // only a fragment that implements ActivityCallback is told to refresh.
        val mutation = QuestionAcknowledgeAllMutation()
        apolloClient.executeMutation(mutation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getFragment()?.let {
                    if (it is ActivityCallback) {
                        it.onBackPressedRefresh()
                    }
                }
            }, {
                // errors are ignored
            })
            .also { getDisposables().add(it) }
    }

    /**
     * doThisIfAuthen runs before the request is sent, so the caller's local change shows at once.
     * It is not undone if submitQuestionAction fails; a failure only shows an error dialog.
     * Nothing runs if the auth check fails.
     */
    open fun runAuthenticated(questionId:String, action: QuestionVoteAction, doThisIfAuthen: () -> Unit) {
        getHostActivity()?.let { hostActivity ->
            hostActivity.checkAuthenWithDefaults({
                doThisIfAuthen()
                questionManager.submitQuestionAction(questionId, action)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // do nothing
                    }, {
                        errorDialog.handleError(hostActivity, it.toErrorInfo())
                    }).also { getDisposables().add(it) }
            })
        }
    }

    override fun openDetailScreen(questionId: String) {
        getHostActivity()?.let { hostActivity ->
            hostActivity.startActivity(QuestionDetailActivity.createIntent(hostActivity, questionId))
        }
    }

    /**
     * Forwards a tag selection event to the TagListener, if there is one.
     */
    open fun notifyTagListener(id: String, viewTag: String) {
        // Has no effect when there is no hostActivityProvider or when it returns null.
        getTagListener()?.onTagSelected(id, viewTag)
    }

    open fun shareQuestion(norroVex: NorroVex, url: String, statTarget: String) {
        // The fixed arguments are forwarded unchanged to the bridge along with the caller's
        // values.
        ShareOptionsDialogBridge
            .showShareOptions(shareInteractor, norroVex, url, false, statTarget, 4, null)
    }

    /**
     * Receives the tag selections forwarded by [notifyTagListener].
     */
    interface TagListener {
        fun onTagSelected(id: String, view: String)
    }

    /**
     * Holds the exact option list that was shown, so onSelect can turn a tapped position back into
     * its label and then into a reason.
     */
    private class SpamOptionListener(
        private val options: ArrayList<String>,
        private val activity: BaseActivity,
        private val presenter: QuestionPresenter,
        private val questionId: String
    ) : AlertDialogFragment.OptionListener {

        override fun onSelect(position: Int) {
            // Each label is compared with a freshly loaded string. For example, position 1 yields
            // the advertising label and sends FeedbackQuestionReason.advertising, while position 3
            // (Cancel) matches nothing. A position outside the list throws
            // IndexOutOfBoundsException.
            when (options[position]) {
                activity.getString(R.string.question__option_report_inappropriate) -> {
                    presenter.reportQuestionInternal(questionId, FeedbackQuestionReason.inappropriate)
                }
                activity.getString(R.string.question__option_report_advertising) -> {
                    presenter.reportQuestionInternal(questionId, FeedbackQuestionReason.advertising)
                }
                activity.getString(R.string.question__option_report_duplicated_question) -> {
                    presenter.reportQuestionInternal(questionId, FeedbackQuestionReason.duplicated_question)
                }
            }
        }
    }

    private fun reportQuestionInternal(
        questionId: String,
        reason: FeedbackQuestionReason
    ) {
        // Sends the report through the repository rather than through the GraphQL client directly.
        questionManager.reportQuestion(questionId, reason).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The activity is looked up when the result arrives, so the confirmation snackbar
                // is skipped if the screen has gone.
                getHostActivity()?.let { activity ->
                    alertDialog.snackBar(
                        activity,
                        activity.getContentRootView(),
                        activity.getString(R.string.banner__reported_question),
                        action = null
                    )
                }
            }, {
                getHostActivity()?.let { activity ->
                    errorDialog.handleError(activity, it.toErrorInfo())
                }
            }).also {
                // Tracked like the other requests, so disposing of the container also drops a
                // pending report callback.
                getDisposables().add(it)
            }
    }
}
