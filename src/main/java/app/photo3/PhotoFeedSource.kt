/*
 * Builds the inbox subscription watcher query and pulls its subscription fragment out for the base
 * Apollo mapper. buildRequest sends cursor as the subscription id with three photo sizes from
 * ImageSizes, parseResponse walks the response data down to the fragment, and two items count as
 * the same when they are equal.
 */
package app.photo3

import app.apollo.AbstractApolloMapper
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.TerminalOutcome
import app.feed12.InboxSubscriptionFragment
import app.graphql3.InboxSubscriptionWatcherQuery
import app.graphql4.GraphqlClient

class PhotoFeedSource(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient
) : AbstractApolloMapper<InboxSubscriptionFragment>(
    apolloClient = apolloClient
) {
    /**
     * Read each time buildRequest runs, so it must hold the wanted subscription id before a
     * request is built.
     */
    var cursor: String = ""

    override fun isSameItem(oldItem: InboxSubscriptionFragment?, newItem: InboxSubscriptionFragment): Boolean {
        return areContentsEqual(oldItem, newItem)
    }

    protected fun areContentsEqual(oldItem: InboxSubscriptionFragment?, newItem: InboxSubscriptionFragment): Boolean {
        return oldItem == newItem
    }

    protected override fun parseResponse(response: ApolloResponse<*>): InboxSubscriptionFragment? {
        // A null anywhere along the path, including null data, yields null; data of another type
        // throws ClassCastException.
        return (response.data as InboxSubscriptionWatcherQuery.Data?)?.inboxSubscription?.inboxSubscriptionFragment
    }

    protected override fun buildRequest(): TerminalOutcome {
        return InboxSubscriptionWatcherQuery(
            subscriptionId = cursor,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize
        )
    }
}
