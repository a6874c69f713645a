/*
 * Turns topic actions from the UI (follow and unfollow, pin and unpin, settings, detail and
 * following-list navigation, photo upload and spam reporting) into TopicManager requests, dialogs
 * and snackbars. The activity, fragment, disposable container and BuilderOptions are pulled
 * through provider lambdas on every access, so each step sees whatever host is current and does
 * nothing when the activity is gone. The follow, pin and report entry points run their work inside
 * checkAuthenWithDefaults, then either call TopicManager directly or first show a confirmation
 * dialog whose positive button makes the call. Each Rx request observes on the main thread and is
 * added to the provided CompositeDisposable; every request except the report also subscribes on
 * io. Failures are mapped through ErrorMapper and passed to the ErrorDispatcher.
 */
package app.topic.action

import android.net.Uri
import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.error.ErrorMapper
import app.repository.TopicManager
import app.schema.FeedbackTopicReason
import app.schema.FollowAction
import app.schema.PinAction
import app.schema.TopicProfileInput
import app.schema.TopicStatusEnum
import app.screen.ActivityExtras
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.ui.alert.ButtonType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import com.meltatra.longtunman.feature.topic.following.activity.FollowingTopicActivity
import com.meltatra.longtunman.feature.topic.setting.activity.TopicSettingActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import menu.AlertDialogFragment
import app.coroutine.context.y0_2
import app.view.input.PhotoSelector

