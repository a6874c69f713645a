/*
 * Loads pages of chat threads for one identity from InboxManager and turns each thread into a chat
 * row for an inbox list. A cursor field carries paging state between calls to loadItems: it starts
 * null, each response replaces it, and resetCursor clears it. The inbox type chooses which threads
 * the manager is asked for and which status each row is tagged with. Subscription changes are
 * passed to observers through the uiState LiveData.
 */
package com.meltatra.longtunman.feature.inbox.vm

import androidx.lifecycle.MutableLiveData

import apitype.ThreadStatus

import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import navigation.InboxNavigation

import pm.ListItemModel
import pm.ListGroupModel

import apifragment.ChatMessageFragment
import apifragment.ChatThreadFragment

import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import subscription.SubscriptionListener

import app.base.BaseListViewModel

import app.analytics.ExternalAnalyticsUtil

import app.stat2.SinkManager
import io.reactivex.Single
import listbase.ListModel
import manager.InboxManager
import contract.InboxListViewModel
import adapter.InboxAdapter
import chatview.InboxChatView
import partner.ChatPartners

/**
 * identityId and identityType are lateinit, so both must be assigned before loadItems or
 * onSubscriptionChanged runs, or Kotlin throws UninitializedPropertyAccessException.
 */
class BditInboxVM(
    private val inboxManager: InboxManager,
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), InboxListViewModel, SubscriptionListener {

    override var inboxType: InboxNavigation.InboxType = InboxNavigation.InboxType.INBOX

    /**
     * Number of threads requested from the manager on each loadItems call.
     */
    protected val pageSize: Int = 10

    override var offset: Int = 0
        private set

    override val loadingState: ListItemModel = ListItemModel(
        "LOADING",
        InboxAdapter.ViewType.LOADING,
        BaseLoadingView.LoadingConfig("::NoStatTarget::")
    )

    override val emptyState: ListItemModel = ListItemModel(
        "EMPTY",
        InboxAdapter.ViewType.EMPTY,
        EmptyUITemplateView.EmptyTemplateConfig(
            R.drawable.img_100_solid_no_conversation,
            R.string.inbox__empty_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    /**
     * Null means the next load starts from the first page. After each successful load it holds the
     * response's nextCursor, so repeated loadItems calls walk forward page by page.
     */
    private var cursor: String? = null

    lateinit var identityId: String
    lateinit var identityType: AuthorType
    val uiState: MutableLiveData<FeedBaseViewModel> = MutableLiveData()

    override fun resetCursor() {
        cursor = null
    }

    override fun onActive() {}

    override fun onCleared() {
        super.onCleared()
        // The current-user provider is released when this view model is cleared, after the base
        // class has done its own cleanup.
        currentUserProvider.release()
    }

    override fun loadItems(): Single<BaseListViewModel.Result> {
        return inboxManager.loadInbox(
            identityId,
            identityType,
            inboxType == InboxNavigation.InboxType.INBOX,
            cursor,
            pageSize
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val newItems = mutableListOf<ListItemModel>()
                // The cursor is replaced inside map, which runs on the main thread because of
                // observeOn. A failed request never reaches this line, so the cursor keeps its old
                // value and a retry asks for the same page.
                cursor = response.nextCursor()
                val chatThreads = response.items()
                val items = chatThreads.map { thread ->
                    val rawSender = ChatPartners.from(thread)
                    // The last message's sender id comes from either a user or a page profile. Any
                    // other sender kind, or a missing last message, gives null.
                    val senderId = when (val uInfo = thread.lastMessage()?.message()?.sender()?.profile()) {
                        is ChatMessageFragment.UserSender -> uInfo.user().fragments().profile().getId()
                        is ChatMessageFragment.PageSender -> uInfo.page().fragments().profile().getId()
                        else -> null
                    }
                    // The thread's own identity is resolved the same way. It is compared with
                    // senderId below, and the non-null check stops two missing ids from counting
                    // as a match.
                    val viewerId = when (val uInfo = thread.identity()) {
                        is ChatThreadFragment.UserIdentity -> uInfo.user().fragments().profile().getId()
                        is ChatThreadFragment.PageIdentity -> uInfo.page().fragments().profile().getId()
                        else -> null
                    }
                    val lastMessage = thread.lastMessage()?.message()
                    ListItemModel(
                        thread.getId(),
                        InboxAdapter.ViewType.CHAT,
                        InboxChatView.Data(
                            thread.getId(),
                            rawSender?.displayName().orEmpty(),
                            rawSender?.badge(),
                            rawSender?.time(),
                            rawSender?.photo(),
                            rawSender?.subtitle().orEmpty(),
                            lastMessage?.text(),
                            lastMessage?.createdAt(),
                            thread.status(),
                            thread.unreadCount(),
                            if (inboxType == InboxNavigation.InboxType.INBOX) {
                                // Rows are tagged active when the inbox type is INBOX. Every other
                                // inbox type tags them spam.
                                ThreadStatus.active
                            } else {
                                ThreadStatus.spam
                            },
                            // the last message was sent by the thread's own identity
                            senderId == viewerId && senderId != null
                        )
                    )
                }
                newItems.addAll(items)

                // A page with threads becomes one group holding all rows, for example 3 threads
                // give one group of 3. A page with no threads gives an empty array rather than an
                // empty group. hasMore from the response is passed through unchanged.
                val groups: Array<ListModel> = if (items.isNotEmpty()) {
                    arrayOf(
                        ListGroupModel("INBOX_GROUP_ID", newItems)
                    )
                } else {
                    emptyArray()
                }

                BaseListViewModel.Result(
                    groups,
                    response.hasMore()
                )
            }
    }

    override fun onSubscriptionChanged(subscriptionId: String) {
        // setValue must run on the main thread. It posts the subscription id together with
        // identityId as the screen name.
        uiState.setValue(
            FeedBaseViewModel(
                subscriptionId = subscriptionId,
                screenName = identityId
            )
        )
    }
}
