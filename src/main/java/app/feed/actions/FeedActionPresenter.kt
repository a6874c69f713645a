/*
 * Turns feed actions into screen launches, confirmation dialogs and reactive repository calls, and
 * reports each outcome back to a view callback. The activity, fragment, view and disposable
 * container are fetched through lambdas on every use, so an action started while any of them is
 * missing is skipped, or its result is dropped. Each asynchronous call is delivered on the main
 * thread and added to the shared disposable container. On success it updates the view for the
 * given feed id, and on failure it goes to the error dispatcher or an alert. Hiding a sponsor
 * takes several steps: the menu entry checks login, shows an option list, and the chosen option
 * calls the hide request.
 */
package app.feed.actions

import accountactions.AccountInteractor
import app.ui.alert.AlertFactory
import app.analytics.EventTracker
import androidx.fragment.app.Fragment
import app.article.menu.ArticleNavigator
import app.base2.BaseActivity
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.feed.feedTravel.activity.FeedNearByActivity
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl
import com.meltatra.longtunman.feature.inbox.activity.InboxActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import com.meltatra.longtunman.feature.reservation.syvaNo.activity.SyvaNoActivity
import com.meltatra.longtunman.feature.reservation.syvaNo.repository.SyvaNoRepository
import com.meltatra.longtunman.feature.reservation.feed.activity.FeedVouchersActivity
import com.meltatra.longtunman.feature.topic.suggest.activity.IxdeRexActivity
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.auth.flow.ErrorDispatcher
import app.base.ErrorDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.toErrorInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import app.media.MediaRepositoryImpl
import menu.AlertDialogFragment
import app.feed.util.LoginRedirect
import app.reading.ReadingState
import app.schema.FollowAction
import app.schema.HideReason
import app.schema.PageOfficialAccountTypeEnum
import app.repository.SponsorRepository
import app.stat2.SinkManager
import app.topic.action.TopicUtil

/**
 * Declared open, along with the context and fragment accessors, so a subclass can supply a
 * different activity or fragment source while keeping every action below.
 */