class TopicActionPresenter(
    private val topicManager: TopicManager,
    private val photoUploadHelper: PhotoSelector,
    private val bditErrorDialog: ErrorDispatcher,
    private val bditAlertDialog: AlertFactory,
    private val sinkManager: SinkManager,
    private val activityProvider: () -> BaseActivity?,
    private val fragmentProvider: (() -> Fragment?)?,
    private val disposableProvider: () -> CompositeDisposable,
    private val builderOptionsProvider: () -> BuilderOptions?,
) : TopicUtil {

    // region Accessors

    private val context: BaseActivity? get() = activityProvider.invoke()
    /**
     * Read again on each access, and the provider may return null, which turns the settings,
     * status and pin-removed host callbacks into no-ops.
     */
    private val options: BuilderOptions? get() = builderOptionsProvider.invoke()
    /**
     * Fetched anew for every add, so each subscription joins whichever CompositeDisposable the
     * provider returns at that moment and is cancelled when that container is cleared or disposed.
     */
    private val compositeDisposable: CompositeDisposable get() = disposableProvider.invoke()
    /**
     * The provider itself is optional; a null provider or a null fragment makes the spam menu fall
     * back to the activity's fragment manager.
     */
    private val fragment: Fragment? get() = fragmentProvider?.invoke()

    // endregion

    // region Public API (Implementations)

    override fun onTopicSettings(topicId: String) {
        // Only forwards the request to the host; openTopicSettings is the method that actually
        // starts TopicSettingActivity.
        options?.onTopicSettingsRequested(topicId)
    }

    override fun openTopicSettings(topicId: String) {
        val ctx = context ?: return
        // Settings opens through ActivityExtras.startActivityWithAnimations, while the
        // following-list and detail screens use plain startActivity.
        ActivityExtras.startActivityWithAnimations(ctx, TopicSettingActivity.createIntent(ctx, topicId))
    }

    override fun followOrUnfollow(
        topicId: String,
        topicName: String,
        followAction: FollowAction,
        unFollowType: String,
        statTarget: String,
        callback: (() -> Unit)?,
    ) {
        val ctx = context ?: return
        // unFollowType is carried along only for the leave confirmation dialog; the follow path
        // ignores it.
        ctx.checkAuthenWithDefaults({
            handleFollowOrUnfollow(topicId, topicName, followAction, statTarget, callback, unFollowType)
        })
    }

    override fun openFollowingTopics() {
        val ctx = context ?: return
        ctx.startActivity(FollowingTopicActivity.createIntent(ctx))
    }

    override fun openTopicDetail(topicId: String) {
        val ctx = context ?: return
        ctx.startActivity(TopicDetailActivity.createIntent(ctx, topicId))
    }

    override fun onTopicStatus(topicId: String, topicStatus: TopicStatusEnum, statTarget: String) {
        // Only notifies the host; no request is sent from here.
        options?.onTopicStatusChanged(topicId, topicStatus, statTarget)
    }

    // endregion

    // region Business Logic

    fun pinTopic(topicId: String, pinAction: PinAction, topicStatus: TopicStatusEnum, statTarget: String) {
        context?.let { ctx ->
            ctx.checkAuthenWithDefaults({
                // handlePinAction decides between an immediate request and an unpin confirmation,
                // based on the action and topicStatus.
                handlePinAction(pinAction, topicId, statTarget, topicStatus)
            })
        }
    }

    fun uploadTopicPhoto(topicId: String, topicPhoto: Uri) {
        // Turned on before the chain starts and cleared in doFinally, which runs after success,
        // error or disposal, so the loading state is reset in every outcome.
        context?.setLoading(true)
        // upload yields the uploaded photo id, which updateTopicPhoto writes into the topic
        // profile; the whole chain completes without a value, and only errors reach a handler.
        val d =
            photoUploadHelper
                .upload(topicPhoto)
                .flatMapCompletable { updateTopicPhoto(topicId, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { context?.setLoading(false) }
                .subscribe({}, ::showUploadError)
        compositeDisposable.add(d)
    }

    fun showSpamMenu(topicId: String, statTarget: String) {
        context?.let { ctx ->
            sinkManager.track(statTarget, StatActionDto.ActionType.FEEDBACK_REPORT)
            ctx.checkAuthenWithDefaults({
                showSpamMenuDialog(ctx, topicId)
            })
        }
    }

    // endregion

    // region Logic Helpers

    private fun handleFollowOrUnfollow(topicId: String, topicName: String, actions: FollowAction, statTarget: String, callback: (() -> Unit)?, unFollowType: String) {
        // follow goes straight to the request; none means leaving, so a confirmation dialog comes
        // first; any other value does nothing.
        when (actions) {
            FollowAction.follow -> followTopic(topicId, topicName, actions, statTarget, callback)
            FollowAction.none -> showUnfollowConfirmation(topicId, topicName, actions, statTarget, callback, unFollowType)
            else -> {}
        }
    }

    private fun followTopic(topicId: String, topicName: String, actions: FollowAction, statTarget: String, callback: (() -> Unit)?) {
        context?.let { ctx ->
            ctx.checkAuthenWithDefaults({
                val d =
                    topicManager
                        .followTopic(topicId, actions)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // The callback runs after every successful request, for both
                                // follow and none, before any snackbar is built.
                                callback?.invoke()
                                // Only a follow gets the joined banner; the none request sent by
                                // an unfollow or an undo finishes without a snackbar.
                                if (actions == FollowAction.follow) {
                                    context?.let { localContext ->
                                        val success = localContext.getString(R.string.banner__joined, topicName)
                                        val undo =
                                            AlertFactory.ActionButton(
                                                localContext.getString(R.string.all__undo),
                                                AlertFactory.StatAction(StatActionDto.ActionType.ACTION_OTHERS, statTarget),
                                            )
                                        bditAlertDialog.snackBar(
                                            localContext,
                                            localContext.getContentRootView(),
                                            message = success,
                                            action =
                                                AlertFactory.SnackBarAction(
                                                    undo,
                                                    "snackbar_follow",
                                                ) {
                                                    // Undo sends the opposite request directly, without
                                                    // the leave confirmation; because it uses none, its
                                                    // own success shows no snackbar, so undo cannot
                                                    // chain into another undo.
                                                    followTopic(topicId, topicName, FollowAction.none, statTarget, callback)
                                                },
                                        )
                                    }
                                }
                            },
                            ::showFollowError,
                        )
                compositeDisposable.add(d)
            })
        }
    }

    /**
     * Same shape as the other error handlers: the throwable is mapped to error info and shown
     * against the current activity, or dropped when there is none.
     */
    private fun showFollowError(e: Throwable) = context?.let { bditErrorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }

    private fun showUnfollowConfirmation(topicId: String, topicName: String, actions: FollowAction, statTarget: String, callback: (() -> Unit)?, unFollowType: String) {
        context?.let { ctx ->
            bditAlertDialog
                .decisionDialog(
                    ctx,
                    unFollowType,
                    ctx.getString(R.string.community_option__leave_title),
                    ctx.getString(R.string.community_option__leave_message),
                    ctx.getString(R.string.community_option__leave_confirm),
                    ctx.getString(R.string.all__cancel),
                )
                .setPositiveCallback {
                    // actions is none on this path, so the confirmed request unfollows.
                    followTopic(topicId, topicName, actions, statTarget, callback)
                }.show()
        }
    }

    /**
     * Example: pinAction none with topicStatus published unpins at once and shows the pin-removed
     * banner, while the same action on a removing, removed or unknown topic first asks through
     * unPinConfirmation; pin always sends at once.
     */
    private fun handlePinAction(pinAction: PinAction, topicId: String, statTarget: String, topicStatus: TopicStatusEnum) {
        when (pinAction) {
            PinAction.pin -> pinTopic(topicId, pinAction, statTarget, true)
            PinAction.none -> when (topicStatus) {
                TopicStatusEnum.published -> pinTopic(topicId, pinAction, statTarget, true)
                TopicStatusEnum.removing, TopicStatusEnum.removed, TopicStatusEnum.UNKNOWN__ -> unPinConfirmation(topicId, pinAction, statTarget)
            }
            PinAction.UNKNOWN__ -> {}
        }
    }

    /**
     * Overload of the public pinTopic, told apart by its Boolean last parameter; isShowSnackBar
     * false suppresses every success side effect, including options.onPinRemoved.
     */
    private fun pinTopic(topicId: String, pinAction: PinAction, statTarget: String, isShowSnackBar: Boolean) {
        val d =
            topicManager
                .pinTopic(topicId, pinAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isShowSnackBar) return@subscribe
                    when (pinAction) {
                        PinAction.pin -> {
                            context?.let { ctx ->
                                val success = ctx.getString(R.string.banner__community_pinned)
                                val undo =
                                    AlertFactory.ActionButton(
                                        ctx.getString(R.string.all__undo),
                                        AlertFactory.StatAction(
                                            StatActionDto.ActionType.ACTION_OTHERS,
                                            statTarget,
                                        ),
                                    )
                                bditAlertDialog.snackBar(
                                    ctx,
                                    ctx.getContentRootView(),
                                    message = success,
                                    action =
                                        AlertFactory.SnackBarAction(
                                            undo,
                                            "snackbar_pin_topic",
                                        ) {
                                            // Undo unpins with isShowSnackBar false, so no
                                            // pin-removed banner appears and the host is not
                                            // notified through onPinRemoved.
                                            pinTopic(topicId, PinAction.none, statTarget, false)
                                        },
                                )
                            }
                        }
                        PinAction.none -> {
                            context?.let { ctx ->
                                val success = ctx.getString(R.string.banner__community_pin_removed)
                                bditAlertDialog.snackBar(ctx, ctx.getContentRootView(), message = success, action = null)
                                // Reached only when the unpin was requested with snackbars on,
                                // that is from handlePinAction or the unpin confirmation.
                                options?.onPinRemoved()
                            }
                        }
                        PinAction.UNKNOWN__ -> {}
                    }
                }, ::showPinError)
        compositeDisposable.add(d)
    }

    private fun showPinError(e: Throwable) = context?.let { bditErrorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }

    /**
     * Returns a Completable: the profile emitted by setTopicProfile is discarded, so upload
     * completion depends only on the request succeeding.
     */
    private fun updateTopicPhoto(topicId: String, photoId: String) = topicManager.setTopicProfile(topicId, TopicProfileInput(photo = y0_2.a.b(photoId))).ignoreElement()

    private fun showUploadError(e: Throwable) = context?.let { bditErrorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }

    /**
     * Only the positive button sends the unpin, with snackbars on, so a confirmed unpin shows the
     * pin-removed banner and notifies the host.
     */
    private fun unPinConfirmation(topicId: String, pinAction: PinAction, statTarget: String) {
        context?.let { ctx ->
            bditAlertDialog
                .createContextAlertWithAction(
                    context = ctx,
                    buttonNameTag = "community_unpin_confirm",
                    title = ctx.getString(R.string.community__dialog_unpin_not_found_community_title),
                    message = ctx.getString(R.string.community__dialog_unpin_not_found_community_description),
                    positiveButton = ctx.getString(R.string.community__dialog_action_unpin_confirm),
                    negativeButton = ctx.getString(R.string.community__dialog_action_unpin_cancel),
                    buttonType = ButtonType.ButtonPositive,
                )
                .setPositiveCallback { pinTopic(topicId, pinAction, statTarget, true) }
                .show()
        }
    }

    private fun showSpamMenuDialog(ctx: BaseActivity, topicId: String) {
        // Prefer the hosting fragment's child manager, fall back to the activity's
        val fm = fragment?.childFragmentManager ?: ctx.supportFragmentManager

        // List order defines the index passed to onSelect: 0 is the report option and 1 is cancel.
        val strings =
            arrayListOf(
                ctx.getString(R.string.community_option__report_inappropriate),
                ctx.getString(R.string.all__cancel),
            )

        AlertDialogFragment.newInstance(
            null,
            null,
            strings,
            object : AlertDialogFragment.OptionListener {
                override fun onSelect(i: Int) {
                    // The chosen label, not the index, is handed on, so handleReportChoice must
                    // compare it against the same localized string.
                    handleReportChoice(strings[i], topicId)
                }
            },
            "feedback_topic",
        ).show(fm, "spam_menu")
    }

    private fun handleReportChoice(choice: String, topicId: String) {
        val controller = context ?: return
        val reason =
            when (choice) {
                // Matching is by text: cancel, or any label that differs from the report string,
                // yields null and no request is sent.
                controller.getString(R.string.community_option__report_inappropriate) -> FeedbackTopicReason.inappropriate
                else -> null
            }
        if (reason != null) {
            submitReport(topicId, reason)
        }
    }

    private fun submitReport(topicId: String, reason: FeedbackTopicReason) {
        // Unlike the other requests, no subscribeOn is set, so subscription happens on the calling
        // thread. Results are observed on AndroidSchedulers.mainThread().
        val d =
            topicManager.submitTopicFeedback(topicId, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success only shows the reported banner; nothing is passed back to the host.
                    context?.let { ctx -> bditAlertDialog.snackBar(ctx, ctx.getContentRootView(), message = ctx.getString(R.string.banner__reported_topic), action = null) }
                }, ::showReportError)
        compositeDisposable.add(d)
    }

    private fun showReportError(e: Throwable) = context?.let { bditErrorDialog.handleError(it, ErrorMapper.toErrorInfo(e)) }

    // endregion

    interface BuilderOptions {
        /**
         * Called for onTopicSettings instead of opening the settings screen from this class.
         */
        fun onTopicSettingsRequested(topicId: String)

        /**
         * Called after a successful unpin that was requested with snackbars on; the undo path
         * never reaches it.
         */
        fun onPinRemoved()

        /**
         * Receives onTopicStatus calls unchanged.
         */
        fun onTopicStatusChanged(topicId: String, topicStatus: TopicStatusEnum, statTarget: String)
    }
}
