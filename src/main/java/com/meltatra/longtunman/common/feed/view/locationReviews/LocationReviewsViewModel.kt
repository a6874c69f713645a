/*
 * Loads one location's summary on an IO thread, takes the result on the main thread, and turns it
 * into the row's item list, which is published through mutableItems. The list starts with the
 * viewer's own review or a placeholder inviting one, then adds up to three reviews by other
 * people, and always ends with a see-all item. The paging hooks report fixed state: loading
 * follows whatever setRefreshEnabled last received, and hasMore and loaded stay false because this
 * class never changes them.
 */
package com.meltatra.longtunman.common.feed.view.locationReviews

import android.net.Uri
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import app.feed12.LocationWithReviewsFragment
import app.feed12.ReviewLocationFragment as LocationReviewFragment
import app.feed.dao.FeedItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as DefaultFeedItem
import app.stat2.SinkManager
import app.analytics2.LocationRepository
import app.extensions.locationId
import app.extensions.locationName
import app.extensions.auth
import app.article.mapper.UserInfoMappers.getProfilePhoto
import kotlin.math.min

class LocationReviewsViewModel(
        private val locationManager: LocationRepository,
        private val currentUserProvider: CurrentUserProvider,
        private val sinkManager: SinkManager
) : HorizontalListViewModel() {
    /**
     * Holds the last built list; applyReviews replaces its whole contents on each load, so items
     * from an earlier load never linger.
     */
    private val reviewItems = mutableListOf<FeedItem>()
    private var loading = false
    private var hasMore = false
    private var loaded = false

    /**
     * Returns a new empty list on every call, not reviewItems.
     */
    override fun getPageItems(): List<FeedItem> {
        return mutableListOf()
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        this.loading = enabled
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // do nothing
    }

    override fun canLoadMore() = hasMore

    override fun isEnded() = loaded

    override fun isLoading() = loading

    fun observeGlobalLayout() {
        // do nothing
    }

    /**
     * The caller owns the returned Disposable and must dispose it to stop delivery. The error
     * handler is empty, so a failed load leaves the current items as they are.
     */
    fun loadReviews(locationId: String): Disposable =
            locationManager.loadLocationSummary(locationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleLoaded) { }

    private fun handleLoaded(locationData: LocationWithReviewsFragment) {
        applyReviews(locationData)
    }

    /**
     * Runs on the main thread because loadReviews observes there. toList publishes a copy, so a
     * later clear on reviewItems does not change the value already published.
     */
    private fun applyReviews(locationData: LocationWithReviewsFragment) {
        reviewItems.clear()
        reviewItems.addAll(buildItems(locationData))
        mutableItems.setValue(reviewItems.toList())
    }

    private fun buildItems(locationData: LocationWithReviewsFragment): List<FeedItem> {
        val locationId = locationData.locationId()

        val reviews = mutableListOf<FeedItem>()

        // The first slot follows these rules: the viewer's own review becomes a REVIEW item.
        // Otherwise a signed-in user whose can_engage is true gets a placeholder with their id,
        // name (empty when null) and photo. A signed-in user without that permission gets no first
        // slot. A signed-out viewer gets a placeholder whose user fields are null.
        val current = locationData.review
        if (current != null) {
            reviews.add(current.reviewLocationFragment.toReviewItem(locationData))
        } else {
            val user = currentUserProvider.getCurrentUser()
            if (user != null) {
                val candidate = locationData.auth
                // A null auth or a null flag both count as false here.
                if (candidate?.can_engage == true) {
                    reviews.add(DefaultFeedItem("REVIEW_PLACEHOLDER", ReviewAdapter.ReviewViewType.REVIEW_PLACEHOLDER,
                            LocationReviewCardView.LocationReviewData(
                                    locationId, locationData.locationName(),
                                    user.userFragment.id, user.userFragment.name ?: "", getProfilePhoto(user), "::NoStatTarget::"
                            )
                    ))
                }
            } else {
                reviews.add(DefaultFeedItem(
                        "REVIEW_PLACEHOLDER", ReviewAdapter.ReviewViewType.REVIEW_PLACEHOLDER,
                        LocationReviewCardView.LocationReviewData(
                                locationId, locationData.locationName(),
                                null, null, null, "::NoStatTarget::"
                        )
                ))
            }
        }

        // Drops reviews written by the current user, since that review already sits in the first
        // slot. When signed out, each creator id is compared with null, so no review is dropped.
        val otherReviews = locationData.reviews.range.data
                .filter { it.reviewLocationFragment.creator.userOnAccountShortWithProfilePhotoFragment.userOnAccountShortFragment.id != currentUserProvider.getCurrentUser()?.userFragment?.id }
        // Caps the list at three: 5 other reviews keep the first 3, 2 keep both, and 0 gives an
        // empty subList(0, 0).
        otherReviews.subList(0, min(3, otherReviews.size))
                .forEach {
                    reviews.add(it.reviewLocationFragment.toReviewItem(locationData))
                }

        // Always added last, so the finished list holds between 1 and 5 items.
        reviews.add(DefaultFeedItem(
                "SEE_ALL", ReviewAdapter.ReviewViewType.SEE_ALL,
                LocationSummaryView.LocationSummaryData(locationId)
        ))

        return reviews
    }

    /**
     * Uses the review's own id as the item id. A null name or content becomes an empty string, and
     * a photo is built only when both profile and photo exist, always from the sizeS variant.
     */
    private fun LocationReviewFragment.toReviewItem(locationData: LocationWithReviewsFragment): FeedItem {
        return DefaultFeedItem(
                id,
                ReviewAdapter.ReviewViewType.REVIEW,
                ReviewItemView.Data(
                        locationId = locationData.locationId(),
                        accountId = this.creator.userOnAccountShortWithProfilePhotoFragment.userOnAccountShortFragment.id,
                        accountName = this.creator.userOnAccountShortWithProfilePhotoFragment.userOnAccountShortFragment.name ?: "",
                        accountPhoto = this.creator.userOnAccountShortWithProfilePhotoFragment.profile?.photo?.let {
                            PhotoInfo(it.id, Uri.parse(it.sizeS.photoFragment.src),
                                    it.pixelate, it.sizeS.photoFragment.width,
                                    it.sizeS.photoFragment.height)
                        },
                        content = content ?: "",
                        updatedTime = created_time,
                        rating = rating.toDouble(),
                        accountVerifiedTime = creator.userOnAccountShortWithProfilePhotoFragment.userOnAccountShortFragment.verified_time,
                        statTarget = stat_target
                ))
    }

    override fun getStatCollector(): SinkManager = sinkManager

    /** The row has one page: its reviews come with the location, through [loadReviews]. */
    override fun fetchNextPage() {
    }
}
