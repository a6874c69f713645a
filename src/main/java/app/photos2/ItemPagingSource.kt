/*
 * Pages voucher content fragments through the base Apollo paged source, and pageSize reports ten.
 * buildRequest builds a VouchersQuery from the stored slug, the current merchant filter, the
 * cursor and the size it is given, plus carousel and badge photo sizes. setQuery replaces the
 * filter and then calls clear(), while setSlug only stores its value. Items match by id alone.
 */
package app.photos2

import app.analytics.EventTracker
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.coroutine.context.TerminalOutcome
import app.feed12.VoucherContentFragment
import app.graphql3.VouchersQuery
import app.graphql4.GraphqlClient

class ItemPagingSource(
  apolloClient: GraphqlClient,
  externalAnalyticsUtil: EventTracker,
  private val photoSizeUtil: ImageSizes
) : AbstractApolloPagedSource<VoucherContentFragment>(apolloClient, externalAnalyticsUtil) {

  private var slug: String = ""
  private var currentQuery: String? = null

  override fun isSameItem(newItem: VoucherContentFragment, oldItem: VoucherContentFragment): Boolean {
    return newItem.id == oldItem.id
  }

  override val pageSize: Int get() {
    return 10
  }

  fun setSlug(slug: String) {
    this.slug = slug
  }

  fun setQuery(query: String?) {
    this.currentQuery = query
    clear()
  }

  /**
   * A null cursor or null query becomes an absent argument through Optional2.fromNullable.
   */
  override fun buildRequest(cursor: String?, size: Int): TerminalOutcome {
    return VouchersQuery(
      merchant = Optional2.fromNullable(currentQuery),
      slug = slug,
      before = Optional2.fromNullable(cursor),
      limit = size,
      sizePhotoM = photoSizeUtil.carouselSize,
      sizeProfilePhotoS = photoSizeUtil.badgeSize
    )
  }

  override fun parseText(response: ApolloResponse<*>): String? {
    return (response.data as VouchersQuery.Data?)
      ?.vouchers
      ?.range
      ?.before
  }

  override fun parseItems(response: ApolloResponse<*>): List<VoucherContentFragment> {
    // Returns an empty list when data or any level down to range.data is null.
    return (response.data as VouchersQuery.Data?)
      ?.vouchers
      ?.range
      ?.data
      ?.map { it.voucherContentFragment }
      ?: emptyList()
  }

}
