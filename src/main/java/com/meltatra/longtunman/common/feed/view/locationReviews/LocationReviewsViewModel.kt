package com.meltatra.longtunman.common.feed.view.locationReviews

import android.net.Uri
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import app.feed12.LocationWithReviewsFragment
import app.feed12.LocationReviewFragment
import app.feed.dao.FeedItem
import un.DefaultFeedItem
import app.stat2.SinkManager
import app.analytics2.LocationRepository
import gl.getLocationId
import gl.getLocationInfo
import gl.getReviewState
import gl.resolveLocationId
import app.article.mapper.getProfilePhoto
import kotlin.math.min

class LocationReviewsViewModel(
        private val locationManager: LocationRepository,
        private val currentUserProvider: CurrentUserProvider,
        private val sinkManager: SinkManager
) : HorizontalListViewModel() {
    private val reviewItems = mutableListOf<FeedItem>()
    private var loading = false
    private var hasMore = false
    private var loaded = false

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

    override fun observeGlobalLayout() {
        // do nothing
    }

    /**
     * The returned subscription handle is the only way to cancel this load. Errors are swallowed,
     * so the list keeps its previous items.
     */
    fun loadReviews(locationId: String): ii0.b_2 =
            locationManager.getLocationWithReviews(locationId)
                    .subscribeOn(aj0.a_2.b())
                    .observeOn(hi0.a_2.a())
                    .subscribe(this::handleLoaded) { }

    private fun handleLoaded(locationData: LocationWithReviewsFragment) {
        applyReviews(locationData)
    }

    private fun applyReviews(locationData: LocationWithReviewsFragment) {
        // The list is rebuilt wholesale on every load. toList publishes a copy, so a later clear
        // cannot alter what was emitted.
        reviewItems.clear()
        reviewItems.addAll(buildItems(locationData))
        mutableItems.setValue(reviewItems.toList())
    }

    private fun buildItems(locationData: LocationWithReviewsFragment): List<FeedItem> {
        val locationId = getLocationId(locationData)

        val reviews = mutableListOf<FeedItem>()

        // Order is fixed: the user's own review or a placeholder first, then up to three other
        // reviews, with SEE_ALL always last.
        val current = locationData.myReview()
        if (current != null) {
            reviews.add(current.locationReviewFragment().toReviewItem(locationData))
        } else {
            // When signed in, a placeholder is added only if the review state allows reviewing.
            // Otherwise nothing leads the list.
            val user = currentUserProvider.getCurrentUser()
            if (user != null) {
                val candidate = getReviewState(locationData)
                if (candidate?.canReview() == true) {
                    // The branches are exclusive, so at most one item carries the fixed id
                    // "REVIEW_PLACEHOLDER".
                    reviews.add(DefaultFeedItem("REVIEW_PLACEHOLDER", LocationReviewAdapter.ViewType.REVIEW_PLACEHOLDER,
                            ReviewPlaceholderView.Data(
                                    locationId, getLocationInfo(locationData),
                                    user.getId(), user.getName() ?: "", getProfilePhoto(user), "::NoStatTarget::"
                            )
                    ))
                }
            } else {
                // When signed out, the placeholder is always added, with null account id, name and
                // photo.
                reviews.add(DefaultFeedItem(
                        "REVIEW_PLACEHOLDER", LocationReviewAdapter.ViewType.REVIEW_PLACEHOLDER,
                        ReviewPlaceholderView.Data(
                                locationId, getLocationInfo(locationData),
                                null, null, null, "::NoStatTarget::"
                        )
                ))
            }
        }

        // Reviews by the current user are dropped here, so their own review is not shown twice.
        val otherReviews = locationData.reviews().page().items()
                .filter { it.locationReviewFragment().author().userOnAccountShortWithProfilePhotoFragment().account().getId() != currentUserProvider.getCurrentUser()?.getId() }
        // min guards against short lists. Five others show the first three, two show both, and
        // none shows nothing.
        otherReviews.subList(0, min(3, otherReviews.size))
                .forEach {
                    reviews.add(it.locationReviewFragment().toReviewItem(locationData))
                }

        reviews.add(DefaultFeedItem(
                "SEE_ALL", LocationReviewAdapter.ViewType.SEE_ALL,
                ReviewSeeAllView.SeeAllData(locationId)
        ))

        return reviews
    }

    private fun LocationReviewFragment.toReviewItem(locationData: LocationWithReviewsFragment): FeedItem {
        return DefaultFeedItem(
                getId(),
                LocationReviewAdapter.ViewType.REVIEW,
                ReviewItemView.Data(
                        locationId = resolveLocationId(locationData.location()),
                        accountId = this.author().userOnAccountShortWithProfilePhotoFragment().account().getId(),
                        accountName = this.author().userOnAccountShortWithProfilePhotoFragment().account().getName() ?: "",
                        accountPhoto = this.author().userOnAccountShortWithProfilePhotoFragment().profilePhoto()?.photo()?.let {
                            // A PhotoInfo is built only when the author has a profile photo.
                            // Otherwise accountPhoto is null.
                            PhotoInfo(it.id(), Uri.parse(it.fragments().photoFragment().url()),
                                    it.backgroundColorCode(), it.fragments().photoFragment().width(),
                                    it.fragments().photoFragment().height())
                        },
                        content = content() ?: "",
                        updatedTime = updatedTime(),
                        rating = rating(),
                        accountVerifiedTime = author().userOnAccountShortWithProfilePhotoFragment().account().verifiedTime(),
                        statTarget = statTarget()
                ))
    }

    override fun getCollectStatListener(): SinkManager = sinkManager
}
