/*
 * Builds paged GraphQL requests for a user's voucher units and turns each response into list
 * items, with the filter chosen by a mutable mode. The paging base class drives it: buildRequest
 * makes a query from a cursor and page size, parseItems pulls out the fragments, parseText reads
 * the range's `before` value, and isSameItem matches rows. The cursor sent as `before` and the
 * value parseText returns are both the query range's `before` field.
 */
package app.event.list

import app.analytics.EventTracker
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.config.flags.VoucherListViewModel.VoucherMode
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional
import n4.a1_2 as Query
import app.feed12.VoucherUnitFragment
import app.graphql3.VoucherUnitsQuery
import app.graphql4.GraphqlClient
import app.schema.VoucherUnitStatus

class EventListPager(
        private val photoSizeUtil: ImageSizes,
        apolloClient: GraphqlClient,
        externalAnalyticsUtil: EventTracker
) : AbstractApolloPagedSource<VoucherUnitFragment>(apolloClient, externalAnalyticsUtil) {
    /**
     * Fixed at ten; buildRequest sends whatever page size it is given as the query's limit.
     */
    override val pageSize: Int
        get() = 10

    /**
     * ALL is the default and sends neither a redeemed nor a status filter.
     */
    private var mode: VoucherMode = VoucherMode.ALL

    /**
     * Only stores the mode, which shapes the next request built; nothing here clears pages already
     * loaded under the old mode.
     */
    fun setMode(mode: VoucherMode) {
        this.mode = mode
    }

    /**
     * The five branches differ only in redeemed and status. A null cursor, as for a first page,
     * makes `before` absent rather than an explicit null.
     */
    override fun buildRequest(cursor: String?, pageSize: Int): Query<*> = when (mode) {
        VoucherMode.ALL -> {
            VoucherUnitsQuery(redeemed = Optional.absent(),
                    status = Optional.absent(),
                    limit = Optional.present(pageSize),
                    before = Optional.presentIfNotNull(cursor),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
                    sizePhotoM = photoSizeUtil.getCarouselSize())
        }
        VoucherMode.AVAILABLE -> {
            // Unredeemed units whose status is live.
            VoucherUnitsQuery(redeemed = Optional.present(false),
                    status = Optional.present(VoucherUnitStatus.live),
                    limit = Optional.present(pageSize),
                    before = Optional.presentIfNotNull(cursor),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
                    sizePhotoM = photoSizeUtil.getCarouselSize())
        }
        VoucherMode.UPCOMING -> {
            // Unredeemed units whose status is scheduled.
            VoucherUnitsQuery(redeemed = Optional.present(false),
                    status = Optional.present(VoucherUnitStatus.scheduled),
                    limit = Optional.present(pageSize),
                    before = Optional.presentIfNotNull(cursor),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
                    sizePhotoM = photoSizeUtil.getCarouselSize())
        }
        VoucherMode.EXPIRED -> {
            // Unredeemed units whose status is ended.
            VoucherUnitsQuery(redeemed = Optional.present(false),
                    status = Optional.present(VoucherUnitStatus.ended),
                    limit = Optional.present(pageSize),
                    before = Optional.presentIfNotNull(cursor),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
                    sizePhotoM = photoSizeUtil.getCarouselSize())
        }
        VoucherMode.USED -> {
            // Redeemed units of any status, since status is left absent.
            VoucherUnitsQuery(redeemed = Optional.present(true),
                    status = Optional.absent(),
                    limit = Optional.present(pageSize),
                    before = Optional.presentIfNotNull(cursor),
                    sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
                    sizePhotoM = photoSizeUtil.getCarouselSize())
        }
    }

    /**
     * A null at data, voucher_units, range or its list gives an empty list, and null entries are
     * dropped, so a page of [a, null, b] yields [a, b].
     */
    override fun parseItems(response: ApolloResponse<*>): List<VoucherUnitFragment> =
            (response.data as VoucherUnitsQuery.Data?)?.voucher_units?.range?.data?.mapNotNull { it?.voucherUnitFragment } ?: listOf()

    /**
     * Null when the range or its before value is missing.
     */
    override fun parseText(response: ApolloResponse<*>): String? =
            (response.data as VoucherUnitsQuery.Data?)?.voucher_units?.range?.before

    /**
     * Matches rows by id alone, so a voucher whose other fields changed still counts as the same
     * item.
     */
    override fun isSameItem(newItem: VoucherUnitFragment, oldItem: VoucherUnitFragment): Boolean =
            newItem.id == oldItem.id
}
