/*
 * Builds the paged account list for an account picker and passes the user's picks on as LiveData
 * events. Each loadPage call asks pageUtil for one page after the stored cursor. It turns the
 * pinned, current and remaining accounts into single-item groups, adds the anonymous entry on the
 * first page only, moves the selected entry to the top and stores the returned cursor for the next
 * call. resetPaging clears that cursor, so the next load starts again from the first page.
 */
package com.meltatra.longtunman.feature.accountSelector.vm

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import unread.UnreadInfo
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView.EmptyUIData
import pageutil.PageUtil
import pageutil.PageUtil.PageItem
import selectaccount.AccountActionListener
import accountitem.AccountModel
import accountitem.AnonymousAccountView.AnonymousAccountModel
import accountevent.AccountSelectEvent
import accountevent.IdSelectEvent
import accountkind.ListItemKind
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import vm.ListBaseViewModel
import app.analytics.ExternalAnalyticsUtil
import app.stat2.SinkManager
import java.util.Calendar

class AccountSelectorVM(
    private val pageUtil: PageUtil,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : ListBaseViewModel(sinkManager, externalAnalyticsUtil), AccountActionListener {

    private var page = 0
    /**
     * Compared with each id to mark an entry selected, to drop it from the remaining accounts and
     * to find the entry that moves to the top; the value "ANONYMOUS_GROUP_ID" selects the
     * anonymous entry.
     */
    var selectedId: String? = null
    var selectedAuthorType: AuthorType? = null
    var showAnonymous = false

    var showInboxUnreadCount = false
    var showUnreadOnly = false
    /**
     * Null means the next load is the first page; it is set to the cursor of each loaded result
     * and cleared only by resetPaging.
     */
    private var cursor: String? = null

    private val loadingState = ListItemModel(
        id = "LOADING",
        type = ListItemKind.Kind.LOADING,
        data = BaseLoadingView.LoadingConfig("::NoStatTarget::")
    )

    private val emptyState = ListItemModel(
        id = "EMPTY",
        type = ListItemKind.Kind.EMPTY,
        data = EmptyUIData(
            emptyDrawableResId = R.drawable.img_100_solid_no_user,
            titleResId = R.string.page__option_empty_title,
            descriptionResId = R.string.page__option_empty_description,
            null
        )
    )

    /**
     * Page size sent with every loadAccounts request.
     */
    protected val pageLimit = 10

    val accountSelectEvents = MutableLiveData<AccountSelectEvent>()
    val idSelectEvents = MutableLiveData<IdSelectEvent>()

    override fun emptyItem(): ListItemModel {
        return emptyState
    }

    override fun loadingItem(): ListItemModel {
        return loadingState
    }

    override fun resetPaging() {
        cursor = null
    }

    /**
     * Always 0, since this class never reassigns page.
     */
    override fun initialPage(): Int {
        return page
    }

    override fun loadPage(): Single<ListBaseViewModel.Result> {
        // The cursor used for this request decides whether the anonymous item is shown
        val currentCursor = cursor
        // Results are observed on the Android main thread, so the map below, which writes cursor,
        // runs there.
        return pageUtil
            .loadAccounts(selectedId, selectedAuthorType, currentCursor, pageLimit, showUnreadOnly)
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->
                val items = mutableListOf<EmptyState>()

                // # Handle Pinned Account
                result.data.pinned?.takeIf { it.isVisible }?.let {
                    createAccountGroup(it, isSelected = selectedId == it.id, showInboxUnreadCount)
                }?.let(items::add)

                // # Handle Current Account
                result.data.current?.let { page ->
                    createAccountGroup(page, isSelected = selectedId == page.id, showInboxUnreadCount)
                }?.let(items::add)

                // # Handle Anonymous Account
                if (showAnonymous && currentCursor == null) {
                    items.add(createAnonymousGroup(selectedId == "ANONYMOUS_GROUP_ID"))
                }

                // # Handle Rest of Accounts
                result.data.items.mapNotNull {
                    // An account whose id equals selectedId is dropped here, so the selected
                    // account is listed only if it is the pinned or current one.
                    if (selectedId == it.id) null else {
                        createAccountGroup(
                            page = it,
                            isSelected = selectedId == it.id,
                            isShowInboxSubscriptionUnreadCount = showInboxUnreadCount
                        )
                    }
                }.let(items::addAll)

                // #Set Selection Item on Top
                items.indexOfFirst { it.id == selectedId || it.id == "ACCOUNT_GROUP_ID||$selectedId" }.takeIf { pos -> pos > 0 }?.let {
                    // The search above matches either the plain id or the group id
                    // "ACCOUNT_GROUP_ID||id". The check pos > 0 skips both not found (-1) and
                    // already first (0). Example: [pinned A, current B, anonymous, C] with
                    // selectedId B gives index 1, and the list becomes [B, A, anonymous, C].
                    val item = items[it]
                    items.remove(item)
                    items.add(0, item)
                }

                // # Save Cursor
                cursor = result.cursor

                // Items are copied into an array in their final order, and hasMore is taken
                // straight from the loaded result.
                return@map ListBaseViewModel.Result(
                    items = items.toTypedArray(),
                    hasMore = result.hasMore
                )
            }
    }

    /**
     * The group id is "ACCOUNT_GROUP_ID||" plus the account id, and its single ACCOUNT item uses
     * the plain id, so the selection search can match either one.
     */
    private fun createAccountGroup(
        page: PageItem,
        isSelected: Boolean,
        isShowInboxSubscriptionUnreadCount: Boolean
    ): EmptyState = ListGroupModel(
        id = "ACCOUNT_GROUP_ID||${page.id}",
        items = listOf(
            ListItemModel(
                id = page.id,
                type = ListItemKind.Kind.ACCOUNT,
                data = AccountModel.Item(
                    id = page.id,
                    authorType = page.authorType,
                    name = page.name,
                    photoInfo = page.photo,
                    selected = isSelected,
                    isShowInboxSubscriptionUnreadCount = isShowInboxSubscriptionUnreadCount,
                    unreadCount = page.unreadCount,
                    unreadInfo = page.unreadInfo,
                    calendar = page.calendar
                )
            )
        )
    )

    /**
     * The group, its item and its model all use the fixed id "ANONYMOUS_GROUP_ID", which
     * selectedId must equal for this entry to be marked selected and moved to the top.
     */
    private fun createAnonymousGroup(isSelected: Boolean): EmptyState = ListGroupModel(
        id = "ANONYMOUS_GROUP_ID",
        items = listOf(
            ListItemModel(
                id = "ANONYMOUS_GROUP_ID",
                type = ListItemKind.Kind.ANONYMOUS,
                data = AnonymousAccountModel(
                    id = "ANONYMOUS_GROUP_ID",
                    selected = isSelected
                )
            )
        )
    )

    override fun onViewClick() {}

    /**
     * LiveData.setValue must be called on the main thread, and each call replaces the previous
     * event value.
     */
    override fun onIdSelected(id: String) {
        idSelectEvents.setValue(
            IdSelectEvent(
                text = id
            )
        )
    }

    override fun onAccountSelected(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        photoInfo: PhotoInfo?,
        unreadInfo: UnreadInfo?,
        calendar: Calendar?
    ) {
        accountSelectEvents.setValue(
            AccountSelectEvent(
                id = accountId,
                authorType = accountType,
                name = accountName,
                photoInfo = photoInfo,
                unreadInfo = unreadInfo,
                calendar = calendar
            )
        )
    }
}
