/*
 * Implements LocationRepository by turning each call into a GraphQL query, watch or mutation on
 * the shared GraphqlClient and unwrapping the fragment the caller wants, with photo sizes taken
 * from ImageSizes. Queries go through observeQuery and are narrowed to one result with
 * Single.fromObservable, mutations go through executeMutation, and the summary goes through
 * watchObservable so it keeps emitting. Every Rx result is delivered on the Android main thread.
 * loadLocation chains two calls: unless silentOnly is set, it first prepares the location with a
 * mutation to get the id, then loads the details. Bookmarking also reports an analytics event
 * through EventTracker.
 */
package app.analytics2

import android.os.Bundle
import app.analytics.EventTracker
import app.business.data.ImageSizes
import app.feed12.LocationCategoryFragment
import app.feed12.LocationFragment
import app.feed12.LocationShortFragment
import app.feed12.LocationWithReviewsFragment
import app.feed12.SearchLocationItem
import app.graphql3.BookmarkLocationSaveMutation
import app.graphql3.CurrentPageDeleteLocationMutation
import app.graphql3.CurrentPageSaveLocationMutation
import app.graphql3.FeedbackLocationMutation
import app.graphql3.FeedbackReviewLocationSaveMutation
import app.graphql3.LocationCategoriesParentQuery
import app.graphql3.LocationPrepareMutation
import app.graphql3.LocationQuery
import app.graphql3.LocationSectionHeaderQuery
import app.graphql3.LocationWithReviewsWatcherQuery
import app.graphql3.ReviewLocationDeleteMutation
import app.graphql3.SearchLocationByKeywordQuery
import app.graphql3.LocationWatcherQuery
import app.graphql4.GraphqlClient
import app.location.LocationMapper
import app.paging.RangeResult
import app.schema.BookmarkAction
import app.schema.BookmarkInput
import app.schema.FeedbackLocationReason
import app.schema.FeedbackReviewLocationReason
import app.schema.SearchLocationScope
import com.apollographql.apollo3.api.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class LocationRepositoryImpl(
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient,
    private val externalAnalyticsUtil: EventTracker
) : LocationRepository {

    override fun loadLocations(): Single<List<LocationCategoryFragment>> {
        // Single.fromObservable accepts exactly one emission: an empty stream fails with
        // NoSuchElementException and a second emission fails with IllegalArgumentException. A null
        // anywhere along the category path makes the map return null, which RxJava does not emit,
        // so the Single ends in error.
        return Single.fromObservable(apolloClient.observeQuery(LocationCategoriesParentQuery())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response.data?.location_categories?.range?.data?.map { it.locationCategoryFragment } })
    }

    override fun searchLocations(keyword: String,
                                 before: String?,
                                 pageSize: Int): Single<RangeResult<SearchLocationItem>> {
        return Single.fromObservable(apolloClient
                .observeQuery(
                        SearchLocationByKeywordQuery(
                                keyword,
                                SearchLocationScope.local,
                                app.coroutine.context.y0_2.b(before),
                                pageSize,
                                photoSizeUtil.badgeSize))
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    response.data?.let {
                        // The cursor before doubles as the paging key. For example, before = "abc"
                        // gives hasMore = true and lastId = "abc", while null gives hasMore =
                        // false and lastId = null. totalCount is not filled in here.
                        it.search_location.range.let {
                            RangeResult(
                                    hasMore = it.before != null,
                                    lastId = it.before,
                                    result = it.data.mapNotNull {
                                        // Null entries in the page are dropped, so result can hold
                                        // fewer items than pageSize.
                                        it?.searchItemLocationFragment
                                    },
                                    totalCount = null)
                        }
                    }
                })
    }

    override fun loadLocation(locationId: String, silentOnly: Boolean): Single<LocationFragment> {
        // Without silentOnly the location is prepared first to obtain the id to load
        var request = if (silentOnly) {
            // With silentOnly the given id is used as-is, so no prepare mutation runs.
            Single.just(locationId)
        } else {
            // LocationMapper turns the prepared fragment into an id, and that id, not locationId,
            // is passed to loadLocationDetails. If the mutation fails, flatMap ends the chain
            // before any query runs.
            loadLocationFragment(locationId)
                    .map { fragment -> LocationMapper.toLocationId(fragment) }
        }
        return request
                .flatMap { localLocationId -> loadLocationDetails(localLocationId) }
    }

    override fun loadPage(locationId: String, pageId: String): Single<LocationFragment> {
        // Runs the page-scoped delete-location mutation with PAGE authorization for pageId and
        // returns the location fragment from its payload.
        return apolloClient
                .executeMutation(
                        CurrentPageDeleteLocationMutation(locationId, photoSizeUtil.badgeSize),
                        GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response.data?.currentpage_delete_location?.locationFragment }
    }

    override fun loadPageFragment(locationId: String, pageId: String): Single<LocationFragment> {
        // Same shape as loadPage but uses the save mutation. Both send AuthType.PAGE authorization
        // carrying pageId instead of the default authorization.
        return apolloClient
                .executeMutation(
                        CurrentPageSaveLocationMutation(locationId, photoSizeUtil.badgeSize),
                        GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response.data?.currentpage_save_location?.locationFragment }
    }

    override fun loadLocationSummary(locationId: String): Observable<LocationWithReviewsFragment> {
        // The watch keeps the stream open, so unlike the Single-based loaders this can emit more
        // than once. The carousel and badge sizes select the photo and profile photo sizes.
        return apolloClient
                .watchObservable(
                        LocationWithReviewsWatcherQuery(
                                locationId = locationId,
                                sizePhotoM = photoSizeUtil.carouselSize,
                                sizeProfilePhotoS = photoSizeUtil.badgeSize)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response.data?.location?.locationWithReviewsFragment }
    }

    override fun loadLocationWithReviews(locationId: String): Single<LocationRepository.LocationWithReviewsData> {
        return Single.fromObservable(apolloClient
                .observeQuery(
                        LocationSectionHeaderQuery(
                                locationId,
                                photoSizeUtil.badgeSize,
                                photoSizeUtil.carouselSize))
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    (response.data as LocationSectionHeaderQuery.Data?)?.let { data ->
                        data.location?.let {

                            // A missing location yields null and the Single errors. Missing
                            // vouchers do not fail it: they give before = null and an empty list.
                            // Affiliate hotels are read from the query root rather than from the
                            // location, and their null entries are dropped.
                            LocationRepository.LocationWithReviewsData(
                                    locationWithReviewsFragment = it.locationWithReviewsFragment,
                                    vouchersData = LocationRepository.LocationWithReviewsData.VouchersData(
                                            before = it.vouchers?.range?.before,
                                            vouchers = it.vouchers?.range?.run {
                                                this.data.mapNotNull { it?.voucherContentFragment }
                                            } ?: listOf()
                                    ),
                                    affiliateHotels = LocationRepository.LocationWithReviewsData.AffiliateHotelsData(
                                            data.affiliateHotels.range.data.mapNotNull { it?.affiliateHotelFragment },
                                            data.affiliateHotels.seeMore?.affiliateHotelSeeMoreFragment)
                            )
                        }
                    }

                })
    }

    /**
     * Prepares the location through LocationPrepareMutation, and loadLocation uses the returned
     * fragment to find the id for the details query. This method is not part of
     * LocationRepository, so callers need the concrete class.
     */
    fun loadLocationFragment(localLocationId: String): Single<LocationFragment> {
        return apolloClient
                .executeMutation(LocationPrepareMutation(localLocationId, photoSizeUtil.badgeSize))
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response.data?.data?.locationFragment }
    }

    override fun loadLocationDetails(locationId: String): Single<LocationFragment> {
        // The data is cast to LocationQuery.Data? before location is read. A null location errors
        // the Single, as in the other loaders.
        return Single.fromObservable(apolloClient
                .observeQuery(LocationQuery(locationId, photoSizeUtil.badgeSize))
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> (response.data as LocationQuery.Data?)?.location?.locationFragment })
    }

    override fun updateBookmark(locationId: String, bookmarkAction: BookmarkAction): Single<LocationShortFragment> {
        // The event is logged as soon as updateBookmark is called, before the mutation is
        // subscribed. It is therefore recorded even if the request later fails or the Single is
        // never subscribed. Actions other than bookmark log nothing.
        if (bookmarkAction == BookmarkAction.bookmark) {
            val bundle = Bundle().apply { putString("target", "location") }
            externalAnalyticsUtil.logEvent("bookmark", bundle)
        }
        // Unlike the query loaders above, this and the following mutations subscribe on the io
        // scheduler and then switch to the main thread for results.
        return apolloClient
                .executeMutation(BookmarkLocationSaveMutation(BookmarkInput(locationId, bookmarkAction), photoSizeUtil.badgeSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data?.bookmark_location_save?.location?.locationShortFragment }
    }

    override fun reportReview(reviewId: String, reason: FeedbackReviewLocationReason): Completable {
        // ignoreElement drops the response, so callers see only completion or the error.
        return apolloClient
                .executeMutation(FeedbackReviewLocationSaveMutation(reviewId, reason))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    override fun deleteReview(reviewId: String): Completable {
        // Completes once the delete mutation succeeds; the response body is not passed on.
        return apolloClient
                .executeMutation(ReviewLocationDeleteMutation(reviewId, photoSizeUtil.badgeSize, photoSizeUtil.carouselSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    override fun reportLocation(locationId: String, reason: FeedbackLocationReason): Completable {
        return apolloClient
                .executeMutation(FeedbackLocationMutation(locationId, reason))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }


    /**
     * Suspends instead of returning an Rx type, so no schedulers are applied here. The outcome
     * comes back in the GraphqlClient.Result that fetchWithPolicy produces.
     */
    override suspend fun getLocation(locationId: String) =
        apolloClient.fetchWithPolicy(LocationWatcherQuery(locationId, photoSizeUtil.badgeSize))
}
