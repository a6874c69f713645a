/*
 * Starts an upload for every photo at once and reports progress as the full list, replacing each
 * photo's entry with its result as it arrives. A photo whose result is ERROR_OTHERS fails its
 * stream with a RetryException on the first two such results, and the third is kept as the result.
 */
package app.composer.blocks

import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.PhotosUploader.PhotoUploadData
import io.reactivex.rxjava3.core.Observable
import app.auth.flow.UploadStatus

class PhotoUploadRetrier(private val photosUploader: PhotosUploader) {

    fun uploadAll(photos: List<PhotoUploadData>, referenceId: String): Observable<List<PhotoUploadData>> {
        val uploads = photos.mapIndexed { index, photoUploadData ->
            uploadPhoto(
                index,
                photoUploadData,
                referenceId
            )
        }
        // every emitted result updates this one shared copy of the list
        val mutableList = photos.toMutableList()
        // Results come in whatever order the uploads finish, and every emission is the same list
        // instance with one more slot set. An empty photo list completes without emitting.
        return Observable.merge(uploads).map { pair ->
            mutableList.apply {
                set(pair.first, pair.second)
            }
        }
    }

    private fun uploadPhoto(index: Int, photoUploadData: PhotoUploadData, referenceId: String): Observable<Pair<Int, PhotoUploadData>> {
        val uploadData = UploadData(photoUploadData)
        return photosUploader.upload(
            photos = listOf(photoUploadData),
            referenceId = referenceId,
            uploadRequest = null)
            .take(1)
            .map {
                // The UploadData is created once per uploadPhoto call, so its error count carries
                // over when this same Observable is subscribed again.
                uploadWithRetry(uploadData, index, it)
            }
    }

    private fun uploadWithRetry(uploadData: UploadData, index: Int, photoUploadData: Array<PhotoUploadData>): Pair<Int, PhotoUploadData> {
        val result = photoUploadData.first()
        if(result.uploadStatus == UploadStatus.ERROR_OTHERS){
            uploadData.errorCount++
            if(uploadData.errorCount < 3){
                throw RetryException(1000)
            }
        }
        return index to result
    }

    data class UploadData(
        val uploadPhotos: PhotoUploadData,
        var errorCount: Int = 0,
    )

    class RetryException(val delayMillis: Long): Throwable()
}
