/*
 * Loads the notifications screen as a paged feed in one of four modes and turns each server
 * response into list rows for the feed base class. `setMode` stores the mode and reloads. The base
 * class then calls `loadPage`, which picks the data source for that mode, converts the response
 * with one of the build helpers and keeps the returned cursor for the next call. The Today/Earlier
 * flags and the cursor persist across pages until `resetPaging` clears them. The accept and
 * decline methods run on the io scheduler, toggle `loadingState`, remove the row keyed by the page
 * or business id on success, and add their subscription to `getDisposables()`.
 */
package com.meltatra.longtunman.feature.notification.vm

import adapter.NotificationsAdapter.ViewType
import app.analytics.ExternalAnalyticsUtil
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import business.BusinessUtil
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.R
import date.DateUtil
import app.error.ErrorMapper
import events.BusinessSwitchEvent
import events.LoadingState
import events.PageSwitchEvent
import app.feed12.BusinessAdminFragment
import fragment.PageInvitationFragment
import fragment.SystemNotificationFragment
import app.feed.dao.FeedItem
import app.feed.dao.SyteVanItemContent as FeedItemData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pm.ListGroupModel
import pm.ListItemModel
import listmodel.SectionGroupModel
import manager.NotificationManager
import user.UserManager
import mapper.ArticlePreviewMapper
import notifications.CommentNotification
import notifications.FollowNotification
import notifications.MentionNotification
import notifications.Notification
import notifications.PaymentNotification
import notifications.ReactionNotification
import notifications.RoleNotification
import notifications.ShareNotification
import notifications.SubscriptionNotification
import app.paging.RangeResult as AccountItem
import context.ContextProvider
import app.screen2.ScreenNamed
import app.stat2.SinkManager
import views.BusinessInvitationView
import app.business.invite.NotificationHeaderView
import views.NotificationItemView
import app.business.invite.PageInvitationView
import app.business.invite.PaymentNotificationView
import views.SeeAllView
import vm.BaseFeedVM
import java.util.ArrayList

/**
 * `contextProvider` is used only to resolve header strings. `notificationManager` serves the ALL
 * and POSTS modes, `userManager` serves page invitations and `businessUtil` serves business
 * invitations. `currentUserProvider` is refreshed after a business invitation is accepted.
 */
