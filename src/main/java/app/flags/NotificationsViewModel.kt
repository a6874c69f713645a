/*
 * Drives a paged notifications screen with four tabs, turning repository pages into lists of
 * adapter rows: single items and groups, each keyed by a string id. The base paging class calls
 * createSource for each page. It picks a repository call by currentTab, passes the stored
 * nextCursor and a page size of 10, maps the raw fragments into rows, then stores the returned
 * lastId as the cursor for the next call. setTab changes the tab before calling refresh, and
 * onReset clears the cursor and the today/earlier header flags so a fresh first page starts clean.
 * Invitation and business actions run a repository call on the io scheduler, toggle a progress
 * LiveData, drop the matching row by id and may emit a navigation event.
 */
package app.flags

import android.net.Uri
import app.analytics.EventTracker
import app.article.preview.toPreviewItemCard
import app.base.PagingViewModel
import app.business.data.BusinessRepository
import app.business.invite.AccountNotificationView
import app.business.invite.InvitationView
import app.business.invite.NotificationHeaderView
import app.business.invite.NotificationPostView
import app.business.invite.PageInvitationView
import app.business.invite.PaymentNotificationView
import context.ContextProvider
import app.error.ErrorMapper
import app.feed.dao.FeedItem
import app.feed.dao.SyteVanItemContent as ListItem
import app.feed12.ArticlePreviewFragment
import app.feed12.BusinessAdminFragment
import app.feed12.PageRoleInvitationFragment
import app.feed13.FeedAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as GroupSection
import pm.ListGroupModel as HiddenGroup
import app.notification2.AccountShareItem
import app.notification2.BaseNotificationItem
import app.notification2.BoostItem
import app.notification2.BusinessItem
import app.notification2.BusinessPartnerItem
import app.notification2.InboxItem
import app.notification2.PageItem
import app.notification2.PaymentItem
import app.notification2.ShareAccountItem
import app.paging.RangeResult
import app.repository.AccountRepository
import app.repository.NotificationRepository
import app.screen2.ScreenNamed
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import timeformat.daysSince

/**
 * ViewModel for managing Notifications Screen.
 */
