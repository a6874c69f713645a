/*
 * Drives a paged chat room screen: it takes a room id or looks one up by key, loads message pages
 * by cursor from the inbox subscription manager, and prepends items built from them to the shared
 * item list. The first page also stores the room and its unread marker ids, pushes a view state
 * and starts a live room subscription that reports write-permission changes. The cursor, room and
 * marker ids are shared between loadItems and buildItems, and buildItems runs only after the
 * cursor is updated. onPause and onResume stop and restart the live subscription.
 */
package com.meltatra.longtunman.feature.chat.chatRoom.vm

import androidx.lifecycle.MutableLiveData
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import richtext.RichText.ArticleText
import chatadapter.ChatAdapter.ChatItemType
import app.feed.dao.SyteVanItemContent as EmptyState
import app.feed.dao.SyteVanItemContent as FeedItemData
import listitem.ListItemGroup
import pm.ListItemModel
import chatoptions.ChatRoomOptions.ChatRoomInfo
import fragment.ChatMessage
import fragment.ChatRoom
import schema.ChatStatus
import chatview.ChatAccountView.AccountTarget
import chatview.ChatMessageView.ContentTarget
import chatview.LoadPreviousView.LoadPreviousTarget
import chatview.RemarkUnreadView.RemarkUnreadTarget
import app.stat2.SinkManager
import inbox.InboxSubscriptionManager
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import chatformat.MessageFormat
import chattarget.ChatTargetData
import chattarget.canWriteMessage
import chattarget.chatTarget
import chattarget.roomTarget
import page.PageAvatars
import user.UserAvatars
import errors.ErrorMessages
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

/**
 * The inbox subscription manager is the only source of rooms, message pages and room updates in
 * this class.
 */
