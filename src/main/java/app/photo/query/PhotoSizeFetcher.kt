package app.photo.query

import app.apollo.AbstractApolloMapper
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse as GraphqlResponse
import app.coroutine.context.TerminalOutcome
import app.feed12.VoucherDetailFragment
import app.graphql3.VoucherQuery
import app.graphql4.GraphqlClient

/**
 * setItemId must be given a non-null id before a request is built, or the !! in buildRequest
 * throws.
 */
class PhotoSizeFetcher(
  apolloClient: GraphqlClient,
  private val photoSizeUtil: ImageSizes,
) :
  AbstractApolloMapper<VoucherQuery.VoucherData?, VoucherDetailFragment>(apolloClient) {

  override fun areContentsTheSame(oldItem: VoucherDetailFragment?, newItem: VoucherDetailFragment): Boolean = oldItem == newItem

  override fun buildRequest(): TerminalOutcome<VoucherQuery.VoucherData?> {
    return VoucherQuery(
      voucherId = itemId!!,
      sizeProfilePhotoS = photoSizeUtil.badgeSize,
      sizePhotoM = photoSizeUtil.carouselSize,
    )
  }

  override fun parseResponse(response: GraphqlResponse<VoucherQuery.VoucherData?>): VoucherDetailFragment? {
    // Null when the data, the voucher or its fragment is absent.
    return response.data?.voucher?.voucherDetailFragment
  }

  private var itemId: String? = null

  fun setItemId(itemId: String?) {
    this.itemId = itemId
  }
}
