package data.business

import app.business.data.ImageSizes
import app.feed12.BusinessFragment
import app.graphql.GraphqlResponse
import app.graphql3.BusinessNewQuery
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.Result

class BusinessRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes,
) {
    /**
     * Must be set through setup before fetchBusiness, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var businessId: String

    fun setup(businessId: String) {
        this.businessId = businessId
    }

    suspend fun fetchBusiness(): Result<BusinessFragment> {
        val q: BusinessNewQuery = BusinessNewQuery(
            id = businessId,
            size = photoSizeUtil.badgeSize(),
        )

        return when (val r = apolloClient.queryAndCache(q)) {
            // Re-wrap the failure under this call's result type
            is Result.Failure -> Result.Failure(r.source, r.error)
            is Result.Success -> r.try2(from = GraphqlResponse::class.java, to = BusinessFragment::class.java) {
                // The chain yields null if data or business is absent.
                response.data?.business?.businessFragment
            }
        }
    }
}
