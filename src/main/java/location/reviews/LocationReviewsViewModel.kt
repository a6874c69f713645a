/*
 * Builds the rows of a location's reviews screen by combining the review pager's state with the
 * latest location fetched from the header source. setLocationId fills the id flow that init hands
 * to the pager, and prepareLoader reads that id to fetch the location. On success, prepareLoader
 * publishes the location into locationState and starts an observer that keeps it current; each
 * load cancels the observer started by the one before. The combined flow emits one group of rows:
 * a rating summary, then the user's own review or a rating placeholder, then other published
 * reviews. An empty-state row follows when the loaded page has no published review. findReview
 * resolves a review id into the data the review menu needs.
 */
package location.reviews

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.Repository as ListLoader
import app.base.RepositoryViewModel
import app.extensions.auth
import app.extensions.locationId
import app.extensions.locationName
import app.extensions.ratingCount
import app.extensions.ratingMean
import app.extensions.statTarget
import app.extensions.reviewPhotoInfo
import app.feed.dao.FeedItem
import app.feed.dao.SyteVanItemContent
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.feed12.LocationWithReviewsFragment
import app.feed12.ReviewLocationFragment
import app.graphql4.GraphqlClient
import app.menu.LocationReviewMenu
import app.photos.LocationPhotoPager
import app.photos.PhotoRemoteSource
import app.schema.ReviewLocationStatus
import app.stat2.SinkManager
import app.user.getBannerPhoto
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.ui.ProfileStarView
import location.ui.RatingSummaryView
import location.ui.ReviewItemView
import ui.location.LocationAdapter

/**
 * The header source supplies the location itself, while the pager is also passed to the base class
 * as its list loader.
 */
