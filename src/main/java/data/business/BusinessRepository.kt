/*
 * Loads one business's details through the GraphQL client, preferring the cache over the network.
 * setup must run before fetchBusiness, because businessId is lateinit and reading it unset throws
 * UninitializedPropertyAccessException.
 */
package data.business

import app.business.data.ImageSizes
import app.feed12.BusinessFragment
import app.graphql3.BusinessNewQuery
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.Result

class BusinessRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes,
) {
    private lateinit var businessId: String

    fun setup(businessId: String) {
        this.businessId = businessId
    }

    suspend fun fetchBusiness(): Result<BusinessFragment> {
        val q: BusinessNewQuery = BusinessNewQuery(
            businessId = businessId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
        )

        // Served from the cache when it holds the business; a failure passes through.
        return apolloClient.fetchWithPolicy(q, networkFirst = false).convertTo { response ->
            (response.data as BusinessNewQuery.Data?)?.business?.businessFragment
        }
    }
}
