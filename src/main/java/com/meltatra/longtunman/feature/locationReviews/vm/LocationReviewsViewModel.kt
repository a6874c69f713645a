/*
 * Builds the review list for a single location by combining the reviews repository's results with
 * the currently loaded location, and exposes it as an eagerly started state flow. An id set
 * through setLocationId flows into a state that the reviews repository is bound to from
 * construction. loadData fetches the location header for that id, publishes it to currentLocation,
 * and then keeps it current by observing the header. Because the list ignores a null location,
 * only the initial empty list is visible until the first successful header load. destinationFor
 * maps a review id back to a review from the same two sources to build navigation.
 */
package com.meltatra.longtunman.feature.locationReviews.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.location.LocationMapper
import ak.ReviewPhotoMapper
import c4.ReviewStatus
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import f3.ApiCall.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mw.LocationReviewsAdapter.LocationItemType
import app.feed.dao.SyteVanItemContent as FeedItemData
import pi.ReviewNavigation.Destination
import pm.ListGroupModel
import pm.ListItemModel
import pw.LocationReviewsHeaderRepository
import pw.LocationReviewsRepository
import qw.CurrentUserData
import qw.LocationRatingData
import qw.ReviewData
import app.feed12.Location
import r3.Review
import rw.LocationStateProvider
import userprofile.UserPhotoMapper
import app.stat2.SinkManager
import vm.BaseViewModel
import vm.DataLoader.LoadResult
import vm.ScreenState
import vm.uiContext

