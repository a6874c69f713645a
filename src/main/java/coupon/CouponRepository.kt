/*
 * Runs two coupon requests through a GraphQL client, a save mutation sent with business
 * authorization and a products query filtered by status, and maps each raw response down to a
 * coupon fragment or a paged list of product fragments, yielding null from the mapping when
 * response data is absent.
 */
package coupon

import app.feed12.CouponFragment
import app.graphql3.CouponProductsQuery
import app.graphql3.CouponSaveMutation
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.schema.CouponProductStatus
import io.reactivex.rxjava3.core.Single
import app.coroutine.context.e_2
import app.coroutine.context.y0_2

class CouponRepository(private val bditApolloClient: GraphqlClient) {

    /**
     * Fetching price with business data
     */
    fun fetchPricing(businessId: String, couponProductPricingId: String): Single<CouponFragment?> {

        // The mutation is sent with business-type authorization for businessId.
        val authorization = GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
        val query = CouponSaveMutation(couponProductPricingId)
        return bditApolloClient.mutationFlowCache(query, authorization).map { rawResponse ->
            mapPricingData(rawResponse)
        }
    }

    fun fetchProducts(status: CouponProductStatus): Single<RangeResult<*>?> {
        val query = CouponProductsQuery(y0_2.a.c(status))
        return Single.fromObservable(bditApolloClient.query(query))
                .map { rawResponse ->
                    mapProducts(rawResponse)
                }
    }

    private fun mapProducts(response: e_2<*>): RangeResult<*>? {
        val data = response.c as CouponProductsQuery.Data? ?: return null
        val couponProducts = data.couponProducts ?: return null
        // Null entries and entries without a product fragment are dropped, so the list can be
        // shorter than what the server returned.
        return RangeResult(couponProducts.mapNotNull { it?.couponProductFragment }, false, null, null, "coupon_products")
    }

    private fun mapPricingData(response: e_2<*>): CouponFragment? {
        val data = response.c as CouponSaveMutation.Data? ?: return null
        return data.couponSave?.couponFragment
    }
}