class NotificationsVMImpl(
    private val contextProvider: ContextProvider,
    private val notificationManager: NotificationManager,
    private val userManager: UserManager,
    private val businessUtil: BusinessUtil,
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseFeedVM(sinkManager, externalAnalyticsUtil) {

    /**
     * Each mode bundles a string id, a title string resource, an icon drawable resource and,
     * through `ScreenNamed`, the screen name used for analytics.
     */
    enum class Mode(
        private val id: String,
        private val title: Int,
        private val icon: Int,
        override val screenName: String
    ) : ScreenNamed {
        ALL("all", R.string.notifications__all, R.drawable.img_24_solid_notification, "notification:all"),
        POSTS(
            "posts",
            R.string.notifications__post,
            R.drawable.img_24_solid_article,
            "notification:post",
        ),
        PAGE_INVITES(
            "page_invites",
            R.string.notifications__page_invite,
            R.drawable.img_24_solid_role,
            "notification:page_invite",
        ),
        BUSINESS_INVITES(
            "business_invites",
            R.string.notifications__business_invite,
            R.drawable.img_24_solid_business,
            "notification:business_invite",
        );

        fun getId() = id

        fun getTitle() = title

        fun getIcon() = icon
    }

    /**
     * The same value is sent as the request limit and returned from `getPageSize`, so a page is
     * asked for in batches of 10.
     */
    private val pageLimit = 10

    override val pageSwitchEvent = MutableLiveData<PageSwitchEvent>()
    override val businessSwitchEvent = MutableLiveData<BusinessSwitchEvent>()
    override val loadingState = MutableLiveData<LoadingState>()
    /**
     * Built once, so `getLoadingItem` returns the same instance with the fixed id `LOADING` on
     * every call.
     */
    private val loadingItem =
        ListItemModel(
            ID_LOADING,
            ViewType.LOADING,
            BaseLoadingView.LoadingData(NO_STAT_TARGET),
        )

    /**
     * Nothing in this class reassigns it, so `getStartOffset` returns 0.
     */
    private var startOffset = 0
    /**
     * These two flags survive across pages until `resetPaging`. They record whether a Today or
     * Earlier row has already been emitted, so each header appears only once in the whole list.
     */
    private var hasTodayItems = false
    private var hasEarlierItems = false
    private var mode = Mode.ALL
    /**
     * Null means the next `loadPage` fetches the first page. It is overwritten with each
     * response's `nextCursor`.
     */
    private var pageCursor: String? = null

    override fun getStartOffset(): Int = startOffset

    override fun getPageSize(): Int = pageLimit

    /**
     * Clears only the per-list state. `mode` and `startOffset` are left as they are.
     */
    override fun resetPaging() {
        hasTodayItems = false
        hasEarlierItems = false
        pageCursor = null
    }

    /**
     * The mode must be stored before `reload()`, because `loadPage` and `createEmptyItem` read
     * `mode` to choose the data source and the empty-state text.
     */
    fun setMode(mode: Mode) {
        this.mode = mode

        reload()
    }

    /**
     * POSTS and ALL share the generic empty title and icon, while each invitation mode has its
     * own. The two null arguments leave the remaining `EmptyUIData` fields unset.
     */
    override fun createEmptyItem(): FeedItemData {
        val title = when (mode) {
            Mode.PAGE_INVITES -> R.string.page_role_invitation__empty
            Mode.BUSINESS_INVITES -> R.string.business_role_invitation__empty
            Mode.POSTS -> R.string.notifications__empty_title
            Mode.ALL -> R.string.notifications__empty_title
        }

        val icon = when (mode) {
            Mode.PAGE_INVITES -> R.drawable.img_100_solid_no_page_invitation
            Mode.BUSINESS_INVITES -> R.drawable.img_100_solid_no_business_invitation
            Mode.POSTS, Mode.ALL -> R.drawable.img_100_solid_no_notification
        }

        return ListItemModel(
            ID_EMPTY,
            ViewType.EMPTY,
            EmptyUITemplateView.EmptyUIData(
                icon,
                title,
                null,
                null,
                NO_STAT_TARGET
            ),
        )
    }

    /**
     * Every branch normalises its source into an `AccountItem<FeedItem>` (items, hasMore,
     * nextCursor, total, requestId), so the shared tail below can treat all modes alike. Each call
     * uses the current `pageCursor` and `pageLimit`.
     */
    override fun loadPage(): Single<BaseFeedVM.PageResult> {
        val items: Single<AccountItem<FeedItem>> = when (mode) {
            // Page invitations come from `userManager`. Rows are built by `buildPageInvites`,
            // which may return fewer rows than the response held.
            Mode.PAGE_INVITES -> {
                userManager.getPageInvitations(pageCursor, pageLimit)
                    .map { response ->
                        val list = buildPageInvites(response.items)

                        AccountItem<FeedItem>(list, response.hasMore, response.nextCursor, response.total, response.requestId)
                    }
            }

            // Business invitations come from `businessUtil`, one group per returned entry.
            Mode.BUSINESS_INVITES -> {
                businessUtil.getBusinessInvitations(pageCursor, pageLimit)
                    .map { response ->
                        val list = buildBusinessInvites(response.items)

                        AccountItem<FeedItem>(list, response.hasMore, response.nextCursor, response.total, response.requestId)
                    }
            }

            // Post notifications come from `notificationManager`, and each becomes an
            // article-preview group.
            Mode.POSTS -> {
                notificationManager.getPostNotifications(pageCursor, pageLimit)
                    .map { response ->
                        val list = buildArticlePreviews(response.items)

                        AccountItem<FeedItem>(list, response.hasMore, response.nextCursor, response.total, response.requestId)
                    }
            }

            // The third argument is true only when no cursor is held yet, i.e. for the first page
            // of the list.
            Mode.ALL -> {
                notificationManager.getNotifications(
                    pageCursor,
                    pageLimit,
                    pageCursor == null,
                )
                    .map { response ->
                        val nf = buildNotificationItems(response.notifications, response.sysNotifications)

                        // Paging fields come only from the regular notifications, so `hasMore` and
                        // the next cursor ignore the system notifications shown in the post
                        // section.
                        AccountItem<FeedItem>(
                            nf,
                            response.notifications.hasMore,
                            response.notifications.nextCursor,
                            response.notifications.total,
                            response.notifications.requestId,
                        )
                    }
            }
        }

        // Fetching and mapping run on the io scheduler. The final `map` runs after `observeOn`, so
        // `pageCursor` is written on the main thread before the base class receives the
        // `PageResult`.
        return items.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                pageCursor = response.nextCursor
                BaseFeedVM.PageResult(
                    response.items.toTypedArray(),
                    response.hasMore,
                    response.requestId
                )
            }
    }

    override fun getLoadingItem(): ListItemModel = loadingItem

    /**
     * Returns bare items rather than groups because they are placed inside the post
     * `SectionGroupModel`. The `POSTS_ITEM:` prefix keeps their ids apart from regular
     * notification ids.
     */
    private fun buildPostItems(sysNotifications: List<SystemNotificationFragment>): List<ListItemModel> {
        return sysNotifications.map { notification ->
            ListItemModel(
                ID_POSTS_ITEM + notification.id,
                ViewType.POSTS_ITEM,
                ArticlePreviewMapper.createPreviewData(
                    notification,
                    ArticlePreviewMapper.resolveDisplay(notification),
                    false
                )
            )
        }
    }

    /**
     * Produces one single-item group per invitation. Both the group and its item use the page id,
     * and the same id is later passed to `removeItem` after accept or decline.
     */
    private fun buildPageInvites(invitations: List<PageInvitationFragment>): List<FeedItem> {
        val groups = ArrayList<FeedItem>()

        for (invite in invitations) {
            // Entries without an invitation object are skipped, so the result can be shorter than
            // `invitations`.
            val model = invite.invitation ?: continue

            // The cover photo becomes a `PhotoInfo` only when present, using the original image's
            // URL, width and height. Otherwise that argument is null.
            var user = PageInvitationView.Data(
                invite.page.id,
                invite.page.cover?.url,
                invite.page.lastActivityAt,
                invite.page.name,
                invite.page.profilePhotoUrl,
                model.role,
                model.status,
                invite.page.coverPhoto?.photo?.let { photo ->
                    PhotoInfo(
                        photo.id,
                        Uri.parse(photo.image.original.url),
                        photo.key,
                        photo.image.original.width,
                        photo.image.original.height,
                    )
                }
            )

            val group = ListGroupModel(
                invite.page.id,
                listOf(
                    ListItemModel(
                        invite.page.id,
                        ViewType.PAGE_INVITATION,
                        user,
                    )
                )
            )

            groups.add(group)
        }

        return groups
    }

    /**
     * `loadingState` is set with `postValue`, and `doFinally` hides it again after either success
     * or error.
     */
    fun declinePageInvitation(pageId: String) {
        loadingState.postValue(LoadingState(true))

        val disposable = userManager.declinePageInvitation(pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingState.postValue(LoadingState(false)) }
            .subscribe(
                {
                    // The row is removed only after the server call succeeds. On failure the list
                    // is left unchanged and the mapped error is shown.
                    removeItem(pageId)
                },
                { t ->
                    showError(ErrorMapper.toAppError(t))
                }
            )
        // Registering the disposable lets the base class dispose the request together with its
        // other subscriptions.
        getDisposables().add(disposable)
    }

    /**
     * Unlike page invitations, no entry is skipped here. Each business becomes a single-item group
     * keyed by its id, the same id later used for `removeItem`.
     */
    private fun buildBusinessInvites(businessAdminList: List<BusinessAdminFragment>): List<FeedItem> {
        val itemGroupList = businessAdminList.map { businessAdmin ->
            val businessInfo = BusinessInvitationView.Data(
                businessAdmin.id,
                businessAdmin.name,
                businessAdmin.profile.photoUrl,
                businessAdmin.profile.photoGroupId,
                businessAdmin.coverPhoto?.photo?.let { photo ->
                    PhotoInfo(
                        photo.id,
                        Uri.parse(photo.image.original.url),
                        photo.key,
                        photo.image.original.width,
                        photo.image.original.height,
                    )
                },
            )

            val item = ListItemModel(
                businessAdmin.id,
                ViewType.BUSINESS_INVITATION,
                businessInfo,
            )

            ListGroupModel(
                businessAdmin.id,
                listOf(item),
            )
        }

        return itemGroupList
    }

    /**
     * After a successful accept, the current user is refreshed before the list is updated and
     * `businessSwitchEvent` is emitted. An error from either the accept call or the refresh goes
     * to the error branch.
     */
    fun acceptBusinessInvitation(businessId: String) {
        loadingState.postValue(LoadingState(true))

        val disposable = businessUtil.acceptBusinessInvitation(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { business ->
                // refresh the current user, then pass the accepted business on
                currentUserProvider.refresh()
                    .andThen(Single.defer { Single.just(business) })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // With no `doFinally` in this chain, each branch clears the loading state
                    // itself.
                    loadingState.postValue(LoadingState(false))
                    removeItem(businessId)
                    // `setValue` must run on the main thread, which the `observeOn` just before
                    // `subscribe` guarantees.
                    businessSwitchEvent.setValue(BusinessSwitchEvent(it.id))
                },
                {
                    loadingState.postValue(LoadingState(false))
                    showError(ErrorMapper.toAppError(it))
                }
            )
        getDisposables().add(disposable)
    }

    /**
     * Same flow as declining a page invitation, but against `businessUtil` and keyed by business
     * id.
     */
    fun declineBusinessInvitation(businessId: String) {
        loadingState.postValue(LoadingState(true))

        val disposable = businessUtil.declineBusinessInvitation(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingState.postValue(LoadingState(false)) }
            .subscribe(
                {
                    removeItem(businessId)
                },
                { t ->
                    showError(ErrorMapper.toAppError(t))
                }
            )

        getDisposables().add(disposable)
    }

    /**
     * On success the row for `pageId` is removed first, then a page switch is emitted using the id
     * of the page object returned by the server.
     */
    fun acceptPageInvitation(pageId: String) {
        loadingState.postValue(LoadingState(true))

        val disposable = userManager.acceptPageInvitation(pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingState.postValue(LoadingState(false)) }
            .subscribe(
                { page ->
                    removeItem(pageId)
                    // `AuthorType.PAGE` marks the switch target as a page author.
                    pageSwitchEvent.setValue(
                        PageSwitchEvent(page.id, AuthorType.PAGE)
                    )
                },
                { t ->
                    showError(ErrorMapper.toAppError(t))
                }
            )
        getDisposables().add(disposable)
    }

    /**
     * Used in POSTS mode. Each system notification becomes its own single-item group with an
     * `ARTICLE_PREVIEW:` id. Its ids therefore differ from the `POSTS_ITEM:` ids the same
     * notification gets inside the ALL-mode post section.
     */
    private fun buildArticlePreviews(sysNotifications: List<SystemNotificationFragment>): List<FeedItem> {
        return sysNotifications.map { notification ->
            val view = ArticlePreviewMapper.createPreviewData(
                notification,
                ArticlePreviewMapper.resolveDisplay(notification),
                false
            )
            ListGroupModel(
                "ARTICLE_PREVIEW:" + notification.id,
                listOf(
                    ListItemModel(
                        "ARTICLE_PREVIEW:" + notification.id,
                        ViewType.ARTICLE_PREVIEW,
                        view
                    )
                ),
            )
        }
    }

    /**
     * Output order is: the post section (if system notifications were returned), the Today header,
     * the Today group, the Earlier header, then the Earlier group. Each part is added only when it
     * applies.
     */
    private fun buildNotificationItems(
        notificationsResult: AccountItem<Notification>,
        sysNotificationsResult: AccountItem<SystemNotificationFragment>?
    ): List<FeedItem> {
        val nItems = mutableListOf<FeedItem>()
        // post
        if (sysNotificationsResult != null) {
            // The post section is one group containing a header, every system notification item,
            // and a "see all" row when more exist.
            val postItems = mutableListOf<ListItemModel>()

            postItems.add(
                ListItemModel(
                    ID_POSTS_HEADER,
                    ViewType.POSTS_HEADER,
                    SectionHeaderView.Data(
                        section = SectionHeaderView.Data.Section.Title(
                            name = contextProvider.getContext().getString(R.string.notifications__section_post),
                            trailIcon = R.drawable.img_24_solid_article,
                        ),
                        trailAction = null,
                        _statTarget = NO_STAT_TARGET,
                    )
                )
            )
            postItems.addAll(buildPostItems(sysNotificationsResult.items))
            // The see-all row depends on the system notifications' own `hasMore`, not on the
            // regular notifications' paging.
            if (sysNotificationsResult.hasMore) {
                postItems.add(
                    ListItemModel(
                        ID_POSTS_SEE_ALL,
                        ViewType.POSTS_SEE_ALL,
                        SeeAllView.Data(
                            ID_POSTS_SEE_ALL,
                            NO_STAT_TARGET
                        )
                    )
                )
            }

            nItems.add(SectionGroupModel(ID_POST_GROUP, postItems, false))
        }

        // notification
        var hasToday = false
        // These local flags are true only on the page where the matching class flag first flips.
        // That lets this call decide whether to emit a header that earlier pages have not already
        // shown.
        var hasEarlier = false

        val todayItems = mutableListOf<ListItemModel>()
        val earlierItems = mutableListOf<ListItemModel>()
        notificationsResult.items.forEach { notification ->
            // a day count of zero or less means the notification is from today
            if (!hasTodayItems && DateUtil.daysAgo(notification.createdAt) <= 0) {
                hasTodayItems = true
                hasToday = true
            }

            // Like the today check, this fires only once per list, on the first notification at
            // least one day old.
            if (!hasEarlierItems && DateUtil.daysAgo(notification.createdAt) > 0) {
                hasEarlierItems = true
                hasEarlier = true
            }

            // Payment notifications get their own view type and data. Every other subtype falls
            // through to the generic notification row.
            val item = when (notification) {
                is PaymentNotification -> {
                    val view = PaymentNotificationView.Data(
                        notification.headline,
                        notification.action,
                        notification.relatedItemId,
                        notification.status.previewPhotoRes,
                        notification.status.previewPhotoTint,
                        notification,
                        NO_STAT_TARGET,
                    )

                    ListItemModel(
                        notification.id,
                        ViewType.PAYMENT,
                        view
                    )
                }

                else -> {
                    // A missing action is replaced by an empty string, and read state and
                    // last-seen time are passed through as they are.
                    val view = NotificationItemView.Data(
                        notification.itemId,
                        notification.parentItemId,
                        notification.kind,
                        notification.headline,
                        notification.action ?: "",
                        notification.relatedItemId,
                        notification.thumbnail,
                        notification.lastSeenAt,
                        notification.isRead,
                        NotificationItemView.AvatarConfig(
                            when (notification) {
                                is FollowNotification,
                                is CommentNotification -> {
                                    // Follow and comment notifications enable the avatar setting.
                                    true
                                }

                                is RoleNotification -> {
                                    // Role notifications enable it only when their target is a
                                    // page.
                                    notification.targetType == RoleNotification.TargetType.Page
                                }

                                is SubscriptionNotification,
                                is MentionNotification,
                                is ReactionNotification,
                                is ShareNotification -> {
                                    true
                                }

                                else -> {
                                    // Any subtype not listed above gets false.
                                    false
                                }
                            }
                        ),
                        notification.actionType,
                        NO_STAT_TARGET,
                    )

                    ListItemModel(
                        notification.id,
                        ViewType.ITEM,
                        view
                    )
                }
            }

            // Routing depends on the sticky class flag, not on this item's own date. Once any
            // earlier item is seen, every later item goes to `earlierItems`, even on later pages.
            // Example: a first page of 3 today items and then 7 older ones yields 3 Today rows and
            // 7 Earlier rows; every item of page 2 then lands in the Earlier group.
            when (hasEarlierItems) {
                true -> earlierItems.add(item)
                false -> todayItems.add(item)
            }
        }

        // Because `hasToday` is set only when the class flag flips, later pages add no second
        // Today header.
        if (hasToday) {
            nItems.add(
                ListItemModel(
                    ID_TODAY,
                    ViewType.HEADER,
                    NotificationHeaderView.Data(
                        contextProvider.getContext().getString(R.string.notifications__header_today),
                        NO_STAT_TARGET,
                    )
                )
            )
        }

        // On later pages a group can be added without a header, since the header was emitted on an
        // earlier page.
        if (todayItems.isNotEmpty()) {
            nItems.add(
                SectionGroupModel(ID_TODAY_GROUP, todayItems, false)
            )
        }

        // Emitted once per list, on the page where the first older notification appears.
        if (hasEarlier) {
            nItems.add(
                ListItemModel(
                    ID_EARLIER,
                    ViewType.HEADER,
                    NotificationHeaderView.Data(
                        contextProvider.getContext().getString(R.string.notifications__header_earlier),
                        NO_STAT_TARGET,
                    )
                )
            )
        }

        if (earlierItems.isNotEmpty()) {
            nItems.add(
                SectionGroupModel(ID_EARLIER_GROUP, earlierItems, false)
            )
        }

        return nItems
    }

    /**
     * Fixed ids for headers, groups, the empty row and the loading row. The prefixes are combined
     * with notification ids, which keeps generated ids from colliding with these fixed ones.
     */
    companion object {
        /**
         * Passed wherever this class fills in a stat target itself.
         */
        private const val NO_STAT_TARGET = "::NoStatTarget::"
        private const val ID_POST_GROUP = "GROUP||POST"
        private const val ID_POSTS_HEADER = "POSTS_HEADER"
        private const val ID_POSTS_ITEM = "POSTS_ITEM:"
        private const val ID_POSTS_SEE_ALL = "POSTS_SEE_ALL"
        private const val ID_TODAY_GROUP = "group_today_id"
        private const val ID_EARLIER_GROUP = "group_earlier_id"
        private const val ID_TODAY = "today_id"
        private const val ID_EARLIER = "earlier_id"
        private const val ID_EMPTY = "EMPTY"
        private const val ID_LOADING = "LOADING"
    }
}