@Suppress("DuplicatedCode")
class NotificationsViewModel(
    private val contextProvider: ContextProvider,
    private val notificationManager: NotificationRepository,
    private val userManager: AccountRepository,
    private val businessUtil: BusinessRepository,
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    companion object {}

    /**
     * The selected tab picks both the data source in createSource and the empty-state text and
     * icon; screenName satisfies ScreenNamed.
     */
    enum class NotificationTab(
        val id: String,
        val title: Int,
        val icon: Int,
        override val screenName: String
    ) : ScreenNamed {
        ALL("all", R.string.notifications__all, R.drawable.ic_send, "notification:all"),
        POSTS("posts", R.string.notifications__post, R.drawable.ic_write, "notification:post"),
        PAGE_INVITES("page_invites", R.string.notifications__page_invite,
            R.drawable.ic_page_inv, "notification:page_invite"),
        BUSINESS_INVITES("business_invites", R.string.notifications__business_invite,
            R.drawable.ic_business_inv, "notification:business_invite")
    }

    /**
     * Items requested per page from every repository call, read through pageSize8.
     */
    private val pageSize = 10
    /**
     * getPageSize returns this value; this class only gives it its initial 0.
     */
    private var loadedOffset = 0
    private var currentTab: NotificationTab = NotificationTab.ALL
    /**
     * Null means no page has loaded yet. createSource overwrites it with each page's lastId, and
     * onReset sets it back to null. On the ALL tab, a null cursor also makes the request include
     * the posts section.
     */
    private var nextCursor: String? = null
    /**
     * These flags span pages, so each of the today and earlier headers is added at most once per
     * list. Example: page 1 contains today items and adds the today header; today items on page 2
     * get no second header.
     */
    private var hasTodayItems = false
    private var hasEarlierItems = false

    /**
     * Both navigation LiveData fields are set with setValue from main-thread success callbacks.
     */
    val pageNavigation = androidx.lifecycle.MutableLiveData<PageEvent>()
    val businessNavigation = androidx.lifecycle.MutableLiveData<BoostEvent>()

    /**
     * Backing field exposed as loadingState2.
     */
    private val loadingState9 = androidx.lifecycle.MutableLiveData<ProgressEvent>()

    /**
     * One shared loading row, returned by getBaseRequest on every call; it has the fixed id
     * "LOADING".
     */
    private val loadingItem =
        ComposerItem(
            "LOADING",
            FeedAdapter.ViewType.LOADING,
            BaseLoadingView.LoadingData("::NoStatTarget::")
        )

    override fun getPageSize(): Int {
        return loadedOffset
    }

    override fun getBaseRequest(): ComposerItem = loadingItem

    /**
     * Without this reset, a refresh would keep the old cursor, and the header flags would stay
     * true, so the new list would get no today or earlier header.
     */
    override fun onReset() {
        hasTodayItems = false
        hasEarlierItems = false
        nextCursor = null
    }

    /**
     * The tab is set before refresh so the reload reads the new tab's source and placeholder.
     */
    fun setTab(mode: NotificationTab) {
        currentTab = mode
        refresh()
    }

    protected val pageSize8: Int
        get() = pageSize

    /**
     * Both when blocks are expressions over the enum, so Kotlin requires each one to cover every
     * tab; a new tab must be added to both. POSTS and ALL share the same title and icon.
     */
    override fun getPlaceholderItem(): FeedItem {
        val emptyTextRes = when (currentTab) {
            NotificationTab.POSTS -> R.string.notifications__empty_title
            NotificationTab.ALL -> R.string.notifications__empty_title
            NotificationTab.PAGE_INVITES -> R.string.page_role_invitation__empty
            NotificationTab.BUSINESS_INVITES -> R.string.business_role_invitation__empty
        }

        val emptyIconRes = when (currentTab) {
            NotificationTab.PAGE_INVITES -> R.drawable.ic_page_empty
            NotificationTab.BUSINESS_INVITES -> R.drawable.ic_business_empty
            NotificationTab.POSTS, NotificationTab.ALL -> R.drawable.ic_highlights
        }

        return ComposerItem(
            "EMPTY",
            FeedAdapter.ViewType.EMPTY,
            EmptyUITemplateView.EmptyUIData(
                emptyIconRes,
                emptyTextRes,
                null,
                null,
                "::NoStatTarget::"
            )
        )
    }

    /**
     * Each branch yields a RangeResult whose result is replaced by built rows, while hasMore,
     * lastId, totalCount and queryName pass through unchanged. The raw result is cast to the
     * fragment list expected by that tab.
     */
    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        val source: Single<RangeResult<Any?>> = when (currentTab) {
            NotificationTab.PAGE_INVITES -> {
                userManager.fetchListByCursor(nextCursor, pageSize8)
                    .map { data: RangeResult<*> ->
                        RangeResult<Any?>(
                            buildPageInvitations(data.result as List<PageRoleInvitationFragment>),
                            data.hasMore,
                            data.lastId,
                            data.totalCount,
                            data.queryName
                        )
                    }
            }
            NotificationTab.BUSINESS_INVITES -> {
                // The not-null assertion throws if the repository emits null, which turns into an
                // error of the Single.
                businessUtil.fetchPageList(nextCursor, pageSize8).map { it!! }
                    .map { data: RangeResult<*> ->
                        RangeResult<Any?>(
                            buildBusinessInvites(data.result as List<BusinessAdminFragment>),
                            data.hasMore,
                            data.lastId,
                            data.totalCount,
                            data.queryName
                        )
                    }
            }
            NotificationTab.POSTS -> {
                notificationManager.fetchNotificationPage(nextCursor, pageSize8).map { it!! }
                    .map { data: RangeResult<*> ->
                        RangeResult<Any?>(
                            buildArticlePreviews(data.result as List<ArticlePreviewFragment>),
                            data.hasMore,
                            data.lastId,
                            data.totalCount,
                            data.queryName
                        )
                    }
            }
            // The paging fields all come from the notifications part of the response;
            // sysNotifications only feeds the posts section.
            NotificationTab.ALL -> {
                // The first page (no cursor yet) also asks for the posts section
                notificationManager.fetchAllNotifications(nextCursor, pageSize8, nextCursor == null).map { it!! }
                    .map { responseData: NotificationRepository.NotificationsResponseData ->
                        RangeResult<Any?>(
                            buildNotificationsItems(responseData.notifications, responseData.sysNotifications),
                            responseData.notifications.hasMore,
                            responseData.notifications.lastId,
                            responseData.notifications.totalCount,
                            responseData.notifications.queryName
                        )
                    }
            }
        }

        // map sits after observeOn, so nextCursor is written on the main thread, while the
        // repository work is subscribed on the io scheduler.
        return source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { data: RangeResult<Any?> ->
                nextCursor = data.lastId
                // Rows become an array for the base class; totalCount is not passed on.
                PagingViewModel.LoadNextResult(
                    (data.result as Collection<ListItem>).toTypedArray(),
                    data.hasMore,
                    data.queryName
                )
            }
    }

    /**
     * Fetches the business, then waits for refreshBusinesses to complete before re-emitting the
     * fetched value. Only then does it hide progress, remove the row with this id and emit a
     * BoostEvent. Progress is switched off in both callbacks rather than in doFinally, so a
     * disposed request leaves it on. The subscription is added to the composite disposable.
     */
    fun openBusiness(businessId: String) {
        loadingState2.postValue(ProgressEvent(true))
        businessUtil.fetchBusinessFragment(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { user ->
                currentUserProvider.refreshBusinesses()
                    .andThen(Single.defer { Single.just(user) })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bio ->
                loadingState2.postValue(ProgressEvent(false))
                removeItemById(businessId)
                businessNavigation.setValue(BoostEvent(businessId))
            }, { ex ->
                loadingState2.postValue(ProgressEvent(false))
                handleError(ErrorMapper.toErrorInfo(ex))
            })
            .also { getCompositeDisposable().add(it) }
    }

    /**
     * Calls fetchCompanyFragment and, on success, only removes the row whose id equals businessId,
     * with no navigation. doFinally switches progress off after success, error or disposal.
     */
    fun loadBusinessInvites(businessId: String) {
        loadingState2.postValue(ProgressEvent(true))
        businessUtil.fetchCompanyFragment(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loadingState2.postValue(ProgressEvent(false))
            }
            .subscribe({ bio ->
                removeItemById(businessId)
            }, { ex ->
                handleError(ErrorMapper.toErrorInfo(ex))
            })
            .also { getCompositeDisposable().add(it) }
    }

    /**
     * Runs the page request, removes the invitation item and navigates to the page.
     */
    fun openPage(pageId: String) {
        loadingState2.postValue(ProgressEvent(true))
        userManager.acceptPage(pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loadingState2.postValue(ProgressEvent(false))
            }
            .subscribe({ bio ->
                removeItemById(pageId)
                // Navigation is emitted after the row removal, with the page id and
                // AuthorType.PAGE.
                pageNavigation.setValue(PageEvent(pageId, AuthorType.PAGE))
            }, { ex ->
                handleError(ErrorMapper.toErrorInfo(ex))
            })
            .also { getCompositeDisposable().add(it) }
    }

    /**
     * Calls rejectPage and, on success, removes the row keyed by pageId without navigating.
     */
    fun followPage(pageId: String) {
        loadingState2.postValue(ProgressEvent(true))
        userManager.rejectPage(pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loadingState2.postValue(ProgressEvent(false))
            }
            .subscribe({ bio ->
                removeItemById(pageId)
            }, { ex ->
                handleError(ErrorMapper.toErrorInfo(ex))
            })
            .also { getCompositeDisposable().add(it) }
    }

    /**
     * Exposes the same LiveData instance; callers use postValue, which may be called from any
     * thread.
     */
    val loadingState2: androidx.lifecycle.MutableLiveData<ProgressEvent>
        get() = loadingState9

    /**
     * mapNotNull drops any invitation whose admin is null. Each remaining one becomes a group
     * whose id is the page id, holding one PAGE_INVITATION item with that same id. A page without
     * a profile photo gets a null logo.
     */
    private fun buildPageInvitations(invitations: List<PageRoleInvitationFragment>): List<HiddenGroup> {
        return invitations.mapNotNull { invite: PageRoleInvitationFragment ->
            val admin = invite.admin ?: return@mapNotNull null
            val user = invite.pageOnAccountFragment
            val badge = user.official_account?.type
            val bio = user.verified_time
            val pictureGroup = user.profile?.photo
            // The photo is built from the sizeM variant: id, parsed source URI, pixelate flag,
            // width and height.
            val logo = pictureGroup
                ?.let {
                    PhotoInfo(
                        it.id,
                        Uri.parse(it.sizeM.photoFragment.src),
                        it.pixelate,
                        it.sizeM.photoFragment.width,
                        it.sizeM.photoFragment.height
                    )
                }
            val data = PageInvitationView.PageInvitationData(
                user.id,
                badge,
                bio,
                user.name,
                user.alias,
                admin.role,
                admin.status,
                logo
            )
            HiddenGroup(
                user.id,
                listOf(ComposerItem(user.id, FeedAdapter.ViewType.PAGE_INVITATION, data))
            )
        }
    }

    /**
     * Ids are prefixed with "POSTS_ITEM:" so a post's row id differs from rows keyed by a raw id
     * in the same list.
     */
    private fun buildPostItems(sysNotifications: List<ArticlePreviewFragment>): List<ComposerItem> {
        return sysNotifications.map { post ->
            ComposerItem(
                "POSTS_ITEM:" + post.id,
                FeedAdapter.ViewType.POSTS_ITEM,
                post.toPreviewItemCard(post.stat_target, false)
            )
        }
    }

    /**
     * Every preview is wrapped in its own group, and the group and its single item share the
     * "ARTICLE_PREVIEW:" id.
     */
    private fun buildArticlePreviews(sysNotifications: List<ArticlePreviewFragment>): List<HiddenGroup> {
        return sysNotifications.map { post ->
            HiddenGroup(
                "ARTICLE_PREVIEW:" + post.id,
                listOf(
                    ComposerItem(
                        "ARTICLE_PREVIEW:" + post.id,
                        FeedAdapter.ViewType.ARTICLE_PREVIEW,
                        post.toPreviewItemCard(post.stat_target, false)
                    )
                )
            )
        }
    }

    /**
     * Unlike page invitations, nothing is filtered here: business.admin is read directly, and
     * every fragment yields one group keyed by business.id.
     */
    private fun buildBusinessInvites(businessAdminList: List<BusinessAdminFragment>): List<HiddenGroup> {
        return businessAdminList.map { business ->
            val pictureGroup = business.profile?.photo
            val logo = pictureGroup
                ?.let {
                    PhotoInfo(
                        it.id,
                        Uri.parse(it.sizeM.photoFragment.src),
                        it.pixelate,
                        it.sizeM.photoFragment.width,
                        it.sizeM.photoFragment.height
                    )
                }
            val data = InvitationView.Data(
                business.id,
                business.name,
                business.admin.role,
                business.admin.status,
                logo
            )
            HiddenGroup(business.id, listOf(ComposerItem(business.id, FeedAdapter.ViewType.BUSINESS_INVITATION, data)))
        }
    }

    /**
     * Output order is: posts group (if a sys result was given), today header, today group, earlier
     * header, earlier group, skipping any empty part. Example: a first page with two today items
     * and one from yesterday yields posts group, today header, group of two, earlier header, group
     * of one.
     */
    private fun buildNotificationsItems(
        notificationsResult: RangeResult<*>,
        sysNotificationsResult: RangeResult<*>?
    ): List<ListItem> {
        val result = mutableListOf<ListItem>()

        // The posts section is built whenever a sys result is present, and is placed ahead of all
        // notification rows.
        if (sysNotificationsResult != null) {
            val postsItems = mutableListOf<ComposerItem>()
            postsItems.add(
                ComposerItem(
                    "POSTS_HEADER",
                    FeedAdapter.ViewType.POSTS_HEADER,
                    SectionHeaderView.Data(
                        title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            text = contextProvider.getContext().getString(R.string.notifications__section_post),
                            icon = R.drawable.ic_write
                        ),
                        actionButton = null,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )

            postsItems.addAll(buildPostItems(sysNotificationsResult.result as List<ArticlePreviewFragment>))
            // The see-all row is appended only when the posts result reports more items.
            if (sysNotificationsResult.hasMore) {
                postsItems.add(
                    ComposerItem(
                        "POSTS_SEE_ALL",
                        FeedAdapter.ViewType.POSTS_SEE_ALL,
                        NotificationPostView.Data("POSTS_SEE_ALL", "::NoStatTarget::")
                    )
                )
            }
            // The whole posts section is one group with a fixed id.
            result.add(GroupSection("GROUP||POST", postsItems))
        }
        // These locals mark a header first needed on this page; hasTodayItems and hasEarlierItems
        // remember across pages. An item with daysSince at or below 0 counts as today, and one
        // above 0 counts as earlier.
        var needAddTodayHeader = false
        var needAddEarlierHeader = false
        val todayItems = mutableListOf<ComposerItem>()
        val earlierItems = mutableListOf<ComposerItem>()

        (notificationsResult.result as Iterable<BaseNotificationItem>).forEach { data ->
            if (!hasTodayItems && data.getDefaultDate().daysSince() <= 0) {
                hasTodayItems = true
                needAddTodayHeader = true
            }

            // Both checks run on every item, so a single page can set both headers.
            if (!hasEarlierItems && data.getDefaultDate().daysSince() > 0) {
                hasEarlierItems = true
                needAddEarlierHeader = true
            }

            // Payment notifications get their own view type and carry the payment status preview;
            // all other types use the generic ITEM row.
            val itemData: ComposerItem = if (data is PaymentItem) {
                ComposerItem(
                    data.fragmentId(),
                    FeedAdapter.ViewType.PAYMENT,
                    PaymentNotificationView.Data(
                        typeText = data.typeLabel,
                        title = data.subtitle,
                        description = data.description,
                        previewPhotoRes = data.paymentStatus.previewPhotoRes,
                        previewPhotoTint = data.paymentStatus.previewPhotoTint,
                        notification = data,
                        statTarget = "::NoStatTarget::"
                    )
                )
            } else {
                // True for the listed notification kinds, including BoostItem only when its kind
                // is Page; the flag turns on the account photo in the row.
                val isRequesterPage =
                    data is PageItem || data is InboxItem ||
                        (data is BoostItem && data.kind == BoostItem.ContentKind.Page) ||
                        data is AccountShareItem || data is ShareAccountItem ||
                        data is BusinessItem || data is BusinessPartnerItem

                ComposerItem(
                    data.fragmentId(),
                    FeedAdapter.ViewType.ITEM,
                    AccountNotificationView.Data(
                        accountId = data.actorId,
                        accountName = data.actorName,
                        fragment = data.fragment,
                        typeText = data.typeLabel,
                        title = data.subtitle.orEmpty(),
                        description = data.description,
                        previewPhotoSizeM = data.photo,
                        notificationTime = data.createdDate,
                        isAcknowledged = data.isSeen(),
                        config = AccountNotificationView.Config(
                            showAccountPhoto = isRequesterPage
                        ),
                        invest = data.linkedItem,
                        statTarget = "::NoStatTarget::"
                    )
                )
            }

            // Once an earlier item has been seen (on this or a previous page), the rest go to the earlier group
            if (hasEarlierItems) {
                // Example: items in order today, yesterday, today put the first in the today group
                // and the last two in the earlier group, because the flag stays set.
                earlierItems.add(itemData)
            } else {
                todayItems.add(itemData)
            }
        }

        // The header is added only on the page where the first today item appeared, and it is
        // placed before that page's today group.
        if (needAddTodayHeader) {
            result.add(
                ComposerItem(
                    "today_id",
                    FeedAdapter.ViewType.HEADER,
                    NotificationHeaderView.HeaderData(
                        text = contextProvider.getContext().getString(R.string.notifications__header_today),
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        // Empty groups are skipped, so a page with only earlier items adds no today group.
        if (todayItems.isNotEmpty()) {
            result.add(GroupSection("group_today_id", todayItems))
        }

        // The earlier header follows the today group, placed like the today header.
        if (needAddEarlierHeader) {
            result.add(
                ComposerItem(
                    "earlier_id",
                    FeedAdapter.ViewType.HEADER,
                    NotificationHeaderView.HeaderData(
                        text = contextProvider.getContext().getString(R.string.notifications__header_earlier),
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }

        if (earlierItems.isNotEmpty()) {
            result.add(GroupSection("group_earlier_id", earlierItems))
        }
        // The list may be empty when no sys result is given and the notifications page has no
        // items.
        return result
    }
}
