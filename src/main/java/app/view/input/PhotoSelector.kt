package app.view.input

import android.app.Activity
import android.net.Uri
import app.auth.flow.UploadStatus
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.PhotosUploader.PhotoUploadData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Uploads one photo the user picked through the activity's PhotosUploader and hands back the id
 * the server gave it.
 */
class PhotoSelector(
    private val photosUploader: PhotosUploader,
    getActivity: () -> Activity?
) {
    /**
     * Emits the photo id once the upload is complete; a failed upload ends in an error.
     */
    fun upload(uri: Uri): Observable<String> =
        photosUploader.upload(
            listOf(PhotoUploadData(PhotoInfo(null, uri, null, 0, 0), UploadStatus.LOADING)),
            photosUploader.getProviderName(),
            null
        )
            .map { it.first() }
            .filter { it.uploadStatus != UploadStatus.LOADING }
            .take(1)
            .map { it.photo.photoId ?: throw IllegalStateException("Photo upload failed: ${it.uploadStatus}") }

    fun uploadPhoto(uri: Uri): Single<String> = upload(uri).singleOrError()
}
