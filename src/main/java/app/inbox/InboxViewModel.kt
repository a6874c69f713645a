/*
 * Pages one identity's inbox or spam conversations and turns each page into a single group of chat
 * items. createSource asks the repository for up to PAGE_SIZE subscriptions older than lastCursor,
 * running on the io scheduler and delivering on the main thread. mapResponse then stores the next
 * cursor and builds the items. onReset clears the cursor so the next load starts from the newest
 * entries, and onRefresh also refreshes the current user. Picking a subscription posts a
 * ChatViewState to the commands LiveData.
 */
package app.inbox

import androidx.lifecycle.MutableLiveData
import app.account.toAccountDataSecondary
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.feed12.InboxMessageFragment
import app.feed12.InboxSubscriptionFragment
import app.menu.InboxFilterMenuProvider.InboxType
import app.paging.RangeResult
import app.review.adapter.ReviewStateAdapter.ViewType
import app.schema.InboxSubscriptionStatus
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView.LoadingData
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView.EmptyUIData
import io.reactivex.rxjava3.core.Single
import inbox.item.InboxItemView.Data as InboxItemData
import account.photos.AccountPhotoRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup

/**
 * ViewModel for Inbox screen, extending PagingViewModel
 */
class InboxViewModel(
    private val inboxManager: AccountPhotoRepository,
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), InboxItemListener, InboxSubscriptionListener {

    // Never changed here, stays 0
    var pageOffset = 0
        private set

    /**
     * Holds the lastId of the previous page. It is written only in mapResponse and cleared in
     * onReset, and null means the first page.
     */
    private var lastCursor: String? = null

    // Must be set before the first load
    lateinit var identityId: String
    /**
     * Reading this or identityId before assignment throws UninitializedPropertyAccessException,
     * and both createSource and onSubscriptionSelected read identityId.
     */
    lateinit var identityType: AuthorType
    override fun getPageSize() = PAGE_SIZE
    override fun getBaseRequest() = ComposerItem(
        id = "LOADING",
        type = ViewType.LOADING,
        data = LoadingData("::NoStatTarget::")
    )
    /**
     * Empty-state row. The two positional nulls leave those EmptyUIData fields unset.
     */
    override fun getPlaceholderItem(): ComposerItem = ComposerItem(
        id = "EMPTY",
        type = ViewType.EMPTY,
        EmptyUIData(
            emptyDrawableResId = R.drawable.ic_lock,
            titleResId = R.string.inbox__empty_title,
            null,
            null,
            statTarget = "::NoStatTarget::"
        ),
    )
    /**
     * INBOX sends isAlive true to the repository, and any other folder sends false. The folder
     * also decides each item's _statusInScreen.
     */
    override var inboxFolder: InboxType = InboxType.INBOX
    /**
     * getCommands returns this mutable instance itself, so callers can set values too.
     */
    private val commands = MutableLiveData<ChatViewState>()

    fun getCommands(): MutableLiveData<ChatViewState> = this.commands

    /**
     * A null response makes the `!!` throw, which fails the Single with NullPointerException.
     */
    override fun createSource(): Single<LoadNextResult> {
        return inboxManager.fetchAccountPhotos(
            accountId = identityId,
            accountType = identityType,
            isAlive = inboxFolder == InboxType.INBOX,
            before = lastCursor,
            limit = getPageSize()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { mapResponse(it!!) }
    }

    /**
     * Makes the next createSource call pass before = null.
     */
    override fun onReset() {
        lastCursor = null
    }

    override fun onRefresh() {
        super.onRefresh()
        currentUserProvider.refreshCurrentUser()
    }

    /**
     * LiveData.setValue must run on the main thread. Each call posts a fresh state whose isHandle
     * is false.
     */
    override fun onSubscriptionSelected(subscriptionId: String) {
        commands.setValue(ChatViewState(subscriptionId = subscriptionId, identityId = identityId))
    }

    override fun onSyncComplete() {
    }

    private fun mapResponse(response: RangeResult<*>): LoadNextResult {
        val items = mutableListOf<ComposerItem>()
        // The cursor is updated before any mapping, even when the page holds no subscriptions.
        lastCursor = response.lastId
        // Result elements that are not InboxSubscriptionFragment are dropped.
        response.result.filterIsInstance<InboxSubscriptionFragment>().forEach { inboxSubscription ->
            val accountData = inboxSubscription.toAccountDataSecondary()
            val lastMessage = inboxSubscription.last_message
            // The account id on the origin of the last message's subscription. It is null when
            // there is no last message or when the origin is neither a user nor a page.
            val me = when (val origin = lastMessage?.inboxMessageFragment?.inbox_subscription?.origin) {
                is InboxMessageFragment.UserOrigin -> origin.onUser.userInboxSubscriptionFragment.userOnAccountFragment.id
                is InboxMessageFragment.PageOrigin -> origin.onPage.pageInboxSubscriptionFragment.pageOnAccountFragment.id
                else -> null
            }

            val root = when (val origin = inboxSubscription.origin) {
                is InboxSubscriptionFragment.UserOrigin -> origin.onUser.userInboxSubscriptionFragment.userOnAccountFragment.id
                is InboxSubscriptionFragment.PageOrigin -> origin.onPage.pageInboxSubscriptionFragment.pageOnAccountFragment.id
                else -> null
            }
            val lastMessageFragment = lastMessage?.inboxMessageFragment
            items.add(
                ComposerItem(
                    id = inboxSubscription.id,
                    type = ViewType.CHAT,
                    data = InboxItemData(
                        accountId = accountData?.id ?: "",
                        pageOfficialAccount = accountData?.pageOfficialAccount,
                        accountVerifiedTime = accountData?.accountVerifiedTime,
                        _subscriptionId = inboxSubscription.id,
                        _accountName = accountData?.name ?: "",
                        _photo = accountData?.profileS,
                        _message = lastMessageFragment?.content,
                        _date = lastMessageFragment?.created_time,
                        _status = inboxSubscription.status,
                        _unreadCount = inboxSubscription.unread_count,
                        _statusInScreen = if (inboxFolder == InboxType.INBOX) {
                            InboxSubscriptionStatus.active
                        } else {
                            InboxSubscriptionStatus.spam
                        },
                        _isOwn = me == root && me != null
                    )
                )
            )
        }

        // An empty page yields no group at all rather than a group with no items.
        val hiddenGroups = if (items.isEmpty()) {
            emptyArray()
        } else {
            arrayOf(
                HiddenGroup(
                    id = "INBOX_GROUP_ID",
                    items = items
                )
            )
        }
        return LoadNextResult(
            data = hiddenGroups,
            hasMore = response.hasMore
        )
    }

    companion object {
        /**
         * Used as the repository limit on every page request.
         */
        private const val PAGE_SIZE = 10
    }
}