class ChatRoomFragmentViewModel(
        private val inboxSubscriptionManager: InboxSubscriptionManager,
        sinkManager: SinkManager,
        externalAnalyticsUtil: ExternalAnalyticsUtil2
) : FeedBaseViewModel(sinkManager, externalAnalyticsUtil) {
    /**
     * Every field may be null; resetState posts an all-null state, and room updates fill in only
     * canWriteMessage.
     */
    data class ChatRoomViewState(
            val targetData: ChatTargetData? = null,
            val canWriteMessage: Boolean? = null,
            val scrollToBottom: Boolean? = null
    )

    /**
     * Page size handed to the message query through pageSize().
     */
    private val pageLimit = 10
    private var offset = 0
    /**
     * Null before the first page and after onClear; after each load it holds the cursor returned
     * with that page, which may be null again.
     */
    private var cursor: String? = null
    private var room: ChatRoom? = null
    private var roomSubscription: Disposable? = null
    /**
     * Used only when no room id was given, to look the room up via findRoom.
     */
    private var atomSubscriptionKey: String = ""

    /**
     * One marker string passed as the source to every item config built here.
     */
    private val noStatTarget = "::NoStatTarget::"

    var roomId: String = ""
        private set
    /**
     * Id of the room's latest message when the first page loaded; the unread marker goes after
     * this message.
     */
    private var remarkMessageId: String? = null
    /**
     * Id of the room's earliest message at first load; if it equals the latest id, no marker is
     * shown.
     */
    private var lastReadMessageId: String? = null

    val viewState = MutableLiveData<ChatRoomViewState>()

    /**
     * Guards subscribeToRoom so only one room lookup runs at a time.
     */
    private var loadingMessages = false

    override fun onInitialize() {
        items.addAll(0, initialItems())
        // Without a room id, the room is first found by key, and refresh runs only once its id is
        // known.
        if (roomId.isBlank())
            subscribeToRoom()
        else
            refresh()
    }

    override fun onClear() {
        cursor = null
    }

    override fun onLoaded() {}

    fun resetState() {
        viewState.setValue(ChatRoomViewState())
    }

    /**
     * The empty-state button label appears only when the loaded room allows writing; with no room
     * loaded yet, it is left out.
     */
    override fun emptyItem(): FeedItemData {
        return ListItemModel(
                "EMPTY",
                ChatItemType.EMPTY,
                EmptyUITemplateView.EmptyTemplateConfig(
                        R.drawable.img_100_solid_no_conversation,
                        R.string.inbox__message_empty_title,
                        null,
                        if (room?.canWriteMessage() == true)
                            R.string.inbox__message_empty_button
                        else null,
                        noStatTarget
                )
        )
    }

    override fun createLoadingItem(): FeedItemData =
            ListItemModel("LOADING", ChatItemType.LOADING, BaseLoadingView.Config(noStatTarget))

    /**
     * Each page is inserted at the top of items, because older messages sit above newer ones.
     */
    override fun loadItems(): Single<Result> {
        return Single.fromObservable(inboxSubscriptionManager.messages(roomId, cursor, pageSize()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // On a failed load, a retry row with the fixed id "LOAD_PREVIOUS_MESSAGE" is
                    // put at the top; removePreviousMessageItem clears it.
                    items.add(0, ListItemModel(
                            "LOAD_PREVIOUS_MESSAGE",
                            ChatItemType.LOAD_PREVIOUS_MESSAGE,
                            LoadPreviousTarget(noStatTarget)
                    ))
                }.map {
                    (it.value as InboxSubscriptionManager.Loaded).let { loaded ->
                        if (cursor == null) {
                            // A null cursor means this is the first page, so room data and markers
                            // are set only once per cursor reset.
                            room = loaded.room
                            remarkMessageId = loaded.room.latest?.message?.id
                            lastReadMessageId = loaded.room.earliest?.message?.id
                            // scrollToBottom is true only for this first-page state, so the view
                            // opens at the newest message.
                            viewState.setValue(ChatRoomViewState(
                                    loaded.room.roomTarget()!!,
                                    loaded.room.canWriteMessage(),
                                    true
                            ))
                            // Starts live updates only after room is set, so the first update is
                            // compared against the loaded room.
                            observeRoom()
                        }
                        // Updated before buildItems, which checks the new cursor to decide whether
                        // to add a load-previous row.
                        cursor = it.cursor
                        val newItems = buildItems(loaded.messages)
                        items.addAll(0, newItems)
                        // The page's items already went straight into items, so the Result carries
                        // an empty array and only whether another page exists.
                        Result(emptyArray(), cursor != null)
                    }
                }
    }

    private fun subscribeToRoom() {
        if (loadingMessages) return
        loadingMessages = true

        inboxSubscriptionManager.findRoom(atomSubscriptionKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingMessages = false }
                .subscribe({ room ->
                    roomId = room.id
                    // Loads messages only after roomId is set, because the message query uses it.
                    refresh()
                }, { error ->
                    showError(ErrorMessages.from(error))
                })
                .also { disposables.add(it) }
    }

    private fun observeRoom() {
        // Does nothing if already subscribed or if no room id is known yet.
        if (roomSubscription != null || !roomId.isNotBlank()) return
        roomSubscription = inboxSubscriptionManager.roomUpdates(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // If write permission is unchanged, the new room is stored without pushing a
                    // view state; otherwise the partial state below is emitted. With no room
                    // loaded yet, the state is always emitted.
                    room?.let { cr ->
                        if (cr.canWriteMessage() == it.canWriteMessage()) {
                            room = it
                            return@subscribe
                        }
                    }

                    viewState.setValue(ChatRoomViewState(canWriteMessage = it.canWriteMessage()))
                    // On error the subscription is cleared, so a later onResume or first page load
                    // can subscribe again.
                    room = it
                }, { roomSubscription = null })
    }

    // region UI updates
    override fun onRangeChanged(startPosition: Int, itemCount: Int) {}

    override fun ensureLoadingItem() {
        // A loading item is built only to read its type; another is added only if none is present.
        if (items.none { it.isOfType(createLoadingItem().type as ChatItemType) }) {
            createLoadingItem().also {
                setLoadingState(true)
                // Inserted at the top, where older pages appear, and shown without animation.
                items.add(0, it)
                updateItems(animate = false)
            }
        }
    }
    // endregion

    // region public accessor
    fun setRoom(roomId: String?, key: String?) {
        // Null arguments become empty strings; onInitialize treats a blank roomId as a request to
        // look the room up by key.
        atomSubscriptionKey = key ?: ""
        this.roomId = roomId ?: ""
    }

    /**
     * True both before the first page loads and after a page returns no further cursor.
     */
    fun hasNoCursor() = cursor == null

    /**
     * Disposing and clearing the field lets onResume's observeRoom subscribe again.
     */
    fun onPause() {
        roomSubscription?.dispose()
        roomSubscription = null
    }

    fun onResume() {
        observeRoom()
    }

    /**
     * Removes every load-previous row, both the retry row and any per-page header, then loads
     * again.
     */
    fun removePreviousMessageItem() {
        removeItemsWhere { item ->
            item.isOfType(ChatItemType.LOAD_PREVIOUS_MESSAGE)
        }
        refresh()
    }

    /**
     * Paging here goes by cursor; offset is never changed in this class and stays 0.
     */
    override fun currentOffset(): Int = offset

    protected fun pageSize(): Int = pageLimit

    /**
     * Needs a loaded room, since it dereferences room with !!. The second flag is true for both
     * active and inactive status.
     */
    fun chatRoomInfo() = ChatRoomInfo(
            ChatRoomInfo.Name(room!!.chatTarget()!!.name()),
            ChatRoomInfo.Key(roomId),
            ChatRoomInfo.Flags(
                    room?.status == ChatStatus.spam,
                    room?.status == ChatStatus.active || room?.status == ChatStatus.inactive
            )
    )
    // endregion

    // region Util method
    private fun buildItems(messages: List<ChatMessage?>): ArrayList<EmptyState> {
        val returnModel = arrayListOf<EmptyState>()

        // The cursor is already the next page's cursor here, so a header is added only when older
        // messages remain.
        if (cursor != null)
            returnModel.add(ListItemModel(
                    "LOAD_PREVIOUS_MESSAGE:${Calendar.getInstance().timeInMillis}",
                    ChatItemType.LOAD_PREVIOUS_MESSAGE,
                    LoadPreviousTarget(noStatTarget)
            ))

        // Null messages are skipped. Each message becomes a group with a random id holding an
        // account row, with id "name: messageId", and a content row keyed by the message id.
        // Origins other than page or user make originTarget null and throw here.
        messages.filterNotNull().forEach { message ->
            val target = message.sender.origin.originTarget()!!
            returnModel.add(ListItemGroup(
                    UUID.randomUUID().toString(),
                    listOf(
                            ListItemModel(
                                    "${target.name()}: ${message.id}",
                                    ChatItemType.ACCOUNT,
                                    AccountTarget(
                                            ComposerAccountView.Config(
                                                    MessageFormat.timestamp(message),
                                                    ComposerAccountItemView.Config(
                                                            ComposerAccountItemView.Info(
                                                                    target.name(),
                                                                    target.authorType(),
                                                                    target.accountId(),
                                                                    target.photo(),
                                                                    target.avatar(),
                                                                    target.timestamp()
                                                            ),
                                                            false,
                                                            noStatTarget
                                                    ),
                                                    null,
                                                    false,
                                                    noStatTarget
                                            ),
                                            target.authorType(),
                                            noStatTarget
                                    )
                            ),
                            ListItemModel(
                                    message.id,
                                    ChatItemType.MESSAGE,
                                    ContentTarget(ExpandableTextView.Config(
                                            MessageFormat.text(message),
                                            null,
                                            "",
                                            atText = ArticleText(MessageFormat.text(message)),
                                            source = noStatTarget
                                    ), MessageFormat.photo(message), noStatTarget)
                            )
                    )
            ))
            // Example: latest id m9 and earliest id m3 put the unread row right after m9's group;
            // if both ids are m9, no row is added.
            if (remarkMessageId == message.id && lastReadMessageId != message.id)
                returnModel.add(ListItemModel(
                        "REMARK_UNREAD",
                        ChatItemType.REMARK_UNREAD,
                        RemarkUnreadTarget(noStatTarget)
                ))
        }

        return returnModel
    }

    // Builds the sender's account data for a page or a user; other origins give null
    private fun ChatMessage.Origin.originTarget(): ChatTargetData? {
        // Page senders carry an avatar image and creation time; user senders pass null for the
        // image and use their join time.
        if (this is ChatMessage.PageOrigin) return source.page.let { page ->
            ChatTargetData(
                    page.account().id,
                    AuthorType.PAGE,
                    page.account().name ?: "",
                    PageAvatars.photoInfo(page.account()),
                    page.account()?.avatar()?.image(),
                    page.account().createdAt()
            )
        }

        if (this is ChatMessage.UserOrigin) return source.user.let { user ->
            ChatTargetData(
                    user.account().id,
                    AuthorType.USER,
                    user.account().name ?: "",
                    UserAvatars.photoInfo(user.account()),
                    null,
                    user.account()?.joinedAt()
            )
        }

        return null
    }
    // endregion
}
