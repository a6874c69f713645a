package app.analytics2

import app.feed12.AffiliateHotelFragment
import app.feed12.AffiliateHotelSeeMoreFragment
import app.feed12.LocationCategoryFragment
import app.feed12.LocationFragment
import app.feed12.LocationShortFragment
import app.feed12.LocationWithReviewsFragment
import app.feed12.SearchLocationItem
import app.feed12.VoucherContentFragment
import app.paging.RangeResult
import app.schema.BookmarkAction
import app.schema.FeedbackLocationReason
import app.schema.FeedbackReviewLocationReason
import app.coroutine.context.ApolloResponse
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Interface class for location repository.
 */
interface LocationRepository {

    /**
     * Combined result of the location section header query: the location itself, its voucher page
     * and its affiliate hotels.
     */
    data class LocationWithReviewsData(
            val locationWithReviewsFragment: LocationWithReviewsFragment,
            val vouchersData: VouchersData,
            val affiliateHotels: AffiliateHotelsData
    ) {
        /**
         * before is the cursor for more vouchers and is null when the response carries none.
         * vouchers is empty, never null, when the response has no vouchers.
         */
        data class VouchersData(val before: String?, val vouchers: List<VoucherContentFragment>)

        /**
         * affiliateHotelSeeMore is null when the response has no see-more entry.
         */
        data class AffiliateHotelsData(
                val affiliateHotelList: List<AffiliateHotelFragment>,
                val affiliateHotelSeeMore: AffiliateHotelSeeMoreFragment?)

    }

    /**
     * @return location category fragments
     */
    fun loadLocations(): Single<List<LocationCategoryFragment>>

    /**
     * @return location result based on [keyword], [before], [pageSize]
     */
    fun searchLocations(
            keyword: String,
            before: String?,
            pageSize: Int): Single<RangeResult<SearchLocationItem>>


    /**
     * @return location fragment
     */
    fun loadLocation(locationId: String, silentOnly: Boolean): Single<LocationFragment>

    /**
     * @return location fragment for a page
     */
    fun loadPage(localLocationId: String, pageId: String): Single<LocationFragment>

    /**
     * @return location fragment for a page
     */
    fun loadPageFragment(localLocationId: String, pageId: String): Single<LocationFragment>

    /**
     * An Observable rather than a Single, because it can emit more than once for the same
     * location.
     */
    fun loadLocationSummary(localLocationId: String): Observable<LocationWithReviewsFragment>

    /**
     * Fails instead of emitting when the response has no location.
     */
    fun loadLocationWithReviews(locationId: String):
            Single<LocationWithReviewsData>

    /**
     * @return location fragment
     */
    fun loadLocationDetails(locationId: String): Single<LocationFragment>

    /**
     * @return short location fragment
     */
    fun updateBookmark(locationId: String, bookmarkAction: BookmarkAction): Single<LocationShortFragment>

    /**
     * @param reviewId review to delete
     */
    fun deleteReview(reviewId: String): Completable

    /**
     * @param reviewId to be flagged
     * @param reason reason for flag
     */
    fun reportReview(reviewId: String, reason: FeedbackReviewLocationReason): Completable

    /**
     * @param locationId to be flagged
     * @param reason reason for flag
     */
    fun reportLocation(locationId: String, reason: FeedbackLocationReason): Completable

    /**
     * The location's detail (a LocationWatcherQuery answer), for the location picker's map.
     */
    suspend fun getLocation(locationId: String): GraphqlClient.Result<ApolloResponse<*>>
}
