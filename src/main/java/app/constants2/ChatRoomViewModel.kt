package app.constants2

import androidx.lifecycle.MutableLiveData
import app.account.AccountData
import app.account.isVerifiedOwner
import app.account.toAccountDataPrimary
import app.account.toAccountDataSecondary
import activitylog.adapter.ActivityLogAdapter
import app.analytics.EventTracker
import userprofile.UserMapper
import app.base.PagingViewModel
import app.error.ErrorMapper
import app.events2.ComposerAccountRowView
import app.events2.MessagePhotoView
import app.events2.MessageView
import app.events2.PreviousMessageView
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.feed.util.LinkifyTransformationMethod
import app.feed12.InboxMessageFragment
import app.feed12.InboxSubscriptionFragment
import app.menu.InboxMenuProvider
import app.message.mapper.MessageMapper
import app.paging.RangeResult
import pageprofile.PageMapper
import app.repository.InboxSubscriptionRepository
import app.schema.InboxSubscriptionStatus
import app.stat2.SinkManager
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.UUID

class ChatRoomViewModel(
    private val inboxSubscriptionManager: InboxSubscriptionRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    data class ChatRoomViewState(
        val targetData: AccountData? = null,
        val canWriteMessage: Boolean? = null,
        val scrollToBottom: Boolean? = null
    )

    private val viewStateLiveData: MutableLiveData<ChatRoomViewState> = MutableLiveData()

    val viewState: MutableLiveData<ChatRoomViewState> get() = viewStateLiveData

    override fun getBaseRequest(): FeedItem = ComposerItem(
        LOADING_ID,
        ActivityLogAdapter.ItemType.LOADING,
        BaseLoadingView.LoadingData(NO_STAT_TARGET)
    )

    override fun prependLoadedItems() {
        items.addAll(0, getInitialItems())
        // With no subscription id yet, the subscription is first looked up by targetId. Its
        // success handler then loads the first page.
        if (subscriptionId.isBlank()) fetchSubscription() else loadNextPage()
    }

    private val defaultPageSize: Int = 10
    private var pageSize: Int = 0
    override fun getPageSize(): Int = pageSize

    protected fun getPageSize5(): Int {
        return defaultPageSize
    }
    private var nextCursor: String? = null
    private var targetId: String = ""
    var subscriptionId: String = ""
        private set
    private var subscription: InboxSubscriptionFragment? = null
    private var subscriptionDisposable: Disposable? = null
    private var firstMessageId: String? = null
    private var latestMessageId: String? = null
    private var isFetchingSubscription: Boolean = false

    fun resetViewState() {
        viewStateLiveData.value = ChatRoomViewState()
    }

    override fun createSource(): Single<PagingViewModel.LoadNextResult> =
        Single.fromObservable(
            inboxSubscriptionManager.observeSubscriptionMessages(subscriptionId, nextCursor, getPageSize5())
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { addLoadPreviousItem() }
            .map { pageResult -> applyPageResponse(pageResult) }

    // Adds the loading row at the top unless it is already shown
    fun showLoading() {
        // A loading row that is already present is not added again. This stops repeated calls from
        // stacking rows.
        if (items.any { it.hasContentKey(getBaseRequest().itemTypeEnum) }) return
        val loadingItem = getBaseRequest()
        items.add(0, loadingItem)
        postValueInternal(isLoading = true)
    }

    override fun retryIfFailed() = Unit

    fun setSubscriptionTarget(subscriptionId: String?, targetId: String?) {
        // Null ids become empty strings. An empty subscriptionId makes the first load look the
        // subscription up by target.
        this.targetId = targetId.orEmpty()
        this.subscriptionId = subscriptionId.orEmpty()
    }

    /**
     * This is also true after a page that came back without a cursor, and after onReset.
     */
    fun getIsFirstPage(): Boolean = nextCursor == null

    private fun fetchSubscription() {
        // This guard drops repeated lookups while one is in flight. doFinally clears it after
        // success, error or disposal.
        if (isFetchingSubscription) return
        isFetchingSubscription = true
        compositeDisposable.add(
            inboxSubscriptionManager.fetchSubscriptionByTarget(targetId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { resetFetchingFlag() }
                .subscribe({ it?.let(::applySubscriptionFetch) }, { handleSubscriptionError(it) })
        )
    }

    private fun resetFetchingFlag() {
        isFetchingSubscription = false
    }

    private fun applySubscriptionFetch(subscription: InboxSubscriptionFragment) {
        this.subscriptionId = subscription.id
        loadNextPage()
    }

    private fun handleSubscriptionError(throwable: Throwable) {
        handleError(ErrorMapper.toErrorInfo(throwable))
    }

    private fun applyPageResponse(
        pageResult: RangeResult<InboxSubscriptionRepository.InboxSubscriptionResponse>
    ): PagingViewModel.LoadNextResult {
        // A null cursor marks the first page. That page captures the subscription and read
        // markers, posts a state that scrolls to the bottom, and starts live observation. Later
        // pages only prepend older messages.
        if (nextCursor == null) {
            subscription = pageResult.result.first().inboxSubscriptionFragment
            latestMessageId = pageResult.result.first().inboxSubscriptionFragment.last_seen_message?.inboxMessageFragment?.id
            firstMessageId =pageResult.result.first().inboxSubscriptionFragment.last_message?.inboxMessageFragment?.id
            viewStateLiveData.value =
                ChatRoomViewState(pageResult.result.first().inboxSubscriptionFragment.toAccountDataSecondary()!!, pageResult.result.first().inboxSubscriptionFragment.isVerifiedOwner(), true)
            observeSubscription()
        }
        // This cursor must be updated before buildMessageItems runs, because that method decides
        // from it whether to add a load-previous row.
        nextCursor = pageResult.lastId
        val pageItems = buildMessageItems(pageResult.result.first().messages)
        items.addAll(0, pageItems)
        // The page is already written into items at index 0, so nothing is returned to append. A
        // null cursor ends paging.
        return PagingViewModel.LoadNextResult(emptyArray(), hasMore = nextCursor != null)
    }

    private fun buildMessageItems(messages: List<InboxMessageFragment>): MutableList<SyteVanItemContent> {
        val pageItems = mutableListOf<SyteVanItemContent>()
        // The load-previous row is added only when another page remains. The timestamp in its id
        // keeps rows from different pages distinct.
        if (nextCursor != null) {
            val loadMore = ComposerItem(
                LOAD_PREVIOUS_MESSAGE_ID_PREFIX + Calendar.getInstance().timeInMillis,
                ActivityLogAdapter.ItemType.LOAD_PREVIOUS_MESSAGE,
                PreviousMessageView.Data(NO_STAT_TARGET)
            )
            pageItems.add(loadMore)
        }
        // The response is reversed, so its first message lands lowest in the block that is
        // inserted above the current items.
        messages.reversed().forEach { message ->
            val target = toTargetData(message.inbox_subscription.origin)!!
            // The section id is a fresh UUID on every build, so rebuilding the same message never
            // produces a matching id.
            pageItems.add(MenuSection(UUID.randomUUID().toString(), listOf(
                ComposerItem(
                    "${target.id}: ${message.id}",
                    ActivityLogAdapter.ItemType.ACCOUNT,
                    ComposerAccountRowView.Data(
                        ComposerAccountView.Data(
                            MessageMapper.getCreatedTime(message),
                            ComposerAccountItemView.Data(
                                ComposerAccountItemView.Account(
                                    target.id,
                                    target.type,
                                    target.name,
                                    target.profileS,
                                    target.pageOfficialAccount,
                                    target.accountVerifiedTime
                                ), false, statTarget = NO_STAT_TARGET
                            ), null, false, statTarget = NO_STAT_TARGET
                        ), target.type, statTarget = NO_STAT_TARGET
                    )
                ),
                ComposerItem(
                    message.id,
                    ActivityLogAdapter.ItemType.MESSAGE,
                    MessagePhotoView.Data(
                        ExpandableTextView.ExpandableTextData(
                            MessageMapper.getText(message),
                            null,
                            "",
                            linkTransformationMethodData = LinkifyTransformationMethod.Data(MessageMapper.getText(message)),
                            statTarget = NO_STAT_TARGET
                        ), MessageMapper.getPhoto(message), NO_STAT_TARGET
                    )
                )
            )))
            // latestMessageId holds the last-seen message and firstMessageId the subscription's
            // last message. The unread marker goes right below the last-seen message, and only
            // when it is not also the last message, so a fully read room shows no marker.
            if(latestMessageId == message.id && this.firstMessageId != message.id){
                pageItems.add(
                    ComposerItem(
                        REMARK_UNREAD,
                        ActivityLogAdapter.ItemType.REMARK_UNREAD,
                        MessageView.Data(NO_STAT_TARGET)
                    )
                )
            }
        }
        return pageItems
    }

    private fun addLoadPreviousItem(): Unit {
        items.add(ComposerItem(
            LOAD_PREVIOUS_MESSAGE_ID,
            ActivityLogAdapter.ItemType.LOAD_PREVIOUS_MESSAGE,
            PreviousMessageView.Data(NO_STAT_TARGET)
        ))
    }

    private fun hasLoadPreviousMessage(it: SyteVanItemContent) =
        it.hasContentKey(ActivityLogAdapter.ItemType.LOAD_PREVIOUS_MESSAGE)


    private fun toTargetData(originData: InboxMessageFragment.Origin?): AccountData? {
        // Only page and user origins map to account data. Any other origin yields null.
        val targetData = when (originData) {
            is InboxMessageFragment.PageOrigin -> originData.onPage.pageInboxSubscriptionFragment.pageOnAccountFragment.run {
                AccountData(
                    id,
                    AuthorType.PAGE,
                    name ?: "",
                    PageMapper.getPhotoS(this),
                    official_account?.type,
                    verified_time
                )
            }

            is InboxMessageFragment.UserOrigin -> originData.onUser.userInboxSubscriptionFragment.userOnAccountFragment.run {
                AccountData(
                    id,
                    AuthorType.USER,
                    name ?: "",
                    UserMapper.getPhotoS(this),
                    null,
                    verifiedTime
                )
            }

            else -> null
        }
        return targetData
    }

    private fun observeSubscription() {
        // At most one live observation runs at a time. onPause disposes it and nulls it, so
        // onResume can start a new one.
        if(subscriptionDisposable == null && subscriptionId.isNotBlank()) {
            val disposable =
                inboxSubscriptionManager.observeInboxSubscription(
                    subscriptionId
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it?.let(::applySubscriptionUpdate) }, { ignoreError(it) })
            subscriptionDisposable = disposable
        }
    }

    override fun onReset(){
        nextCursor = null
    }

    private fun applySubscriptionUpdate(inbox: InboxSubscriptionFragment) {
        // A state is posted only when verified-owner status flips. It carries canWriteMessage
        // alone, leaving targetData and scrollToBottom null.
        if(subscription?.isVerifiedOwner() != inbox.isVerifiedOwner()){
            viewStateLiveData.value = ChatRoomViewState(canWriteMessage = inbox.isVerifiedOwner())
        }
        subscription = inbox
    }

    private fun ignoreError(errorThrowable: Throwable) {
    }

    private fun getTargetName(): String {
        // This throws until a subscription has been set, by the first page or a live update, so it
        // must only be called after that.
        return subscription!!.toAccountDataPrimary()!!.id
    }

    fun buildHeaderState(): InboxMenuProvider.InboxData {
        return InboxMenuProvider.InboxData(
            InboxMenuProvider.InboxData.CurrentIdentity(getTargetName()),
            InboxMenuProvider.InboxData.InboxSubscriptionAction(subscriptionId),
            InboxMenuProvider.InboxData.MenuOptions(subscription?.status == InboxSubscriptionStatus.spam
                    , subscription?.status == InboxSubscriptionStatus.active || subscription?.status == InboxSubscriptionStatus.inactive)
        )
    }

    override fun onScrolled(pastVisibleItems: Int, visibleItemCount: Int){

    }

    fun onResume() {
        observeSubscription()
    }

    fun onPause() {
        subscriptionDisposable?.dispose()
        subscriptionDisposable = null
    }

    override fun getPlaceholderItem(): FeedItem {
        return ComposerItem(
            EMPTY_ID,
            ActivityLogAdapter.ItemType.EMPTY,
            EmptyUITemplateView.EmptyUIData(
                emptyDrawableResId = R.drawable.ic_profile,
                titleResId = R.string.inbox__message_empty_title,
                descriptionResId = null,
                emptyButtonTextResId = if(subscription?.isVerifiedOwner() == true)R.string.inbox__message_empty_button else null,
                statTarget = NO_STAT_TARGET
            )
        )
    }

    fun filterAndRefresh() {
        // Old load-previous rows are removed before fetching, and the new page adds its own row if
        // more pages remain.
        removeItemsWhere{hasLoadPreviousMessage(it)}
        loadNextPage()
    }

    companion object {
        const val LOAD_PREVIOUS_MESSAGE_ID_PREFIX: String = "LOAD_PREVIOUS_MESSAGE:"
        const val LOAD_PREVIOUS_MESSAGE_ID: String = "LOAD_PREVIOUS_MESSAGE"
        const val LOADING_ID = "LOADING"
        const val EMPTY_ID = "EMPTY"
        const val REMARK_UNREAD = "REMARK_UNREAD"
        const val NO_STAT_TARGET = "::NoStatTarget::"
    }

}
