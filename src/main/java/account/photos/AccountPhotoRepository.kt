/*
 * Fetches one page of inbox subscriptions for an account through a GraphQL client and turns it
 * into a paging RangeResult. fetchAccountPhotos builds the query from the account, a status, the
 * cursor, the limit and three image sizes, then wraps the client's observable in a Single whose
 * response goes through mapResponse.
 */
package account.photos

import app.business.data.ImageSizes
import app.graphql3.InboxSubscriptionsQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.schema.AccountInput
import app.schema.InboxSubscriptionStatus
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.branotix.core.model.AuthorType
import io.reactivex.rxjava3.core.Single

class AccountPhotoRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {

    fun fetchAccountPhotos(
        accountId: String,
        accountType: AuthorType,
        isAlive: Boolean,
        before: String?,
        limit: Int
    ): Single<RangeResult<*>?> {

        // isAlive picks the active status and otherwise the spam status; a null before is sent as
        // an absent argument rather than an explicit null.
        val graphQLQuery = InboxSubscriptionsQuery(
            AccountInput(accountId, accountType.accountInputType),
            if (isAlive) InboxSubscriptionStatus.active else InboxSubscriptionStatus.spam,
            Optional.presentIfNotNull(before), Optional.presentIfNotNull(limit),
            photoSizeUtil.badgeSize,
            photoSizeUtil.posterSize,
            photoSizeUtil.fullBleedSize
        )

        // Single.fromObservable signals the observable's single element, and signals an error if
        // the observable completes empty or emits more than once.
        return Single.fromObservable(
            apolloClient.queryObservable(
                graphQLQuery
            )
                .map { mapResponse(it) }
        )
    }

    private fun mapResponse(response: ApolloResponse<*>): RangeResult<*>? {

        // The cast assumes the response belongs to this query; null data or a missing range gives
        // a null result.
        return (response.data as InboxSubscriptionsQuery.Data?)?.inbox_subscriptions?.range?.let {
            // The before cursor drives both paging fields, so before = "x" gives hasMore = true
            // and lastId = "x", and a null cursor ends paging; totalCount is never filled.
            RangeResult(
                result = it.data.map { subscription -> subscription.inboxSubscriptionFragment },
                hasMore = (it.before != null),
                lastId = it.before,
                totalCount = null
            )
        }
    }
}
