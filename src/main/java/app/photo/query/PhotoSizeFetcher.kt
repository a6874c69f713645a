/*
 * Builds a VoucherQuery for one voucher, requesting badge and carousel image sizes taken from
 * ImageSizes, and pulls the VoucherDetailFragment out of the response. setItemId must be given a
 * non-null id before buildRequest runs, because the request uses itemId!! and would otherwise
 * throw.
 */
package app.photo.query

import app.apollo.AbstractApolloMapper
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse as GraphqlResponse
import app.coroutine.context.TerminalOutcome
import app.feed12.VoucherDetailFragment
import app.graphql3.VoucherQuery
import app.graphql4.GraphqlClient

class PhotoSizeFetcher(
  apolloClient: GraphqlClient,
  private val photoSizeUtil: ImageSizes,
) :
  AbstractApolloMapper<VoucherDetailFragment>(apolloClient) {

  /**
   * Compares the old and new items by equals.
   */
  override fun isSameItem(oldItem: VoucherDetailFragment?, newItem: VoucherDetailFragment): Boolean = oldItem == newItem

  override fun buildRequest(): VoucherQuery {
    return VoucherQuery(
      voucherId = itemId!!,
      sizeProfilePhotoS = photoSizeUtil.badgeSize,
      sizePhotoM = photoSizeUtil.carouselSize,
    )
  }

  override fun parseResponse(response: GraphqlResponse<*>): VoucherDetailFragment? {
    // Returns null when the response has no data or no voucher.
    return (response.data as VoucherQuery.Data?)?.voucher?.voucherDetailFragment
  }

  private var itemId: String? = null

  fun setItemId(itemId: String?) {
    this.itemId = itemId
  }
}
