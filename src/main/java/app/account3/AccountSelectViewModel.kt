/*
 * Pages through the accounts a user can pick from and turns each page into rows for a selection
 * list. createSource asks PageRepository for one page using the current selection, the stored
 * cursor, a limit of pageSize and the subscription flag. buildAccountList then orders the rows and
 * stores the cursor for the next page. The feature flags and the selection are plain fields that
 * each page build reads, so they must be set before loading starts to shape the first page. Taps
 * come back through the ItemDiffCallback overrides, which publish to the two LiveData fields, and
 * onReset clears the cursor so the next load starts again from the first page.
 */
package app.account3

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.business.data.PageRepository
import app.feed.dao.SyteVanItemContent
import app.paging.RangeResult
import app.schema.PageOfficialAccountTypeEnum
import app.stat2.SinkManager
import app.ui.select.AccountSelectView
import app.ui.select.AnonymousSelectView
import app.userlist.adapter.UserListAdapter
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar
import app.userlist.callback.ItemDiffCallback
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup

/**
 * sinkManager and externalAnalyticsUtil go straight to PagingViewModel; only pageUtil is kept by
 * this class.
 */
class AccountSelectViewModel (
    private val pageUtil: PageRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
): PagingViewModel(sinkManager, externalAnalyticsUtil), ItemDiffCallback {

    /**
     * Feature flags that start false and change only through their setters: subscriptionEnabled
     * goes with every fetch, inboxUnreadEnabled is copied into each account row, and
     * anonymousEnabled adds a row on the first page.
     */
    private var anonymousEnabled: Boolean = false
    private var subscriptionEnabled: Boolean = false
    private var inboxUnreadEnabled: Boolean = false

    /**
     * Sent with every fetch; selectedAccountId also decides which rows are marked selected, which
     * list account is skipped and which row is moved to the top.
     */
    private var selectedAccountId: String? = null
    private var selectedAuthorType: AuthorType? = null

    /**
     * Null means the first page; buildAccountList writes it from result.lastId and onReset clears
     * it.
     */
    private var nextCursor: String? = null
    private var page = 0
    override fun getPageSize() = page

    /**
     * Request limit passed to fetchAccountList and returned by getLoadLimit, fixed at 10.
     */
    private var pageSize = 10

    /**
     * accountsData gets a SelectedAccount from onAccountSelected; selectedAccountData gets a
     * SelectionItem from onItemSelected.
     */
    val accountsData = MutableLiveData<SelectedAccount>()
    val selectedAccountData = MutableLiveData<SelectionItem>()

    override fun onOptionClick() {
    }

    override fun getBaseRequest(): ComposerItem = loadingItem

    override fun getPlaceholderItem(): ComposerItem = emptyItem

    /**
     * Row returned by getBaseRequest, with id LOADING and the LOADING view type.
     */
    private val loadingItem: ComposerItem = ComposerItem(
        id = "LOADING",
        type = UserListAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData(
            "::NoStatTarget::"
        )
    )

    /**
     * Row returned by getPlaceholderItem, built from drawable and string resources for the empty
     * state.
     */
    private val emptyItem: ComposerItem = ComposerItem(
        id = "EMPTY",
        type = UserListAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(
            R.drawable.ic_empty_ookii_cry,
            R.string.page__option_empty_title,
            R.string.page__option_empty_description,
            null
        )
    )

    override fun createSource() = run {
        // Captured before the request because buildAccountList overwrites nextCursor, and the
        // captured value tells it whether this is the first page.
        val cursor = nextCursor

        pageUtil.fetchAccountList(
            selectedAccountId = selectedAccountId,
            selectedAccountType = selectedAuthorType,
            cursor,
            pageSize,
            subscriptionEnabled
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // checkNotNull throws IllegalStateException if the repository emits null, failing
                // the load instead of building rows; observeOn above makes this map, and its
                // nextCursor write, run on the main thread.
                buildAccountList(cursor, checkNotNull(it))
            }
    }

    /**
     * Rows come in a fixed order: the selected page account, the current user account, the
     * anonymous row, then the remaining accounts. Only the first element of result.result is read,
     * and first() throws NoSuchElementException if that list is empty.
     */
    private fun buildAccountList(cursor: String?, result: RangeResult<PageRepository.CurrentUserPagesEditResponse>): LoadNextResult {
        val list: ArrayList<SyteVanItemContent> = arrayListOf()

        // A selected page account whose canEdit is false gets no row at all.
        result.result.first().selectedPageAccount?.takeIf { it.canEdit }?.let { page ->

            val showInbox = isInboxUnreadEnabled()

            list.add(
                buildAccountItem(item = page, isSelected = getSelectedAccountId() == page.accountId, isShowInboxSubscriptionUnreadCount = showInbox)
            )
        }

        result.result.first().currentUserAccount?.let { account ->
            val showInbox = isInboxUnreadEnabled()

            list.add(
                buildAccountItem(item = account, isSelected = getSelectedAccountId() == account.accountId, isShowInboxSubscriptionUnreadCount = showInbox)
            )
        }

        // the anonymous option is only offered on the first page
        if (isAnonymousEnabled() && cursor == null) {
            // Example: with anonymous enabled and selectedAccountId set to ANONYMOUS_GROUP_ID, a
            // load with a null cursor adds this row marked selected, and later pages never add it.
            list.add(buildAnonymousItem(isSelected = getSelectedAccountId() == "ANONYMOUS_GROUP_ID"))
        }

        // The account whose id equals the selection is skipped, so a selected account enters the
        // page only through the two rows above.
        val unselectedAccounts = result.result.first().list.mapNotNull { account ->
            if (getSelectedAccountId() != account.accountId) {
                val showInbox = isInboxUnreadEnabled()
                buildAccountItem(
                    item = account, isSelected = getSelectedAccountId() == account.accountId,
                    isShowInboxSubscriptionUnreadCount = showInbox
                )
            } else {
                null
            }
        }
        list.addAll(unselectedAccounts)

        // move the selected item to the top
        val selectedIndex = list.indexOfFirst { it.id == getSelectedAccountId() }
        // Moves the first row whose id equals the selected id to index 0, e.g. [A, B,
        // ANONYMOUS_GROUP_ID] with that id selected becomes [ANONYMOUS_GROUP_ID, A, B]; an index
        // of 0 or -1 leaves the order unchanged.
        if (selectedIndex > 0) {
            val selectedItem = list.removeAt(selectedIndex)
            list.add(0, selectedItem)
        }

        // Stored for the next createSource call, while hasMore is passed through in the result.
        nextCursor = result.lastId
        return LoadNextResult(list.toTypedArray(), result.hasMore)
    }

    /**
     * Wraps one account in a group whose id is ACCOUNT_GROUP_ID|| plus the account id, holding a
     * single ACCOUNT row whose id is the bare account id; the unread count is copied together with
     * the flag passed in.
     */
    private fun buildAccountItem(
        item: PageRepository.EditableAccount,
        isSelected: Boolean,
        isShowInboxSubscriptionUnreadCount: Boolean
    ) = HiddenGroup(
        id = "ACCOUNT_GROUP_ID||" + item.accountId,
        items = listOf(
            ComposerItem(
                id = item.accountId,
                type = UserListAdapter.ViewType.ACCOUNT,
                data = AccountSelectView.AccountItem(
                    accountId = item.accountId,
                    accountType = item.accountType,
                    accountName = item.accountName,
                    accountPhotoS = item.accountPhotoS,
                    accountVerifiedTime = item.accountVerifiedTime,
                    isSelected = isSelected,
                    isShowInboxSubscriptionUnreadCount = isShowInboxSubscriptionUnreadCount,
                    inboxSubscriptionUnreadCount = item.inboxSubscriptionUnreadCount,
                    pageOfficialAccount = item.pageOfficialAccount

                )
            )
        )
    )

    /**
     * The group, its row and the row data all use ANONYMOUS_GROUP_ID as id, which is the value the
     * selection checks in buildAccountList compare against.
     */
    private fun buildAnonymousItem(isSelected: Boolean) = HiddenGroup(
        id = "ANONYMOUS_GROUP_ID",
        items = listOf(
            ComposerItem(
                id = "ANONYMOUS_GROUP_ID",
                type = UserListAdapter.ViewType.ANONYMOUS,
                data = AnonymousSelectView.AnonymousItem(
                    accountId = "ANONYMOUS_GROUP_ID",
                    isSelected = isSelected
                )
            )
        )
    )

    fun isAnonymousEnabled () = anonymousEnabled
    fun isSubscriptionEnabled () = subscriptionEnabled
    fun isInboxUnreadEnabled () = inboxUnreadEnabled

    fun setAnonymousEnabled(value: Boolean) {
        anonymousEnabled = value
    }

    fun setSubscriptionEnabled(value: Boolean) {
        subscriptionEnabled = value
    }

    fun setSelectedAuthorType(authorType: AuthorType?) {
        selectedAuthorType = authorType
    }

    fun getSelectedAuthorType(): AuthorType? = selectedAuthorType
    /**
     * Read on each page build, so a change affects only pages loaded afterwards; rows already
     * built keep their isSelected values.
     */
    fun setSelectedAccountId(accountId: String?) {
        selectedAccountId = accountId
    }

    fun setInboxUnreadEnabled(value: Boolean) {
        inboxUnreadEnabled = value
    }

    fun getSelectedAccountId(): String? {
        return selectedAccountId
    }

    /**
     * Setting LiveData.value must happen on the main thread.
     */
    override fun onItemSelected(id: String) {
        selectedAccountData.value = SelectionItem(id = id)
    }

    override fun onAccountSelected(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        accountPhotoS: PhotoInfo?,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?
    ) {
        // isHandle is left at its default of false.
        accountsData.value = SelectedAccount(
            accountId = accountId,
            accountType = accountType,
            accountName = accountName,
            accountPhotoS = accountPhotoS,
            pageOfficialAccount = pageOfficialAccount,
            accountVerifiedTime = accountVerifiedTime
        )
    }

    /**
     * Selection and flags stay as they are; with the cursor null the next load counts as the first
     * page, so the anonymous row can appear again.
     */
    override fun onReset() {
        nextCursor = null
    }

    /**
     * Returns the same fixed limit that is sent to fetchAccountList.
     */
    protected fun getLoadLimit(): Int = pageSize
}
