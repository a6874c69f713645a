/*
 * Runs the GraphQL operations for inbox subscriptions and keeps a small in-memory cache of unsent
 * message drafts. Each operation is built with the same badge, poster and full-bleed image sizes
 * and started on the RxJava io scheduler, except sending, which is a suspend call returning
 * Result. Every response is cast to the operation's own Data type and reduced to one fragment or
 * status. When identityId differs from the current user's id, a PAGE AuthorizationData is
 * attached, so the call acts as that page; otherwise no authorization data is sent. Loading the
 * first page of messages also sends a seen mutation before the page is emitted.
 */
package app.repository

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import app.account.toAccountDataPrimary
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.feed12.InboxMessageFragment
import app.feed12.InboxSubscriptionFragment
import app.graphql3.Defaults
import app.graphql3.InboxMessageSendMutation
import app.graphql3.InboxSubscriptionActionMutation
import app.graphql3.InboxSubscriptionPrepareMutation
import app.graphql3.InboxSubscriptionQuery
import app.graphql3.InboxSubscriptionSeenMutation
import app.graphql3.InboxSubscriptionWatcherQuery
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.AuthType
import app.graphql4.GraphqlClient.AuthorizationData
import app.graphql4.GraphqlClient.Result
import app.paging.RangeResult
import app.schema.InboxMessageInput
import app.schema.InboxSubscriptionActionEnum
import app.schema.InboxSubscriptionStatus
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.photo.PhotoInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class InboxSubscriptionRepository(
    private val currentUserProvider: CurrentUserProvider,
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {

    /**
     * Holds drafts keyed by subscription id; adding an 11th key evicts the least recently used
     * one.
     */
    private val messageCache: LruCache<String, MessageData> = LruCache(10)

    fun observeInboxSubscription(subscriptionId: String): Observable<InboxSubscriptionFragment?> {
        val query = InboxSubscriptionWatcherQuery(
            subscriptionId = subscriptionId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize
        )
        // There is no observeOn, so the map and the emissions stay on the io thread; callers must
        // switch threads before touching UI.
        return apolloClient.watchObservable(query).subscribeOn(Schedulers.io())
            .map { extractSubscriptionFragment(it) }
    }

    /**
     * The target id is passed as the mutation's page argument; the result is null when the
     * response lacks data or the prepared subscription.
     */
    fun fetchSubscriptionByTarget(targetId: String): Single<InboxSubscriptionFragment?> {
        val mutation = InboxSubscriptionPrepareMutation(
            page = targetId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize
        )
        return apolloClient.mutationFlow(mutation).subscribeOn(Schedulers.io())
            .map { extractInboxSubscription(it) }
    }

    /**
     * A null cursor asks for the first page; otherwise the cursor is sent as beforeId to load
     * older messages. A null limit leaves beforeId or limit absent from the query.
     */
    fun observeSubscriptionMessages(
        subscriptionId: String,
        cursor: String?,
        limit: Int?
    ): Observable<RangeResult<InboxSubscriptionResponse>> {
        val query = InboxSubscriptionQuery(
            subscriptionId = subscriptionId,
            beforeId = Optional2.presentIfNotNull(cursor),
            limit = Optional2.presentIfNotNull(limit),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize
        )
        // A null from buildInboxSubscriptionResponse, meaning no data or no inbox_subscription,
        // makes the !! throw, which fails the stream with a NullPointerException.
        return apolloClient.queryFlow(query).subscribeOn(Schedulers.io())
            .flatMapSingle { response ->
                buildInboxSubscriptionResponse(cursor, subscriptionId, response)!!
            }
    }

    suspend fun fetchSubscriptionMessage(
        subscriptionId: String,
        content: String?,
        photo: String?,
        identityId: String,
    ): Result<InboxMessageFragment> {
        // For example, if identityId equals the current user id, authData is null and the message
        // goes out as the user; any other id sends it as that page.
        val authData = if (identityId != currentUserProvider.getCurrentUserId()) {
            AuthorizationData(
                id = identityId, type = AuthType.PAGE
            )
        } else {
            null
        }
        // A null content or photo is left absent from the input rather than sent as null.
        val input = InboxMessageInput(
            content = Optional2.presentIfNotNull(content), photo = Optional2.presentIfNotNull(photo)
        )
        val mutation = InboxMessageSendMutation(
            subscription = subscriptionId,
            message = input,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize
        )
        // A failure is passed through with its source and error unchanged; only a success needs
        // converting.
        return when (val result = apolloClient.mutateAwait(mutation, authData)) {
            is Result.Failure -> Result.Failure(result.source, result.error)
            is Result.Success -> {
                try {
                    val data = result.response.data
                    // Missing data or a missing inbox_message_send gives a null fragment, which
                    // becomes a Failure whose message names the source and both types.
                    val fragment = (data as InboxMessageSendMutation.Data?)?.inbox_message_send?.inboxMessageFragment
                    val finalResult = fragment?.let {
                        Result.Success(result.source, it)
                    } ?: run {
                        Result.Failure(
                            result.source, ErrorInfo(
                                "Conversion Error\n" +
                                        "source:\t${result.source}\n" +
                                        "fromType:\t${ApolloResponse::class.java}\n" +
                                        "toType:\t${InboxMessageFragment::class.java}"
                            )
                        )
                    }
                    finalResult
                } catch (t: Throwable) {
                    // Any throwable raised during conversion, such as a failed cast, becomes a
                    // Failure for the caller. When DEFAULT_FLAG is set, it is also posted to the
                    // main looper and thrown there, outside this coroutine.
                    if (Defaults.DEFAULT_FLAG) {
                        Handler(Looper.getMainLooper()).post(RethrowRunnable(t))
                    }
                    Result.Failure(result.source, t.toErrorInfo())
                }
            }
        }
    }

    /**
     * Emits the subscription's status after the action, or null when any level of the response is
     * missing.
     */
    fun updateSubscriptionAction(
        subscriptionId: String,
        action: InboxSubscriptionActionEnum,
        identityId: String
    ): Single<InboxSubscriptionStatus?> {
        val authData = if (identityId != currentUserProvider.getCurrentUserId()) {
            AuthorizationData(
                id = identityId, type = AuthType.PAGE
            )
        } else {
            null
        }
        val mutation = InboxSubscriptionActionMutation(
            id = subscriptionId,
            action = action,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize
        )
        return apolloClient.mutationFlowCache(mutation, authData).subscribeOn(Schedulers.io())
            .map { extractSubscriptionMessages(it) }
    }

    fun saveMessageData(subscriptionId: String, messageData: MessageData) {
        // Text with only whitespace and no photo, such as MessageData("  ", null), deletes the
        // stored draft instead of caching an empty one.
        if (messageData.message.isNotBlank() || messageData.photo != null) {
            messageCache.put(subscriptionId, messageData)
        } else {
            removeMessageData(subscriptionId)
        }
    }

    fun getMessageData(subscriptionId: String): MessageData? {
        return messageCache.get(subscriptionId)
    }

    fun removeMessageData(subscriptionId: String) {
        messageCache.remove(subscriptionId)
    }

    /**
     * Marks messageId as seen in the subscription and emits the last seen message from the
     * response. The caller below discards this value and only waits for it.
     */
    private fun fetchMessageForIdentity(
        subscriptionId: String,
        messageId: String,
        identityId: String
    ): Single<InboxMessageFragment?> {
        val authData = if (identityId != currentUserProvider.getCurrentUserId()) {
            AuthorizationData(
                id = identityId, type = AuthType.PAGE
            )
        } else {
            null
        }
        val mutation = InboxSubscriptionSeenMutation(
            subscriptionId = subscriptionId,
            messageId = messageId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize
        )
        return apolloClient.mutationFlowCache(mutation, authData).subscribeOn(Schedulers.io())
            .map { extractMessageFromResponse(it) }
    }

    private fun buildInboxSubscriptionResponse(
        cursor: String?,
        subscriptionId: String,
        response: ApolloResponse<*>,
    ): Single<RangeResult<InboxSubscriptionResponse>>? {
        val data = response.data as InboxSubscriptionQuery.Data?
        val inboxSubscription = data?.inbox_subscription ?: return null
        val subscriptionFragment = inboxSubscription.inboxSubscriptionFragment
        // The page's messages keep the order the server returned them in.
        val inboxMessageFragments = inboxSubscription.messages.range.data
            .map { it.inboxMessageFragment }
        // A non-null before cursor means older messages remain; it is returned as lastId for the
        // caller to pass back as the next cursor.
        val nextCursor = inboxSubscription.messages.range.before
        val result = RangeResult(
            result = listOf(InboxSubscriptionResponse(
                inboxSubscriptionFragment = subscriptionFragment,
                messages = inboxMessageFragments
            )),
            hasMore = nextCursor != null,
            lastId = nextCursor,
            null
        )
        // On the first page, report the first loaded message as seen
        if (cursor == null && inboxMessageFragments.isNotEmpty()) {
            val lastReadMessageId = inboxMessageFragments.first().id
            // The subscription's primary account id is used as the identity. If it differs from
            // the current user, the seen mutation is sent as that page; a null account makes the
            // !! throw.
            val authId = subscriptionFragment.toAccountDataPrimary()!!.id
            // The page is emitted only after the seen mutation succeeds, and a failed seen
            // mutation fails the page load.
            return fetchMessageForIdentity(subscriptionId, lastReadMessageId, authId).map { result }
        }
        // Later pages and empty first pages skip the seen mutation.
        return Single.just(result)
    }

    private fun extractSubscriptionFragment(response: ApolloResponse<*>): InboxSubscriptionFragment? {
        // A response whose data is of another type throws ClassCastException here; the same holds
        // for the other extractors.
        val data = response.data as InboxSubscriptionWatcherQuery.Data?
        return data?.inboxSubscription?.inboxSubscriptionFragment
    }

    private fun extractInboxSubscription(response: ApolloResponse<*>): InboxSubscriptionFragment? {
        val data = response.data as InboxSubscriptionPrepareMutation.Data?
        return data?.inboxSubscriptionPrepare?.inboxSubscriptionFragment
    }

    private fun extractSubscriptionMessages(response: ApolloResponse<*>): InboxSubscriptionStatus? {
        // Reads only the status from the returned subscription and discards the rest of the
        // fragment.
        val data = response.data as InboxSubscriptionActionMutation.InboxSubscriptionActionData?
        return data?.inboxSubscriptionAction?.inboxSubscriptionFragment?.status
    }

    private fun extractMessageFromResponse(response: ApolloResponse<*>): InboxMessageFragment? {
        // Reads the subscription's last seen message after the seen mutation.
        val data = response.data as InboxSubscriptionSeenMutation.Data?
        val messageFragment =
            data?.inbox_subscription_seen?.inboxSubscriptionFragment?.last_seen_message?.inboxMessageFragment
        return messageFragment
    }

    /**
     * message is never null, so an empty draft is represented by blank text.
     */
    data class MessageData(
        val message: String,
        val photo: PhotoInfo?,
    )

    /**
     * Pairs the subscription's own fragment with one page of its messages; RangeResult wraps it as
     * a single-element list.
     */
    data class InboxSubscriptionResponse(
        val inboxSubscriptionFragment: InboxSubscriptionFragment,
        val messages: List<InboxMessageFragment>
    )

    /**
     * Throws the captured throwable when run, so posting it to a main-looper Handler raises the
     * error on the main thread.
     */
    class RethrowRunnable(private val throwable: Throwable) : Runnable {
        override fun run() {
            throw throwable
        }
    }

}
