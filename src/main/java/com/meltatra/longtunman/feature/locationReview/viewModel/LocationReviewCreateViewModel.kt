/*
 * Drives a screen for writing or editing a review of a location. loadLocation fetches the location
 * and any existing review, combines it with the signed-in user's profile, and publishes the result
 * in reviewData; the update methods then edit that state, and submitReview reads it to save. When
 * the review has a photo, the photo is uploaded first and its id is passed to the save call. Load
 * errors go to locationValidation, while submit outcomes go to submitValidation as SubmitStatus
 * values.
 */
package com.meltatra.longtunman.feature.locationReview.viewModel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.manager.PhotosUploader
import f3.ApiClient
import f3.mapResponse
import app.article.preview.toPhotoInfo
import jw.LocationReviewRepository
import jw.ReviewLocationSave
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.error.ErrorInfo
import app.auth.flow.UploadStatus
import validation.ValidationState
import validation.toValidationState
import java.util.Calendar

class LocationReviewCreateViewModel(
    private val locationReviewRepositoryImpl: LocationReviewRepository,
    private val reviewLocationSaveImpl: ReviewLocationSave,
    private val photosUploader: PhotosUploader,
    private val currentUserProvider: CurrentUserProvider,
) : ViewModel() {
    /**
     * Set only when loading fails, or when a submit starts before any data has loaded; null means
     * no error is pending.
     */
    private val _locationValidation = MutableStateFlow<ValidationState?>(null)
    val locationValidation: StateFlow<ValidationState?> = _locationValidation.asStateFlow()
    /**
     * Holds the latest submit outcome converted from a SubmitStatus; null until the first submit
     * attempt reaches a result.
     */
    private val _submitValidation = MutableStateFlow<ValidationState?>(null)
    val submitValidation: StateFlow<ValidationState?> = _submitValidation.asStateFlow()
    /**
     * Null until loadLocation succeeds, and every update method leaves a null value as null, so
     * loading must finish before edits or submits take effect.
     */
    private val _reviewData = MutableStateFlow<Data?>(null)
    val reviewData: StateFlow<Data?> = _reviewData.asStateFlow()

    fun loadLocation(locationId: String) {
        viewModelScope.launch {
            // Retrieve location info
            val result = locationReviewRepositoryImpl.getLocation(locationId)
            when (result) {
                is ApiClient.Response.Failure -> {
                    _locationValidation.emit(result.errorInfo.toValidationState())
                }

                is ApiClient.Response.Success -> {
                    // A null review fragment means no earlier review exists, so every field below
                    // falls back to its default.
                    val location = result.data.data?.location?.review?.reviewFragment
                    val profilePhotoInfo =
                        currentUserProvider.currentUser?.profilePhoto?.photoFragment?.photo?.let { info ->
                            PhotoInfo(
                                photoId = info.id,
                                photoUri = Uri.parse(info.image.imageFragment.url),
                                format = info.format,
                                width = info.image.imageFragment.width,
                                height = info.image.imageFragment.height,
                            )
                        }
                    // Without an earlier review, the timestamp becomes the current time, and the
                    // name falls back to an empty string when no user is signed in.
                    val profile = Profile(
                        photoInfo = profilePhotoInfo,
                        userId = currentUserProvider.userId,
                        name = currentUserProvider.currentUser?.name ?: "",
                        timeStamp = location?.timestamp ?: Calendar.getInstance(),
                    )
                    val photoInfo = location?.toPhotoInfo()
                    _reviewData.emit(
                        value = Data(
                            locationId = locationId,
                            reviewId = location?.id,
                            profile = profile,
                            photoInfo = photoInfo,
                            rating = location?.rating ?: 0
                        ).apply {
                            // Description lives in the class body, so it is assigned after
                            // construction rather than passed as an argument.
                            description = location?.description
                        }
                    )
                }
            }
        }
    }

    fun submitReview() {
        viewModelScope.launch {
            // Reads a snapshot, so edits made after this point are not part of this submit.
            val data = _reviewData.value
            if (data == null) {
                _locationValidation.emit(
                    value = ErrorInfo(
                        code = "Location not found",
                        isFromNetwork = true
                    ).toValidationState()
                )
                return@launch
            }

            val txId: String? = data.reviewId
            val locId: String = data.locationId
            // Blank or whitespace-only text is sent as null, so for example "  " clears the
            // description.
            val desc: String? = data.description.takeIf { !it.isNullOrBlank() }
            val photoInfo: PhotoInfo? = data.photoInfo
            val rating = data.rating

            // For example, a review loaded without a rating still holds 0, so it stops here with
            // RequireRating and nothing is uploaded or saved.
            if (rating < 1) {
                _submitValidation.emit(value = SubmitStatus.RequireRating.toValidationState())
                return@launch
            }

            val uploaderGroup = photosUploader.createUploadGroup()
            var response: ApiClient.Response<*>? = null

            if (photoInfo != null) {
                // A photo without an id has not been uploaded yet, so it is marked LOADING; a
                // photo that already has an id is marked COMPLETE.
                val uploadStatus = if (photoInfo.photoId == null) UploadStatus.LOADING else UploadStatus.COMPLETE
                // The save runs inside mapResponse, so it uses the photo id returned by the
                // upload.
                response = photosUploader.upload(
                    photoUploadData = PhotosUploader.PhotoUploadData(
                        photo = photoInfo,
                        uploadStatus = uploadStatus,
                    ),
                    uploaderGroup = uploaderGroup,
                    description = null,
                ).mapResponse { photoData ->
                    reviewLocationSaveImpl.save(
                        reviewId = txId,
                        description = desc,
                        locationId = locId,
                        photoId = photoData.photo.photoId,
                        rating = rating,
                    )
                }
            }

            // Without a photo, or when the photo step yields no result, save the review directly
            response = response ?: reviewLocationSaveImpl.save(
                reviewId = txId,
                description = desc,
                locationId = locId,
                photoId = null,
                rating = rating,
            )

            when (response) {
                is ApiClient.Response.Failure -> {
                    // Both outcomes go to submitValidation; a failure carries the error info from
                    // either the upload or the save.
                    _submitValidation.emit(value = SubmitStatus.Failed(response.errorInfo).toValidationState())
                }

                is ApiClient.Response.Success -> {
                    _submitValidation.emit(value = SubmitStatus.Successfully.toValidationState())
                }
            }
        }
    }

    fun updateDescription(description: String) {
        // Changes the current instance in place and does not replace it, so the StateFlow keeps
        // the same value and only later reads see the new text.
        _reviewData.update { data ->
            data?.apply { this.description = description }
        }
    }

    fun updatePhoto(value: PhotoInfo?) {
        // Builds a new Data instead of calling copy(), because copy() only carries constructor
        // properties and would drop the description.
        _reviewData.update {
            val profile = it ?: return@update null
            Data(
                locationId = it.locationId,
                reviewId = it.reviewId,
                profile = it.profile,
                photoInfo = value,
                rating = it.rating,
            ).apply {
                // Here profile is the current Data captured above, so its description is carried
                // over.
                description = profile.description
            }
        }
    }

    fun updateRating(value: Int) {
        // Rebuilds Data the same way as updatePhoto, so the description survives the rating
        // change.
        _reviewData.update {
            val data = it ?: return@update null
            Data(
                locationId = it.locationId,
                reviewId = it.reviewId,
                profile = it.profile,
                photoInfo = it.photoInfo,
                rating = value,
            ).apply {
                description = data.description
            }
        }
    }

    /**
     * Turned into a ValidationState and emitted on submitValidation.
     */
    sealed class SubmitStatus {
        data object Successfully : SubmitStatus()
        data object RequireRating : SubmitStatus()
        data class Failed(val errorInfo: ErrorInfo) : SubmitStatus()
    }

    data class Profile(
        val photoInfo: PhotoInfo?,
        val userId: String?,
        val name: String,
        val timeStamp: Calendar,
    )

    /**
     * Because description is declared outside the constructor, equals, hashCode and copy ignore
     * it.
     */
    data class Data(
        val locationId: String,
        val reviewId: String?,
        val profile: Profile,
        val photoInfo: PhotoInfo?,
        val rating: Int,
    ) {
        var description: String? = null
    }
}