open class FeedActionPresenter(
    private val getActivity: () -> BaseActivity?,
    private val fragmentProvider: (() -> Fragment?)?,
    private val getCallback: () -> FeedActionView?,
    private val getDisposable: () -> CompositeDisposable,
    private val bditErrorDialog: ErrorDispatcher,
    private val currentUserProvider: AuthRepository,
    private val bditAlertDialog: AlertFactory,
    private val articleManager: ArticleCommentRepository,
    private val accountInteractor: AccountInteractor,
    private val sinkManager: SinkManager,
    private val hiddenUserManager: MediaRepositoryImpl,
    private val hiddenSponsorManager: SponsorRepository,
    private val modalDisplayUtil: LoginRedirect,
    private val articleInteractor: ArticleNavigator,
    private val externalAnalyticsUtil: EventTracker,
    private val topicInteractor: TopicUtil,
    private val launcher: FeedActions.LauncherProvider,
) : FeedActions {
    /**
     * Read anew on every access. A missing activity yields null, and then each method guarded by
     * context?.let does nothing and returns Unit.
     */
    protected open val context: BaseActivity?
        get() = getActivity()

    /**
     * Null in two cases: when no provider was passed, or when the provider returns null. The
     * sponsor menu then uses the activity's fragment manager instead of a child manager.
     */
    protected open val fragment: Fragment?
        get() = fragmentProvider?.invoke()

    /**
     * Fetched on each access, so a view that has gone away between a call and its asynchronous
     * result makes the result a silent no-op.
     */
    private val view: FeedActionView?
        get() = getCallback()

    /**
     * Every subscription made in this class is added here, so whoever owns the container can
     * cancel pending work by clearing it.
     */
    protected val disposables: CompositeDisposable
        get() = getDisposable()

    /**
     * Uses the launcher instead of startActivity, with animation extras added to the intent first.
     * If getLauncher returns null, the intent is built but never started.
     */
    override fun openIxdeRex(): Unit = context?.let {
        val intent = IxdeRexActivity.createIntent(it)
        modalDisplayUtil.addAnimationExtras(intent)
        launcher.getLauncher()?.launch(intent)
    } ?: Unit

    /**
     * Forwards directly to the view. With no view, nothing opens.
     */
    override fun openSingleItem(id: String): Unit =
        view?.openSingleItem(id) ?: Unit

    override fun openFeedVouchers(): Unit =
        context?.let { it.startActivity(FeedVouchersActivity.createIntent(it)) } ?: Unit

    /**
     * Uses the same screen as openLocationVouchers; only the SyvaNo variant wrapped around the id
     * differs.
     */
    override fun openArticleVouchers(articleId: String): Unit =
        context?.let {
            it.startActivity(
                SyvaNoActivity.newIntent(
                    it,
                    SyvaNoRepository.SyvaNo.ArticleSyvaNo(articleId)
                )
            )
        } ?: Unit

    override fun openLocationVouchers(locationId: String): Unit =
        context?.let {
            it.startActivity(
                SyvaNoActivity.newIntent(
                    it,
                    SyvaNoRepository.SyvaNo.LocationSyvaNo(locationId)
                )
            )
        } ?: Unit

    override fun openLocation(locationId: String): Unit =
        context?.let { it.startActivity(LocationDetailActivity.buildIntent(it, locationId, true)) } ?: Unit

    override fun openNearbyFeed(): Unit =
        context?.let { it.startActivity(FeedNearByActivity.createIntent(it)) } ?: Unit

    override fun openTopPick(): Unit =
        context?.let { it.startActivity(SingleFeedActivity.createTopPickIntent(it)) } ?: Unit

    /**
     * The flag is inverted into a call: true unmutes and false mutes. Both paths only forward to
     * the view.
     */
    override fun setNotifications(accountId: String, accountType: AuthorType, enabled: Boolean) =
        if (enabled) unmuteAccount(accountId, accountType) else muteAccount(accountId, accountType)

    override fun openChatRoom(accountId: String): Unit =
        context?.let { it.startActivity(ChatRoomActivity.createTargetIntent(it, accountId)) } ?: Unit

    override fun openPageProfile(pageId: String, mode: FeedPageFeedViewModelImpl.FeedMode): Unit =
        context?.let { it.startActivity(PageProfileActivity.createIntentWithMode(it, pageId, mode)) } ?: Unit

    override fun openUserProfile(userId: String, mode: FeedUserFeedViewModelImpl.FeedUserMode): Unit =
        context?.let { it.startActivity(UserProfileActivity.createIntentWithMode(it, userId, mode)) } ?: Unit

    override fun openNorroVex(norroVex: NorroVex): Unit =
        context?.let { it.startActivity(SingleFeedActivity.createShareIntent(it, norroVex)) } ?: Unit

    override fun openOlderPosts(): Unit =
        context?.let { it.startActivity(SingleFeedActivity.createOlderPostIntent(it)) } ?: Unit

    /**
     * This method and the three after it build the same popular-feed intent and differ only in the
     * mode they pass.
     */
    override fun openDiscoverCommunityFeed(): Unit =
        context?.let {
            it.startActivity(
                SingleFeedActivity.createPopularIntent(
                    it,
                    FeedPopularViewModelImpl.FeedPopularMode.DISCOVER_COMMUNITY
                )
            )
        } ?: Unit

    override fun openDiscoverPodcastFeed(): Unit =
        context?.let {
            it.startActivity(
                SingleFeedActivity.createPopularIntent(
                    it,
                    FeedPopularViewModelImpl.FeedPopularMode.DISCOVER_PODCAST
                )
            )
        } ?: Unit

    override fun openDiscoverVideoFeed(): Unit =
        context?.let {
            it.startActivity(
                SingleFeedActivity.createPopularIntent(
                    it,
                    FeedPopularViewModelImpl.FeedPopularMode.DISCOVER_VIDEO
                )
            )
        } ?: Unit

    override fun openCommunitySeeAllFeed(): Unit =
        context?.let {
            it.startActivity(
                SingleFeedActivity.createPopularIntent(
                    it,
                    FeedPopularViewModelImpl.FeedPopularMode.COMMUNITY_SEE_ALL
                )
            )
        } ?: Unit


    /**
     * Passes the account and the autoplay flag straight into the inbox intent. Nothing happens
     * without an activity.
     */
    override fun openInbox(
        accountId: String,
        accountType: AuthorType,
        enablePlexAutoplay: Boolean
    ): Unit =
        context?.let {
            it.startActivity(
                InboxActivity.createIntent(
                    it,
                    accountId,
                    accountType,
                    enablePlexAutoplay
                )
            )
        } ?: Unit

    /**
     * The view decides what a tap means. A null view or a null state does nothing. SEE_MORE asks
     * the view to pin with feedId and articleId. Any other state opens reading with daoId,
     * articleId and both flags false. The view receives feedId, articleId and statTarget in its
     * id, userId, spaceId order.
     */
    override fun openFeedItem(daoId: String, feedId: String, articleId: String, statTarget: String) {
        view?.resolveFeedAction(feedId, articleId, statTarget)?.run {
            when (this) {
                ReadingState.SEE_MORE -> view?.pinArticle(feedId, articleId)
                else -> articleInteractor.openReading(daoId, articleId, false, false)
            }
        }
    }

    /**
     * There is no subscribeOn here, so the repository's own scheduling decides where the request
     * runs; only delivery moves to the main thread. A success always calls onPinSucceeded. A
     * failure shows an alert instead of going to the error dispatcher.
     */
    override fun pinArticle(articleId: String, articleAuthorId: String, isPin: Boolean) {
        articleManager.pinArticle(articleId, articleAuthorId, isPin)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.onPinSucceeded()
                },
                {
                    // isPin only picks which failure text appears. For example, a failed unpin
                    // (isPin false) shows the unpin detail under the same title and OK button.
                    if (isPin) {
                        context?.let { context ->
                            val title = context.getString(R.string.error_message__error_title)
                            val message =
                                context.getString(R.string.error_message__article_option_pin_fail_detail)
                            val confirmText = context.getString(R.string.all__ok)
                            bditAlertDialog.confirmDialog(
                                context,
                                "error",
                                title,
                                message,
                                confirmText,
                            ).show()
                        }
                    } else {
                        context?.let { context ->
                            val title = context.getString(R.string.error_message__error_title)
                            val message =
                                context.getString(R.string.error_message__article_option_unpin_fail_detail)
                            val confirmText = context.getString(R.string.all__ok)
                            bditAlertDialog.confirmDialog(
                                context,
                                "error",
                                title,
                                message,
                                confirmText,
                            ).show()
                        }
                    }
                }
            )
            .also {
                // Added after subscribe returns, so a request that finishes at once is still
                // registered in the shared container.
                disposables.add(it)
            }
    }

    /**
     * The FEEDBACK_HIDE_ALL stat is sent as soon as the dialog opens, before the user decides.
     * Only the positive button goes on to hide the account. With no activity, neither the stat nor
     * the dialog happens.
     */
    override fun showHideUserDialog(feedId: String, authorId: String, authorType: AuthorType, authorName: String, statTarget: String) {
        context?.let { context ->
            sinkManager.trackAction(statTarget, StatActionDto.ActionType.FEEDBACK_HIDE_ALL)
            val title = context.getString(R.string.feed_option__dialog_hide_user_title)
            val message = context.getString(R.string.feed_option__dialog_hide_user_detail, authorName)
            val confirmText = context.getString(R.string.feed_option__dialog_hide_user_confirm)
            val cancelText = context.getString(R.string.feed_option__dialog_hide_user_cancel)
            bditAlertDialog.decisionDialog(
                context,
                dialogKey = "account_hide_confirm",
                title,
                message,
                confirmText,
                cancelText,
            )
                .setPositiveCallback { hideAccount(feedId, authorId, authorType) }
                .show()
        }
    }

    /**
     * Runs the hide on the io scheduler and delivers on the main thread. On success the view marks
     * the feed as hidden (true). removeHiddenAccount performs the reverse and passes false.
     */
    private fun hideAccount(feedId: String, accountId: String, accountType: AuthorType) {
        hiddenUserManager.hideVisibility(accountId, accountType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.setAccountHidden(feedId, true)
                },
                {
                    context?.let { context ->
                        bditErrorDialog.handleError(context, it.toErrorInfo())
                    }
                }
            )
            .also {
                disposables.add(it)
            }
    }

    /**
     * The positive choice logs a click, then requests the article's sponsor and marks the sponsor
     * as snoozed (true). The negative choice only logs its click. The error handler reads context
     * again when the error arrives, rather than reusing the dialog's activity.
     */
    override fun showSponsorSnoozeDialog(feedId: String, articleId: String, sponsorId: String) {
        context?.let {
            val title = it.getString(R.string.sponsor_billboard__snooze_header)
            val message = it.getString(R.string.sponsor_billboard__snooze_message)
            val positiveText = it.getString(R.string.sponsor_billboard__snooze_option_1)
            val negativeText = it.getString(R.string.sponsor_billboard__snooze_option_2)
            bditAlertDialog.decisionDialog(
                it,
                dialogKey = "sponsor_billboard_hide_confirm",
                title,
                message,
                positiveText,
                negativeText,
            )
                .setPositiveCallback {
                    externalAnalyticsUtil.logViewClick(
                        EventTracker.ViewClickEvent("alert:feed_billboard_snooze:positive", "DecisionDialog")
                    )
                    // This request has no subscribeOn, unlike the hide and unhide calls. Its
                    // thread depends on the repository.
                    hiddenSponsorManager.fetchSponsorForArticle(articleId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { view?.setSponsorSnoozed(feedId, true, sponsorId) },
                            { error ->
                                context?.let { context ->
                                    bditErrorDialog.handleError(context, error.toErrorInfo())
                                }}
                        )
                        .also { disposables.add(it) }
                }
                .setNegativeCallback {
                    externalAnalyticsUtil.logViewClick(
                        EventTracker.ViewClickEvent("alert:feed_billboard_snooze:negative", "DecisionDialog")
                    )
                }
                .show()
        }
    }

    /**
     * Forwards only. Nothing refreshes when no view is attached.
     */
    override fun refreshFeedView(): Unit = view?.refresh() ?: Unit

    /**
     * The hide-sponsor menu appears only for a logged-in user. Otherwise checkAuthen starts the
     * activity's unauthenticated handling and the menu is not shown.
     */
    override fun showLorvaRenMenu(feedId: String, sponsorId: String, contentId: String?) {
        context?.let {
            checkAuthen(
                {
                    showSpamHideSponsorMenu(
                        it,
                        feedId,
                        sponsorId,
                        contentId
                    )
                }
            )
        }
    }

    /**
     * On success the sponsor is marked as not snoozed (false), which is the opposite of what the
     * snooze dialog sets. No io scheduler is requested.
     */
    override fun loadSponsorFromArticle(feedId: String, articleId: String, sponsorId: String) {
        hiddenSponsorManager.fetchArticleSponsor(articleId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.setSponsorSnoozed(feedId, false, sponsorId)
                },
                { error ->
                    context?.let { context ->
                        bditErrorDialog.handleError(context, error.toErrorInfo())
                    }
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * Unhides on the io scheduler, then clears the snoozed state (false) for this feed and
     * sponsor.
     */
    override fun loadSponsorForFeed(feedId: String, sponsorId: String) {
        hiddenSponsorManager.unhideSponsor(sponsorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.setSponsorSnoozed(feedId, false, sponsorId)
                },
                { error ->
                    context?.let { context ->
                        bditErrorDialog.handleError(context, error.toErrorInfo())
                    }
                }
            ).also { disposables.add(it) }
    }

    /**
     * The reverse of hideAccount: on success the view clears the hidden flag (false) for the feed.
     */
    override fun removeHiddenAccount(feedId: String, accountId: String, accountType: AuthorType) {
        hiddenUserManager
            .createAuthorInfo(accountId, accountType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.setAccountHidden(feedId, false)
                },
                { error ->
                    context?.let { context ->
                        bditErrorDialog.handleError(context, error.toErrorInfo())
                    }
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * The follow toggling and its confirmation flow belong to the account interactor. The lambda
     * passed here only asks the view to confirm with the unfollow-page label, at whatever point
     * the interactor calls it.
     */
    override fun showUnfollowPageOptions(feedId: String, articleId: String, accountId: String, accountType: AuthorType, accountName: String, statTarget: String) {
        accountInteractor.toggleFollow(
            accountId,
            accountType,
            accountName,
            FollowAction.none,
            statTarget,
            { confirmUnfollowPage(feedId, articleId) }
        )
    }

    /**
     * Mirrors showUnfollowPageOptions for topics. Its callback passes contentId as the article id
     * and uses the leave-community label.
     */
    override fun unfollowTopic(feedId: String, contentId: String, topicId: String, topicName: String, unFollowType: String, statTarget: String) {
        topicInteractor.followOrUnfollow(
            topicId,
            topicName,
            FollowAction.none,
            unFollowType,
            statTarget,
            { confirmLeaveCommunity(feedId, contentId) }
        )
    }

    /**
     * muteAccount, unmuteAccount and the forwarders below do no work of their own and return Unit
     * when the view is null.
     */
    override fun muteAccount(accountId: String, accountType: AuthorType): Unit =
        view?.muteAccount(accountId, accountType) ?: Unit

    override fun unmuteAccount(accountId: String, accountType: AuthorType): Unit =
        view?.unmuteAccount(accountId, accountType) ?: Unit

    override fun setScheduledTime(calendar: Calendar?): Unit =
        view?.setScheduledTime(calendar) ?: Unit

    override fun reloadFeed(): Unit = view?.reloadFeed() ?: Unit

    override fun setPageOfficialAccount(pageOfficialAccount: PageOfficialAccountTypeEnum): Unit =
        view?.setPageOfficialAccount(pageOfficialAccount) ?: Unit

    override fun clearFeedCache(): Unit = view?.clearFeedCache() ?: Unit

    /**
     * Does nothing without an activity, and in that case neither callback runs. When logged in,
     * only authenCallback runs. Otherwise the activity handles the unauthenticated state first,
     * then loginCallback, if given, is called with true.
     */
    protected fun checkAuthen(authenCallback: () -> Unit, loginCallback: ((success: Boolean) -> Unit)? = null) {
        context?.let {
            if (currentUserProvider.isLoggedIn()) {
                authenCallback()
            } else {
                it.handleUnauthenticated()
                loginCallback?.invoke(true)
            }
        }
    }

    /**
     * Builds the option labels in order: irrelevant, repetitive, cancel. The same list is handed
     * to the callback, which maps a selected index back to its label.
     */
    private fun showSpamHideSponsorMenu(activity: BaseActivity, feedId: String, sponsorId: String, contentId: String?) {
        val data = arrayListOf(
            activity.getString(R.string.article_option__hide_sponsor_option_irrevant),
            activity.getString(R.string.article_option__hide_sponsor_option_repetitive),
            activity.getString(R.string.all__cancel)
        )

        // Shown through the fragment's child manager when a fragment is available, and through the
        // activity's manager otherwise.
        AlertDialogFragment.newInstance(
            null,
            null,
            data,
            HideSponsorMenuCallback(data, activity, this, feedId, sponsorId, contentId),
            "feedback_sponsor"
        ).show(fragment?.childFragmentManager ?: activity.supportFragmentManager, "showSpamHideSponsoredMenuList")
    }

    /**
     * A nested class, not an inner one, so the presenter is passed in explicitly to reach its
     * private hideTopicSponsor. It keeps references to the activity and the presenter for as long
     * as the dialog holds it.
     */
    private class HideSponsorMenuCallback(
        val data: ArrayList<String>,
        val activity: BaseActivity,
        val presenter: FeedActionPresenter,
        val feedId: String,
        val sponsorId: String,
        val contentId: String?,
    ) : AlertDialogFragment.OptionListener {
        /**
         * The index must fall within data. The selected label is matched against freshly loaded
         * strings, so the branch depends on the text and not the position. For example, index 1
         * gives the repetitive label and hides with HideReason.repetitive. Cancel or any unmatched
         * label does nothing.
         */
        override fun onSelect(index: Int) {
            when (data[index]) {
                activity.getString(R.string.article_option__hide_sponsor_option_irrevant) -> {
                    presenter.hideTopicSponsor(
                        feedId,
                        sponsorId,
                        contentId,
                        HideReason.irrelevant
                    )
                }

                activity.getString(R.string.article_option__hide_sponsor_option_repetitive) -> {
                    presenter.hideTopicSponsor(
                        feedId,
                        sponsorId,
                        contentId,
                        HideReason.repetitive
                    )
                }

                else -> {
                    // Do nothing.
                }
            }
        }
    }

    /**
     * The success callback branches on contentId. With a non-null id, for example "c1", the view
     * shows the spam-hide state for that content. With null, the sponsor is marked as snoozed
     * instead.
     */
    private fun hideTopicSponsor(feedId: String, sponsorId: String, contentId: String?, reason: HideReason) {
        hiddenSponsorManager.hideSponsor(sponsorId, reason)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (contentId != null) {
                        view?.showSpamHideSponsor(feedId, true, contentId)
                    } else {
                        view?.setSponsorSnoozed(feedId, true, sponsorId)
                    }
                },
                { error ->
                    context?.let { context ->
                        bditErrorDialog.handleError(context, error.toErrorInfo())
                    }
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * Reads the activity through getActivity directly, so an override of context does not apply
     * here. With no activity, the label passed to the view is empty.
     */
    private fun confirmUnfollowPage(feedId: String, articleId: String) {
        view?.confirmUnfollowPage(feedId, articleId, getActivity()?.getString(R.string.feed__unfollow_page) ?: "")
    }

    /**
     * Calls the same view method as confirmUnfollowPage and differs only in the label, so the view
     * cannot tell a page from a community except by that text.
     */
    private fun confirmLeaveCommunity(feedId: String, articleId: String) {
        view?.confirmUnfollowPage(feedId, articleId, getActivity()?.getString(R.string.feed__leave_community) ?: "")
    }

    /**
     * Callbacks the presenter uses to update or query the hosting feed screen. Most updates are
     * keyed by feed id, and each one is skipped when the view provider returns null.
     */
    interface FeedActionView {
        fun refresh()
        fun showSpamHideSponsor(feedId: String, value: Boolean, contentId: String)
        fun onPinSucceeded()
        fun setSponsorSnoozed(feedId: String, value: Boolean, sponsorId: String)
        fun setAccountHidden(feedId: String, value: Boolean)
        fun muteAccount(accountId: String, accountType: AuthorType)
        fun unmuteAccount(accountId: String, accountType: AuthorType)
        /**
         * Returning null tells openFeedItem to do nothing.
         */
        fun resolveFeedAction(id: String, userId: String, spaceId: String): ReadingState?
        fun setPageOfficialAccount(pageOfficialAccount: PageOfficialAccountTypeEnum)
        fun setScheduledTime(calendar: Calendar?)
        fun reloadFeed()
        fun clearFeedCache()
        /**
         * Reached only from openFeedItem when the view's resolved state is SEE_MORE.
         */
        fun pinArticle(articleId: String, articleAuthorId: String)
        fun confirmUnfollowPage(feedId: String, articleId: String, unFollowType: String)
        fun openSingleItem(id: String)
    }
}
