package feature.purchase

import app.apollo.AbstractApolloMapper
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.graphql2.VoucherUnitQuery
import app.graphql4.GraphqlClient

/**
 * The purchased voucher unit of the purchase detail screen, read by its code: [setCode] names the unit before the
 * first load. Its state holds the query's data, whose voucherUnit the view model reads.
 */
class PurchaseDetailRepository(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient
) : AbstractApolloMapper<VoucherUnitQuery.Data>(apolloClient) {

    private var code: String? = null

    override fun isSameItem(first: VoucherUnitQuery.Data?, second: VoucherUnitQuery.Data) = first == second

    /** setCode must be called first; with no code set, the !! throws here. */
    override fun buildRequest() = VoucherUnitQuery(code!!, photoSizeUtil.carouselSize, photoSizeUtil.badgeSize)

    override fun parseResponse(response: ApolloResponse<*>) = response.data as VoucherUnitQuery.Data?

    fun setCode(code: String) {
        this.code = code
    }
}