class LocationReviewsViewModel(
    private val currentUserProvider: CurrentUserProvider,
    private val locationReviewsHeaderRepository: PhotoRemoteSource,
    private val locationReviewsRepository: LocationPhotoPager,
    sinkManager: SinkManager
) : RepositoryViewModel(locationReviewsRepository, sinkManager), LocationReviewsContract {
    /**
     * prepareLoader and the observer read this value at call time, so setLocationId has to have
     * run before a load.
     */
    private val locationIdState = MutableStateFlow<String>("")
    /**
     * Stays null until the first successful fetch; filterNotNull below holds the list back until
     * then, so the screen sees only the empty initial list.
     */
    private val locationState = MutableStateFlow<LocationWithReviewsFragment?>(null)
    /**
     * Recomputed on every pager state or location emission; started eagerly in viewModelScope, so
     * it runs for the ViewModel's whole life, not just while collected.
     */
    private val reviewsFlow: StateFlow<List<SyteVanItemContent>> = combine(
        locationReviewsRepository.state,
        locationState.filterNotNull()
    ) { state, location ->
        val composerItems = mutableListOf<SyteVanItemContent>()
        // Every row except the empty-state row goes into this list, which is wrapped as a single
        // group at the end.
        val reviewComposerItems = mutableListOf<FeedItem>()
        reviewComposerItems.add(
            ComposerItem(
                ID_RATING_MEAN,
                LocationAdapter.ViewType.LOCATION_RATING_MEAN,
                RatingSummaryView.SummaryData(location.ratingMean(), location.ratingCount())
            )
        )

        // The current user's published review comes first; otherwise the placeholder for rating is shown
        var handled = false
        val myReview = location.review?.reviewLocationFragment
        // An unpublished own review is never shown; the placeholder takes its place, or nothing if
        // createCurrentUserItem returns null.
        if (myReview != null) {
            if (myReview.status == ReviewLocationStatus.published) {
                reviewComposerItems.add(myReview.toReviewItem())
                handled = true
            } else {
                val placeholderItem = location.createCurrentUserItem()
                if (placeholderItem != null) {
                    reviewComposerItems.add(placeholderItem)
                    handled = true
                }
            }
        }
        // Reached when the location carries no review of the user's, or when the placeholder for
        // an unpublished one came back null.
        if (!handled) {
            location.createCurrentUserItem()?.also { reviewComposerItems.add(it) }
        }

        // Drops the user's own review by id so it is not listed twice, and drops unpublished ones.
        // Example: page r1 (own, published), r2 (published), r3 (draft) appends only r2.
        reviewComposerItems.addAll(
            state.items.filterIsInstance<ReviewLocationFragment>().filter { it.id != location.review?.reviewLocationFragment?.id && it.status == ReviewLocationStatus.published }
                .map { it.toReviewItem() }
        )

        composerItems.add(HiddenGroup(GROUP_ID_REVIEWS, reviewComposerItems))

        // Checks the loaded page, not the group built above: with an empty page but a published
        // own review on the location, the own review and the empty row both appear.
        if (state.items.filterIsInstance<ReviewLocationFragment>().none { it.status == ReviewLocationStatus.published }) composerItems.add(
            ComposerItem(
                ID_EMPTY,
                LocationAdapter.ViewType.LOCATION_EMPTY,
                EmptyUITemplateView.EmptyUIData(
                    R.drawable.empty_location_review,
                    R.string.location_review__empty,
                    null,
                    null
                )
            )
        )

        composerItems
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    init {
        // Passes the flow itself rather than its current value, so the pager can follow later id
        // changes.
        locationReviewsRepository.locationId = locationIdState
    }

    /**
     * Missing name or content become empty strings, and the author photo uses the size S variant.
     * canOption is true if any of edit, delete or feedback is allowed, and false when auth is
     * null.
     */
    private fun ReviewLocationFragment.toReviewItem(): FeedItem {
        val fragment = creator.userOnAccountShortWithProfilePhotoFragment
        val user = fragment.userOnAccountShortFragment
        val id = id
        val name = user.name ?: ""
        val profile = fragment.profile
        val photoInfo = profile?.photo?.let {
            val sizeS = it.sizeS.photoFragment
            PhotoInfo(it.id, Uri.parse(sizeS.src), it.pixelate, sizeS.width, sizeS.height)
        }
        val updatedTime = created_time
        val rating = rating
        val contentPhoto = reviewPhotoInfo()
        val canOption =
            auth?.let { it.can_edit || it.can_delete || it.can_feedback } ?: false
        val accountVerifiedTime = user.verified_time
        val statTarget = this.stat_target

        return ComposerItem(
            id,
            LocationAdapter.ViewType.LOCATION_REVIEW,
            ReviewItemView.ReviewData(
                id, user.id, AuthorType.USER, name, this.content ?: "", photoInfo, updatedTime, rating.toDouble(), contentPhoto, canOption,
                accountVerifiedTime, statTarget
            )
        )
    }

    /**
     * No signed-in user gives a placeholder with null user fields. A signed-in user with
     * can_engage gets a placeholder carrying their id, name and banner photo. A signed-in user
     * without it gets null, so no row is shown.
     */
    private fun LocationWithReviewsFragment.createCurrentUserItem(): FeedItem? {
        val userFragment = currentUserProvider.getUserFragment()
        return if (userFragment != null) {
            val canEngage = auth?.can_engage == true
            if (canEngage) {
                ComposerItem(
                    ID_CURRENT_USER,
                    LocationAdapter.ViewType.LOCATION_CURRENT_USER_PLACEHOLDER,
                    ProfileStarView.ProfileStarData(
                        locationId(), locationName(), userFragment.id, AuthorType.USER, userFragment.name, userFragment.getBannerPhoto(), statTarget()
                    )
                )
            } else {
                null
            }
        } else ComposerItem(ID_CURRENT_USER, LocationAdapter.ViewType.LOCATION_CURRENT_USER_PLACEHOLDER, ProfileStarView.ProfileStarData(locationId(), locationName(), null, null, null, null, statTarget()))
    }

    override fun getItemsFlow(): StateFlow<List<SyteVanItemContent>> {
        return reviewsFlow
    }

    override fun getLocationState(): MutableStateFlow<LocationWithReviewsFragment?> = locationState

    /**
     * On failure the error goes to sendResult and is returned as Failed, leaving locationState as
     * it was. On success, observer updates that are null are ignored.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): ListLoader.LoadState {
        val location = locationReviewsHeaderRepository.fetchPhoto(locationIdState.value)
        return when (location) {
            is GraphqlClient.Result.Success -> {
                locationState.emit(location.response)
                // accessJob cancels the previous observer, so repeated loads never leave two
                // observers writing locationState.
                viewModelScope.launch(accessJob()) {
                    locationReviewsHeaderRepository.observePhoto(locationIdState.value).collect {
                        it?.also {
                            locationState.emit(it)
                        }
                    }
                }
                ListLoader.LoadState.Successfully
            }
            is GraphqlClient.Result.Failure -> {
                sendResult(location.error)
                ListLoader.LoadState.Failed(location.error)
            }
        }
    }

    /**
     * Being a state flow, setting the same id again is conflated and emits nothing new.
     */
    fun setLocationId(locationId: String) {
        viewModelScope.launch {
            locationIdState.emit(locationId)
        }
    }

    /**
     * The user's own review is checked first, then the loaded page; the !! operators throw if the
     * location is not loaded yet or the id is found in neither.
     */
    override fun findReview(reviewId: String): LocationReviewMenu.ReviewData {
        val myReview = this.locationState.value!!
        val reviewItem = (myReview.review?.reviewLocationFragment?.takeIf { it.id == reviewId } ?: locationReviewsRepository.state.value.items.filterIsInstance<ReviewLocationFragment>().find { it.id == reviewId })!!
        return LocationReviewMenu.ReviewData(
            LocationReviewMenu.ReviewData.Review(
                reviewItem.id,
                reviewItem.auth?.can_delete ?: false, reviewItem.auth?.can_feedback ?: false, reviewItem.auth?.can_edit ?: false, reviewItem.stat_target),
            LocationReviewMenu.ReviewData.LocationInfo(myReview.locationId(), myReview.locationName())
        )
    }

    /** The reviews screen's events, as its onReviewAction takes them. */
    abstract class Action : ActionEvent()

    /** The job of the location's observer: each load from the start replaces the one before. */
    private var locationJob: Job? = null

    /**
     * The new job is a child of viewModelScope's job, so clearing the ViewModel also cancels the
     * observer.
     */
    private fun accessJob(): Job =
        Job(viewModelScope.coroutineContext[Job]).also { job -> locationJob?.cancel(); locationJob = job }

    /**
     * Fixed ids for the rows that occur at most once, keeping them apart from review ids in the
     * list.
     */
    companion object {
        private const val ID_CURRENT_USER = "ID_CURRENT_USER"
        private const val ID_RATING_MEAN = "ID_RATING_MEAN"
        private const val ID_EMPTY = "ID_EMPTY"
        private const val GROUP_ID_REVIEWS = "GROUP_ID_REVIEWS"
    }

    abstract class LocationReviewsViewModelBase : ActionEvent()
}
