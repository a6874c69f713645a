/*
 * Holds the draft of a location review while it is edited and submitted. loadLocation fetches the
 * stored review, pairs it with a reviewer Profile built from the current user and publishes the
 * draft on reviewDraftState. The update methods change that draft, and submitReview checks it,
 * saves it with or without a photo and reports the outcome on validationState. Call loadLocation
 * first: until it succeeds, the updates do nothing and submitReview reports an error.
 */
package app.gallery.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.flow.UploadStatus
import app.error.ErrorInfo
import app.graphql4.GraphqlClient
import graphql.runSafely
import app.paging.Resources2 as Resource
import app.paging.resourceOf as wrap
import app.photo.data.PhotoInfoRepository as LocationReviewRepositoryImpl
import app.photo.data.PhotoEditRepository as ReviewLocationSaveImpl
import app.graphql3.LocationReviewQuery
import app.article.preview.toPhotoInfo
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.manager.PhotosUploader
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LocationReviewViewModel(
    private val locationReviewRepositoryImpl: LocationReviewRepositoryImpl,
    private val reviewLocationSaveImpl: ReviewLocationSaveImpl,
    private val photosUploader: PhotosUploader,
    private val currentUserProvider: CurrentUserProvider
) : ViewModel() {

    /**
     * Only fetch failures and the missing-draft error from submitReview are emitted here; success
     * is never reported on this flow.
     */
    private val _submitState = MutableStateFlow<Resource<ErrorInfo>?>(null)
    val submitState: StateFlow<Resource<ErrorInfo>?> = _submitState.asStateFlow()

    /**
     * Receives submitReview's outcome: RequireRating, Failed or Successfully.
     */
    private val _validationState = MutableStateFlow<Resource<SubmitState>?>(null)
    val validationState: StateFlow<Resource<SubmitState>?> = _validationState.asStateFlow()

    /**
     * Stays null until a fetch succeeds.
     */
    private val reviewState = MutableStateFlow<Data?>(null)
    val reviewDraftState: StateFlow<Data?> = reviewState.asStateFlow()

    fun loadLocation(locationId: String) {
        viewModelScope.launch {
            when (val result = locationReviewRepositoryImpl.fetchPhoto(locationId)) {
                is GraphqlClient.Result.Failure -> _submitState.emit(wrap(result.error))
                is GraphqlClient.Result.Success<*> -> {
                    // The response is cast to an ApolloResponse holding LocationReviewQuery.Data,
                    // so any other type throws ClassCastException; location is null when no review
                    // exists, and the fields below fall back to defaults.
                    val location = ((result.response as app.coroutine.context.ApolloResponse<*>).data as LocationReviewQuery.Data?)?.location?.review?.reviewLocationFragment
                    // The second let also runs on a null photo, so a Profile is always built; name
                    // falls back to "" and timeStamp to the current time.
                    val reviewerProfile = currentUserProvider.getUserFragment()
                        ?.profile?.userProfileFragment?.photo
                        ?.let {
                            PhotoInfo(
                                it.id,
                                Uri.parse(it.sizeS.photoFragment.src),
                                it.pixelate,
                                it.sizeS.photoFragment.width,
                                it.sizeS.photoFragment.height
                            )
                        }
                        .let { photoInfo ->
                            Profile(
                                photoInfo = photoInfo,
                                userId = currentUserProvider.getCurrentUserId(),
                                name = currentUserProvider.getUserFragment()?.name ?: "",
                                timeStamp = location?.created_time ?: Calendar.getInstance()
                            )
                        }
                    // description is set after construction because it is a body property rather
                    // than a constructor parameter.
                    reviewState.emit(
                        Data(
                            locationId = locationId,
                            reviewId = location?.id,
                            profile = reviewerProfile,
                            photoInfo = location?.toPhotoInfo(),
                            rating = location?.rating ?: 0
                        ).apply { description = location?.content }
                    )
                }
            }
        }
    }

    fun submitReview() {
        viewModelScope.launch {
            val reviewData = reviewState.value
            if (reviewData == null) {
                _submitState.emit(wrap(ErrorInfo("Location not found")))
                return@launch
            }

            // A blank text such as "   " becomes null, so it is saved the same as no description.
            val description = reviewData.description?.let { if (it.isBlank()) null else it }
            val reviewId = reviewData.reviewId
            val locationId = reviewData.locationId
            val rating = reviewData.rating
            val photoInfo = reviewData.photoInfo

            // A rating of 0, the default when the fetched review has none, stops the submit before
            // anything is uploaded or saved.
            if (rating < 1) {
                _validationState.emit(wrap(SubmitState.RequireRating))
                return@launch
            }

            val name = photosUploader.providerName
            // Without a photo, or when the upload step yields no result, the review is saved without a photo id
            val result = photoInfo?.let { info ->
                val state = if (info.photoId == null) UploadStatus.LOADING else UploadStatus.COMPLETE
                // The save receives the photo id from the upload result rather than from the
                // draft.
                photosUploader.uploadPhoto(PhotosUploader.PhotoUploadData(info, state), name, null)
                    .runSafely { reviewLocationSaveImpl.updatePhoto(reviewId, description, locationId, it.photo.photoId, rating) }
            } ?: reviewLocationSaveImpl.updatePhoto(reviewId, description, locationId, null, rating)

            // Both paths, with or without a photo, end here.
            when (result) {
                is GraphqlClient.Result.Failure -> _validationState.emit(wrap(SubmitState.Failed(result.error)))
                is GraphqlClient.Result.Success<*> -> _validationState.emit(wrap(SubmitState.Successfully))
            }
        }
    }

    fun updateDescription(description: String) {
        // apply mutates the current instance and sets the same object back, so the StateFlow emits
        // nothing new; submitReview still reads the change through value.
        reviewState.update { it?.apply { this.description = description } }
    }

    fun updatePhoto(photoInfo: PhotoInfo?) {
        reviewState.update {
            it?.run {
                // A new Data is built instead of using copy(), and description is carried over by
                // hand because no constructor property holds it.
                Data(locationId, reviewId, profile, photoInfo, rating)
                    .also { copy -> copy.description = this.description }
            }
        }
    }

    fun updateRating(rating: Int) {
        reviewState.update {
            it?.run {
                Data(locationId, reviewId, profile, photoInfo, rating)
                    .also { copy -> copy.description = this.description }
            }
        }
    }

    /**
     * Outcomes of submitReview, emitted on validationState.
     */
    sealed class SubmitState {
        data object Successfully : SubmitState()
        data object RequireRating : SubmitState()
        data class Failed(val errorInfo: ErrorInfo) : SubmitState()
    }

    data class Data(
        val locationId: String,
        val reviewId: String?,
        val profile: Profile,
        val photoInfo: PhotoInfo?,
        val rating: Int
    ) {
        /**
         * Declared in the body, so it is left out of the generated equals, hashCode, toString and
         * copy.
         */
        var description: String? = null
    }

    data class Profile(
        val photoInfo: PhotoInfo?,
        val userId: String?,
        val name: String,
        val timeStamp: Calendar
    )
}
