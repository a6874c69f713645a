/*
 * Sends two subscription mutations under business authorization and returns each raw result
 * without parsing it. fetchOfferDetails sends the downgrade mutation with the page id, iap id and
 * badge size. fetchOfferSummary sends the renew mutation with only the page id and badge size.
 */
package app.qualify.data

import app.graphql4.GraphqlClient
import app.graphql3.MeldeTraSubscriptionDowngradeMutation
import app.graphql3.MeldeTraSubscriptionRenewMutation
import app.business.data.ImageSizes

class OfferRemoteSource(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {
    suspend fun fetchOfferDetails(pageId: String, businessId: String, iapId: String): GraphqlClient.Result<*> = apolloClient.mutateAwait(
        MeldeTraSubscriptionDowngradeMutation(
            pageId,
            iapId,
            photoSizeUtil.getBadgeSize()
        ),
        GraphqlClient.AuthorizationData(
            businessId,
            GraphqlClient.AuthType.BUSINESS
        )
    )

    suspend fun fetchOfferSummary(pageId: String, businessId: String): GraphqlClient.Result<*> = apolloClient.mutateAwait(
        MeldeTraSubscriptionRenewMutation(
            pageId,
            photoSizeUtil.getBadgeSize()
        ),
        GraphqlClient.AuthorizationData(
            businessId,
            GraphqlClient.AuthType.BUSINESS
        )
    )
}