class LocationReviewsViewModel(
    private val currentUserProvider: CurrentUserProvider,
    private val locationReviewsHeaderRepository: LocationReviewsHeaderRepository,
    private val locationReviewsRepository: LocationReviewsRepository,
    sinkManager: SinkManager,
) : BaseViewModel<FeedItemData>(locationReviewsRepository, sinkManager), LocationStateProvider {

    abstract class Content : ScreenState()

    /**
     * Starts empty; loadData and the header observer read its value at the moment they run, so
     * they use whichever id was last emitted.
     */
    private val locationIdState = MutableStateFlow("")
    /**
     * Stays null until loadData succeeds, and stateFlow filters out nulls, so no list is built
     * before then.
     */
    override val currentLocation = MutableStateFlow<Location?>(null)
    /**
     * Holds the single running header observation, which is replaced on every successful load.
     */
    private var headerJob: Job? = null

    /**
     * Recomputed whenever either the repository results or the location changes; the result is
     * always one reviews group, optionally followed by an empty-state item.
     */
    override val stateFlow: StateFlow<List<FeedItemData>> =
        combine(locationReviewsRepository.results(), currentLocation.filterNotNull()) { categoryResult, location ->
            val list = mutableListOf<FeedItemData>()
            // Order inside the group: the rating summary first, then the user's own review or
            // placeholder (if any), then everyone else's published reviews.
            val reviews = mutableListOf<FeedItemData>().also { reviews ->
                reviews += ListItemModel(
                    "ID_RATING_MEAN",
                    LocationItemType.LOCATION_RATING_MEAN,
                    LocationRatingData.Rating(
                        mean = LocationMapper.ratingMean(location),
                        count = LocationMapper.ratingCount(location),
                    ),
                )
                // The user's own review leads the list once published; otherwise the current-user placeholder does
                location.userReview?.let { userReview ->
                    if (userReview.review.status == ReviewStatus.published) {
                        reviews.add(reviewItemOf(userReview.review))
                    } else {
                        // An unpublished own review is never shown; the placeholder takes its
                        // slot, or nothing does when currentUserItem returns null.
                        currentUserItem(location)?.let { reviews.add(it) }
                    }
                } ?: currentUserItem(location)?.let { reviews.add(it) }
                // Skips the user's own review id so it cannot appear twice. For example, items [A
                // own published, B published, C pending] add only B here, since A was already
                // placed above.
                reviews += categoryResult.items
                    .filter { it.id != location.userReview?.review?.id && it.status == ReviewStatus.published }
                    .map {
                        reviewItemOf(it)
                    }
            }
            list.add(
                ListGroupModel(
                    "GROUP_ID_REVIEWS",
                    reviews,
                ),
            )
            // Checks only the repository items, not location.userReview, so a published own review
            // held solely on the location still gets the empty item appended.
            val hasPublishedReview = categoryResult.items.any { it.status == ReviewStatus.published }
            if (!hasPublishedReview) {
                val emptyText = ListItemModel(
                    "ID_EMPTY",
                    LocationItemType.LOCATION_EMPTY,
                    EmptyUITemplateView.EmptyTemplateConfig(
                        R.drawable.img_100_solid_no_comment,
                        R.string.location_review__empty,
                        null,
                        null,
                    ),
                )
                list.add(emptyText)
            }
            list
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Bound once at construction, so the repository follows every later id emitted by
        // setLocationId.
        locationReviewsRepository.bindLocationId(locationIdState)
    }

    fun setLocationId(locationId: String) {
        // MutableStateFlow drops an emission equal to its current value, so setting the same id
        // again triggers nothing downstream.
        viewModelScope.launch { locationIdState.emit(locationId) }
    }

    private fun reviewItemOf(review: Review): FeedItemData {
        val profile = review.reviewer.user.profile
        val avatarInfo = review.reviewer.user.avatarInfo
        val avatar = avatarInfo?.avatar
        // The avatar photo is built only when both the avatar info and its avatar exist; otherwise
        // the item has no avatar.
        val photoInfo = if (avatarInfo == null || avatar == null) {
            null
        } else with(avatar.photo.photoFragment) {
            PhotoInfo(
                caption = avatar.caption,
                uri = Uri.parse(url),
                credit = avatar.credit,
                width = width,
                height = height,
            )
        }
        return ListItemModel(
            id = review.id,
            type = LocationItemType.LOCATION_REVIEW,
            ReviewData.Item(
                id = review.id,
                userId = profile.id,
                userType = AuthorType.USER,
                name = profile.name.orEmpty(),
                text = review.text.orEmpty(),
                avatar = photoInfo,
                date = review.createdAt,
                rating = review.rating,
                photo = ReviewPhotoMapper.photoInfo(review),
                hasEditApprovals = review.flags.let {
                    // True when any one of the three flags is set; missing flags count as false.
                    it?.isThankYou == true || it?.isEditorsPick == true || it?.isExpertReview == true
                },
                joinedAt = profile.joinedAt,
                thumbnail = review.thumbnail,
            ),
        )
    }

    /**
     * A signed-in user gets a filled placeholder only if the location's review permission allows
     * reviewing, otherwise null; a signed-out user always gets a placeholder with the user fields
     * left null.
     */
    private fun currentUserItem(location: Location): FeedItemData? {
        val user = currentUserProvider.currentUser()
        return if (user != null) {
            val permission = LocationMapper.reviewPermission(location)
            if (permission?.canReview == true) {
                ListItemModel(
                    "ID_CURRENT_USER",
                    LocationItemType.LOCATION_CURRENT_USER_PLACEHOLDER,
                    CurrentUserData.Placeholder(
                        LocationMapper.locationId(location),
                        LocationMapper.locationName(location),
                        user.id,
                        AuthorType.USER,
                        user.name,
                        UserPhotoMapper.photoInfo(user),
                        LocationMapper.locationCover(location),
                    ),
                )
            } else {
                null
            }
        } else {
            ListItemModel(
                "ID_CURRENT_USER",
                LocationItemType.LOCATION_CURRENT_USER_PLACEHOLDER,
                CurrentUserData.Placeholder(
                    LocationMapper.locationId(location),
                    LocationMapper.locationName(location),
                    null,
                    null,
                    null,
                    null,
                    LocationMapper.locationCover(location),
                ),
            )
        }
    }

    override suspend fun loadData(isFirstTime: Boolean): LoadResult {
        // Fetches using the id value at this moment, which is why an id must already have been
        // set.
        when (val location = locationReviewsHeaderRepository.fetchHeader(locationIdState.value)) {
            is Result.Failure -> {
                handleError(location.error)
                // The error goes to handleError and is also returned, so the base loader sees the
                // failure.
                return LoadResult.Failure(location.error)
            }
            is Result.Success -> {
                currentLocation.emit(location.data)
                // Cancels the previous observer before starting a new one, so repeated loads never
                // stack collectors that all write currentLocation.
                headerJob?.cancel()
                headerJob = viewModelScope.launch(uiContext()) {
                    locationReviewsHeaderRepository.observeHeader(locationIdState.value).collect {
                        // Null header emissions are ignored, keeping the last known location in
                        // place.
                        it?.let {
                            currentLocation.emit(it)
                        }
                    }
                }
            }
        }
        // Success returns Idle because the list content arrives through the flows rather than
        // through this result.
        return LoadResult.Idle
    }

    /**
     * Requires a loaded location and a review id that matches either the user's own review or a
     * repository item; otherwise the non-null assertions throw.
     */
    override fun destinationFor(reviewId: String): Destination =
        currentLocation.value!!.run {
            val review =
                userReview?.review?.takeIf { it.id == reviewId }
                    ?: locationReviewsRepository.results().value.items.firstOrNull { it.id == reviewId }!!
            Destination(
                with(review) {
                    Destination.Review(
                        reviewId = id,
                        hasEditorsPick = flags?.isEditorsPick == true,
                        hasExpertReview = flags?.isExpertReview == true,
                        isThankYou = flags?.isThankYou == true,
                        thumbnail = thumbnail,
                    )
                },
                Destination.User(
                    locationId = LocationMapper.locationId(this),
                    locationName = LocationMapper.locationName(this),
                ),
            )
        }
}
