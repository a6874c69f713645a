package accountactions

import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.error.ErrorMapper
import app.media.MediaRepositoryImpl
import app.repository.SearchRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.schema.FollowAction
import app.screen.AnimationConfig
import app.screen.startActivityWithAnimations
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl.FeedMode
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers

/**
 * Presenter for account actions: opening profiles, following and unfollowing with undo, hiding
 * and unhiding users, and opening the boost screen. Hosts are reached through the injected
 * provider lambdas.
 */
open class AccountActionsPresenter(
    private val userManager: SearchRepository,
    private val bditAlertDialog: AlertFactory,
    private val bditErrorDialog: ErrorDispatcher,
    private val sinkManager: SinkManager,
    private val hiddenUserManager: MediaRepositoryImpl,
    private val getActivity: () -> BaseActivity?,
    private val getBuilderOptions: () -> AccountActionsPresenter.DaoCallback?,
    private val getCallback: () -> AccountActionsPresenter.HiddenStateListener?,
    private val getDisposable: () -> CompositeDisposable,
) : AccountInteractor {

    /** Hosts implement this to refilter their list when an account becomes hidden/unhidden. */
    fun interface HiddenStateListener {
        fun setHidden(isHidden: Boolean)
    }

    /** Hosts implement this to apply a feed-DAO filter. */
    fun interface DaoCallback {
        fun applyDao(daoId: String?)
    }

    /** Open an account's profile screen. */
    override fun openAccountProfile(accountId: String, accountType: AuthorType) {
        // Each provider is called again on every use, so a detached host (null activity) turns
        // this and every other activity-based action into a no-op.
        getActivity()?.let { activity ->
            activity.startActivity(BaseUserProfileActivity.createIntent(activity, accountId, accountType))
        }
    }

    /** Show a snack bar after a user is hidden. */
    private fun showHiddenBanner(accountName: String) {
        // The listener is notified before the activity check, so the host refilters even when no
        // snack bar can be shown.
        getHiddenListener()?.setHidden(true)
        getActivity()?.let { activity ->
            val text = activity.getString(R.string.banner__hidden, accountName)
            bditAlertDialog.snackBar(activity, activity.getContentRootView(), text, action = null)
        }
    }

    /** Open a page's profile given its mode. */
    override fun openPageProfile(accountId: String, pageMode: FeedMode) {
        getActivity()?.let { activity ->
            activity.startActivity(PageProfileActivity.createIntentWithMode(activity, accountId, pageMode))
        }
    }

    /** Open the boost screen for a page. */
    override fun openBoostPage(pageId: String) {
        // The boost screen is opened with isFromPage set and slides in and out from the bottom.
        getActivity()?.let { activity ->
            activity.startActivityWithAnimations(
                BoostActivity.followerBoostIntent(activity, pageId, isEdit = false),
                AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM
            )
        }
    }

    /** Pass a DAO id to the host's DAO callback. */
    override fun applyDao(daoId: String) {
        // With no DAO callback from the host this does nothing.
        getDaoCallback()?.applyDao(daoId)
    }

    /** Unhide a previously hidden account, then call back on the host. */
    override fun unhideUser(authorId: String, authorType: AuthorType, authorName: String) {
        // Work runs on the io scheduler and results come back on the main thread, because both
        // handlers touch the activity and the listener.
        val single = hiddenUserManager.createAuthorInfo(authorId, authorType)
            .subscribeOn(RxSchedulers.io()).observeOn(UiSchedulers.mainThread())
        // Failures go through ErrorMapper into an error dialog, which is skipped if the activity
        // is gone by then.
        val errorHandler: (Throwable) -> Unit = { throwable -> handleUnhideError(throwable) }
        // The subscription is held by the host's container from getDisposable, not by this
        // presenter.
        getDisposables().add(
            single.subscribe(
                { showUnhiddenBanner(authorName) },
                errorHandler
            )
        )
    }

    /** After authentication, follow or ask to confirm an unfollow. */
    override fun toggleFollow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        action: FollowAction,
        statTarget: String,
        onComplete: (() -> Unit)?
    ) {
        // This authentication check runs before the follow path's own check in performFollow.
        getActivity()?.let { activity ->
            activity.checkAuthenWithDefaults {
                // Follow subscribes at once; none means unfollow and asks for confirmation first;
                // any other action is ignored.
                when (action) {
                    FollowAction.follow ->
                        performFollow(accountId, accountType, accountName, action, statTarget, onComplete)
                    FollowAction.none ->
                        showUnfollowConfirm(accountId, accountType, accountName, statTarget, onComplete)
                    else -> Unit
                }
            }
        }
    }

    /** Record the hide stat and ask to confirm hiding an account. */
    override fun confirmHideUser(
        authorId: String,
        authorType: AuthorType,
        authorName: String,
        statTarget: String
    ) {
        getActivity()?.let { activity ->
            sinkManager.trackAction(statTarget, StatActionDto.ActionType.FEEDBACK_HIDE_ALL)
            val title = activity.getString(R.string.feed_option__dialog_hide_user_title)
            val message = activity.getString(R.string.feed_option__dialog_hide_user_detail, authorName)
            val okText = activity.getString(R.string.feed_option__dialog_hide_user_confirm)
            val cancelText = activity.getString(R.string.feed_option__dialog_hide_user_cancel)
            bditAlertDialog.decisionDialog(
                activity, ACCOUNT_HIDE_CONFIRM, title, message, okText, cancelText
            ).onConfirm { onHideConfirmed(authorId, authorType, authorName) }.show()
        }
    }

    /** After the hide confirm, hide the account. */
    private fun onHideConfirmed(accountId: String, type: AuthorType, accountName: String) {
        // This goes through the open hideUser, so a subclass override also applies to confirmed
        // hides.
        hideUser(accountId, type, accountName)
    }

    /** Show a snack bar after a user is unhidden. */
    private fun showUnhiddenBanner(accountName: String) {
        getHiddenListener()?.setHidden(false)
        getActivity()?.let { activity ->
            val text = activity.getString(R.string.banner__unhide, accountName)
            bditAlertDialog.snackBar(activity, activity.getContentRootView(), text, action = null)
        }
    }

    /** Handle a failure while hiding a user. */
    private fun handleHideError(e: Throwable) {
        getActivity()?.let { activity -> bditErrorDialog.handleError(activity, ErrorMapper.toErrorInfo(e)) }
    }

    /** Handle a failure while unhiding a user. */
    private fun handleUnhideError(e: Throwable) {
        getActivity()?.let { activity -> bditErrorDialog.handleError(activity, ErrorMapper.toErrorInfo(e)) }
    }

    /** Handle a failure while following/unfollowing an account. */
    private fun handleFollowError(e: Throwable) {
        getActivity()?.let { activity -> bditErrorDialog.handleError(activity, ErrorMapper.toErrorInfo(e)) }
    }
    /** The host provides its activity; framework UI (snack bars, dialogs, navigation) needs it. */
    protected fun getActivity(): BaseActivity? = getActivity.invoke()

    /** The host's disposable container. */
    protected fun getDisposables(): CompositeDisposable = getDisposable.invoke()

    /** Hide an account, then show a banner. */
    protected open fun hideUser(authorId: String, authorType: AuthorType, authorName: String) {
        // Success shows the hidden banner and notifies the listener with true; errors get the
        // shared error dialog.
        val single = hiddenUserManager.hideVisibility(authorId, authorType)
            .subscribeOn(RxSchedulers.io()).observeOn(UiSchedulers.mainThread())
        val errorHandler: (Throwable) -> Unit = { throwable -> handleHideError(throwable) }
        getDisposables().add(
            single.subscribe({ showHiddenBanner(authorName) }, errorHandler)
        )
    }

    /** Present a decision dialog; do the unfollow on confirm. */
    private fun showUnfollowConfirm(
        accountId: String,
        type: AuthorType,
        accountName: String,
        statTargetId: String,
        onComplete: (() -> Unit)?
    ) {
        getActivity()?.let { activity ->
            val title = activity.getString(R.string.article_option__unfollow_title)
            val message = activity.getString(R.string.article_option__unfollow_message)
            val confirmText = activity.getString(R.string.article_option__unfollow_confirm)
            val cancelText = activity.getString(R.string.all__cancel)
            bditAlertDialog.decisionDialog(
                activity, ACCOUNT_UNFOLLOW_CONFIRM, title, message, confirmText, cancelText
            ).onConfirm {
                unfollowConfirmed(accountId, type, accountName, statTargetId, onComplete)
            }.show()
        }
    }

    /** After the unfollow confirm, perform it. */
    private fun unfollowConfirmed(
        accountId: String,
        type: AuthorType,
        accountName: String,
        statTargetId: String,
        onComplete: (() -> Unit)?
    ) {
        // An unfollow is sent as FollowAction.none through the same authenticated path as a
        // follow.
        performFollow(accountId, type, accountName, FollowAction.none, statTargetId, onComplete)
    }

    /** After authentication, perform the follow and surface a snack bar. */
    private fun performFollow(
        accountId: String,
        type: AuthorType,
        accountName: String,
        action: FollowAction,
        statTargetId: String,
        onComplete: (() -> Unit)?
    ) {
        // Every follow and unfollow passes this authentication check, including confirmed
        // unfollows and snack-bar undo.
        getActivity()?.let { activity ->
            activity.checkAuthenWithDefaults {
                executeFollow(accountId, type, action, onComplete, accountName, statTargetId)
            }
        }
    }

    /** Subscribe the save-follow call and show the confirmation snack bar. */
    private fun executeFollow(
        accountId: String,
        type: AuthorType,
        action: FollowAction,
        onComplete: (() -> Unit)?,
        accountName: String,
        statTargetId: String
    ) {
        // searchAuthors here carries the follow action; io for the call, main thread for the snack
        // bar and onComplete.
        val single = userManager.searchAuthors(accountId, type, action)
            .subscribeOn(RxSchedulers.io()).observeOn(UiSchedulers.mainThread())
        val consumer: (Any?) -> Unit = { showFollowSnackbar(onComplete, action, accountName, statTargetId, accountId, type, it as SearchRepository.SaveFollowResult?) }
        val errorHandler: (Throwable) -> Unit = { e -> handleFollowError(e) }
        getDisposables().add(single.subscribe(consumer, errorHandler))
    }

    /** After a follow succeeds, hand off to the host and offer to undo. */
    private fun showFollowSnackbar(
        onComplete: (() -> Unit)?,
        action: FollowAction,
        accountName: String,
        statTargetId: String,
        accountId: String,
        type: AuthorType,
        result: SearchRepository.SaveFollowResult?
    ) {
        // onComplete runs for both follow and unfollow, before any snack bar.
        onComplete?.invoke()
        // Only a follow gets a banner; a successful unfollow ends after onComplete.
        if (action == FollowAction.follow) {
            getActivity()?.let { activity ->
                val text = activity.getString(R.string.banner__followed, accountName)
                val actionText = activity.getString(R.string.all__undo)
                val stat = AlertFactory.StatAction(StatActionDto.ActionType.ACTION_OTHERS, statTargetId)
                val actionButton = AlertFactory.ActionButton(actionText, stat)
                // Undo sends an unfollow without the confirm dialog and passes the same
                // onComplete, so it runs again when the undo succeeds.
                val snackBarAction = AlertFactory.SnackBarAction(actionButton, ACCOUNT_FOLLOW_SNACK_TAG) {
                        unfollowFromSnackbar(accountId, type, accountName, statTargetId, onComplete)
                }
                bditAlertDialog.snackBar(activity, activity.getContentRootView(), text, action = snackBarAction)
            }
        }
    }

    /** Undo a follow. */
    private fun unfollowFromSnackbar(
        accountId: String,
        type: AuthorType,
        accountName: String,
        statTargetId: String,
        onComplete: (() -> Unit)?
    ) {
        performFollow(accountId, type, accountName, FollowAction.none, statTargetId, onComplete)
    }

    /** The host's hidden-state listener. */
    private fun getHiddenListener(): HiddenStateListener? = getCallback()
    /**
     * Resolved from getBuilderOptions on each call, so the current host callback is used.
     */
    private fun getDaoCallback(): DaoCallback? = getBuilderOptions()

    /**
     * Tags passed to the alert factory with each dialog and snack bar; keep them distinct.
     */
    private companion object {
        const val ACCOUNT_UNFOLLOW_CONFIRM = "account_unfollow_confirm"
        const val ACCOUNT_HIDE_CONFIRM = "account_hide_confirm"
        const val ACCOUNT_FOLLOW_SNACK_TAG = "snackbar_follow"
    }
}
