/*
 * Uploads photos in three steps per photo: an upload-prepare mutation returns a key and a URL, the
 * image file is sent to that URL, and a photo-save mutation with the key returns the stored photo.
 * Before those steps, a photo with a target aspect ratio is center-cropped into a temporary cache
 * file, which the upload chain then deletes. Two paths share this flow. The suspend functions
 * handle photos one after another and turn failures into Result values and statuses.
 * PhotoUploadObservable runs up to three uploads at once and emits a snapshot of every photo each
 * time one finishes. Photos that already have a server id pass through unchanged unless their
 * status is LOADING or ERROR_OTHERS.
 */
package com.meltatra.longtunman.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.AsyncTask
import android.os.Parcelable
import android.util.Size
import com.branotix.core.error.BditCoreError
import com.branotix.core.fileUpload.FileUploadUtil
import com.branotix.core.fileUpload.FileUploadUtil.UploadFatalErrorException
import com.branotix.util.photo.PhotoInfo
import com.squareup.moshi.JsonClass
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.CropParameters
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.model.ImageState
import com.yalantis.ucrop.task.BitmapCropTask
import com.yalantis.ucrop.util.BitmapLoadUtils
import app.gallery.crop.aspectRatio
import app.gallery.crop.divideByAspectRatio
import app.gallery.crop.multiplyByAspectRatio
import app.error.ErrorMapper
import app.error.ImageNotFoundError
import app.graphql3.PhotoSaveMutation
import app.graphql3.UploadPrepareMutation
import app.graphql3.deleteRecursively
import app.injection2.application
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.nio.file.Paths
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.parcelize.Parcelize
import app.business.data.ImageSizes
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.AuthorizationData
import app.graphql4.GraphqlClient.Result
import network.flatMap
import network.map
import network.mapError
import app.auth.flow.FatalErrorCodes
import app.auth.flow.UploadStatus

/**
 * Holds the file uploader, the size provider for the save mutation and the GraphQL client. The
 * suspend path uses them directly and hands them to each PhotoUploadObservable.
 */
class PhotosUploader(
  private val fileUploadUtil: FileUploadUtil,
  private val photoSizeUtil: ImageSizes,
  private val apolloClient: GraphqlClient
) : UploadManager {

  // UploadManager is Java with a raw List, so each element is cast back to the type it holds.
  override fun upload(
    photos: List<*>,
    referenceId: String,
    uploadRequest: AuthorizationData?
  ): Observable<Array<PhotoUploadData>> {
    // An element that is not a PhotoUploadData makes the cast throw ClassCastException here,
    // before the observable is built. The observable itself starts no work until it is subscribed.
    return PhotoUploadObservable(photos.map { it as PhotoUploadData }.toTypedArray(), referenceId, uploadRequest, fileUploadUtil, photoSizeUtil, apolloClient)
  }

  override fun getProviderName(): String {
    // Each call appends a new random UUID, so the name differs from one call to the next.
    return "album_${UUID.randomUUID()}"
  }

  suspend fun uploadPhoto(
    photoUploadData: PhotoUploadData,
    referenceId: String,
    uploadRequest: AuthorizationData?
  ): Result<PhotoUploadData> {
    // A single photo is sent as index 0 of a total of 1, and those numbers go on to
    // fileUploadUtil. A failure comes back as Result.Failure rather than as a changed status.
    return uploadPhotoSuspend(photoUploadData, referenceId, 0, 1, uploadRequest)
  }

  suspend fun uploadPhotosSuspend(
    photos: List<PhotoUploadData>,
    referenceId: String,
    uploadRequest: AuthorizationData?
  ): List<PhotoUploadData> {
    // Photos upload one at a time in list order, because each suspend call finishes before
    // mapIndexed moves on. The result has the same size and order as the input, and a failed photo
    // does not stop the rest; its failure becomes a status on a copy.
    return photos.mapIndexed { index, photoUploadData ->
      when (val uploadResult = uploadPhotoSuspend(photoUploadData, referenceId, index, photos.size, uploadRequest)) {
        is Result.Success -> uploadResult.response
        is Result.Failure -> {
          // The copy keeps the photo's data and crop info, so a later pass can upload it again. A
          // photo without a server id is always retried; one with an id is retried only when its
          // status is LOADING or ERROR_OTHERS.
          photoUploadData.copy(uploadStatus = when {
            // completePhotoUploadSuspend wraps errors with a known fatal code in
            // UploadFatalErrorException, which is looked for here in the error's cause. Inside the
            // wrapper, the code invalid-photo-size gets its own status and every other code
            // becomes ERROR_FATAL.
            uploadResult.error.cause is UploadFatalErrorException ->
              if (((uploadResult.error.cause as? UploadFatalErrorException)?.originalError as? BditCoreError)?.errorCode == "invalid-photo-size") {
                UploadStatus.ERROR_INVALID_PHOTO_SIZE
              } else {
                UploadStatus.ERROR_FATAL
              }
            // A missing image also counts as fatal; any other failure becomes ERROR_OTHERS.
            uploadResult.error is ImageNotFoundError -> UploadStatus.ERROR_FATAL
            else -> UploadStatus.ERROR_OTHERS
          })
        }
      }
    }
  }

  /**
   * Without crop info, the original URI is used as it is. With crop info, the cropped photo is
   * preferred over the original, and a new file is cropped only when its ratio differs from the
   * target. Only that new file is marked for deletion, because the other URIs are not files this
   * method created.
   */
  private suspend fun cropPhoto(photoUploadData: PhotoUploadData): PhotoUploadSpec {
    val croppedInfo = photoUploadData.croppedPhotoInfo
      ?: return PhotoUploadSpec(photoUploadData.photo.photoUri, deleteAfterUpload = false)
    val photo = croppedInfo.croppedPhoto ?: croppedInfo.originalPhoto

    // Only an exact match of the two ratios skips the crop; any difference, however small, leads
    // to a decode and a crop.
    if (croppedInfo.croppedAspectRatio.aspectRatio() == photo.heightWidthRatio) {
      return PhotoUploadSpec(photo.photoUri, deleteAfterUpload = false)
    }

    // The output is a UUID-named file in the app cache, so crops running in parallel do not share
    // a file. Path.toUri gives a java.net.URI, which is then parsed into the android.net.Uri that
    // uCrop takes.
    val imageOutputUri = application.cacheDir.toPath().resolve("${UUID.randomUUID()}_temp_crop_file.jpg").toUri()
    val imageOutputUriParse = Uri.parse(imageOutputUri.toString())
    // The output URI travels with the decoded bitmap in GetBitmapResult, and the crop step reads
    // it from there as its save location.
    val bitmap = decodeBitmap(application, photo.photoUri, imageOutputUriParse)
    return PhotoUploadSpec(cropToAspectRatio(bitmap, photo, croppedInfo.croppedAspectRatio), deleteAfterUpload = true)
  }

  /**
   * Wraps uCrop's callback-based background decode in a suspend call. On success the coroutine
   * resumes with the bitmap and its URIs. On failure it throws, and the catch in
   * uploadPhotoSuspend turns that into Result.Failure. Both bitmap dimensions are capped at the
   * device's maximum bitmap size.
   */
  private suspend fun decodeBitmap(context: Context, uri: Uri, output: Uri): GetBitmapResult {
    return suspendCoroutine { continuation ->
      val maxBitmapSize = BitmapLoadUtils.calculateMaxBitmapSize(context)
      val crossinline = object : BitmapLoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap, exifInfo: ExifInfo, inputUri: Uri, outputUri: Uri?) {
          continuation.resume(GetBitmapResult(bitmap, inputUri, outputUri))
        }

        override fun onFailure(t: Exception) {
          continuation.resumeWithException(t)
        }
      }

      BitmapLoadUtils.decodeBitmapInBackground(context, uri, output, maxBitmapSize, maxBitmapSize, crossinline)
    }
  }

  /**
   * Builds a centered crop rectangle inside the full image, then runs uCrop's BitmapCropTask. The
   * coroutine resumes with the URI of the saved crop or throws the crop failure.
   */
  private suspend fun cropToAspectRatio(
    result: GetBitmapResult,
    photoInfo: PhotoInfo,
    croppedAspectRatio: Size
  ): Uri {
    return suspendCoroutine { continuation ->
      val heightWidthRatio = photoInfo.heightWidthRatio
      // If the photo is at least as tall relative to its width as the target, the full width is
      // kept and equal strips are cut from the top and bottom; otherwise the full height is kept
      // and the sides are trimmed. A null target ratio is compared as 1.0.
      val childRect =
        if (heightWidthRatio >= croppedAspectRatio.aspectRatio() ?: 1.0) {
          val cropHeight = croppedAspectRatio.multiplyByAspectRatio(photoInfo.photoW.toDouble())?.toFloat() ?: 1f
          // Centers the strip vertically. For example, a photo 2000 high with a computed crop
          // height of 1000 gives offsetY = (2000 - 1000) / 2 = 500, so the rectangle spans 500 to
          // 1500.
          val offsetY = (photoInfo.photoH.toFloat() - cropHeight) / 2f

          RectF(0f, offsetY, photoInfo.photoW.toFloat(), offsetY + cropHeight)
        } else {
          // Mirror case for a wider photo. For example, a width of 3000 and a cropWidth of 2000
          // give offsetX 500 and a rectangle from 500 to 2500.
          val cropWidth = croppedAspectRatio.divideByAspectRatio(photoInfo.photoH.toDouble())?.toFloat() ?: 1f
          val offsetX = (photoInfo.photoW.toFloat() - cropWidth) / 2f

          RectF(offsetX, 0f, offsetX + cropWidth, photoInfo.photoH.toFloat())
        }
      // The parent rectangle is the whole image in the same pixel space, and the crop rectangle is
      // read relative to it.
      val parentRect = RectF(0f, 0f, photoInfo.photoW.toFloat(), photoInfo.photoH.toFloat())
      // Scale 1 and angle 0, so the crop is cut straight from the unscaled, unrotated bitmap.
      val imageState = ImageState(childRect, parentRect, 1f, 0f)
      // Caps the saved crop at 2000 by 2000 pixels and compresses it in uCrop's default format at
      // quality 90, with no EXIF data. Input and output are given both as file paths and, on the
      // next lines, as URIs.
      val cropParameters = CropParameters(2000, 2000, UCropActivity.DEFAULT_COMPRESS_FORMAT, 90, result.imageInputUri.path, result.imageOutputUri?.path, null)
            cropParameters.contentImageOutputUri = result.imageOutputUri
            cropParameters.contentImageInputUri = result.imageInputUri
      val crossinline = object : BitmapCropCallback {
        override fun onBitmapCropped(resultUri: Uri?, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
          continuation.resume(resultUri!!)
        }

        override fun onCropFailure(t: Throwable) {
          continuation.resumeWithException(t)
        }
      }

      // The crop runs on the shared AsyncTask thread pool, off the calling thread, and reports
      // through the callback above.
      BitmapCropTask(application, result.bitmap, imageState, cropParameters, crossinline)
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
  }

  /**
   * Saves the uploaded file under the prepare key, asking for the full-bleed size. The response
   * becomes a PhotoInfo with the server id, the preferred-size source URL, and its width and
   * height.
   */
  private suspend fun completePhotoUploadSuspend(uploadRequest: AuthorizationData?, key: String): Result<PhotoInfo> {
    val mutation = PhotoSaveMutation(key, photoSizeUtil.fullBleedSize)
    return apolloClient.fetchAwait(mutation, uploadRequest)
      .mapError { error ->
        if (FatalErrorCodes.list.contains((error.cause as? BditCoreError)?.errorCode)) {
          // Applies when the cause is a BditCoreError whose code is in FatalErrorCodes.list. Such
          // errors are rewrapped so that uploadPhotosSuspend can mark the photo fatal or
          // invalid-size; all other errors pass through unchanged.
          ErrorMapper.toErrorInfo(UploadFatalErrorException(error.cause))
        } else error
      }
      .map { response ->
        response.data?.photoSave?.let {
          PhotoInfo(
            it.id,
            Uri.parse(it.preferredSize.photoFragment.src),
            it.pixelate,
            it.preferredSize.photoFragment.width,
            it.preferredSize.photoFragment.height
          )
        }
      }
  }

  /**
   * Asks the server for an upload slot. The URL is where the file bytes go, and the key names the
   * upload in the later PhotoSaveMutation.
   */
  private suspend fun preparePhotoSuspend(uploadRequest: AuthorizationData?): Result<PhotoUploadPrepareData> {
    val mutation = UploadPrepareMutation()
    return apolloClient.fetchAwait(mutation, uploadRequest)
      .map { response ->
        response.data?.upload_prepare?.let { PhotoUploadPrepareData(it.key, it.url) }
      }
  }

  private suspend fun uploadPhotoSuspend(
    photoUploadData: PhotoUploadData,
    referenceId: String,
    photoIndex: Int,
    totalPhotos: Int,
    uploadRequest: AuthorizationData?
  ): Result<PhotoUploadData> {
    // A photo that already has an id is only uploaded again while loading or after a retryable error
    if ((photoUploadData.photo.photoId != null || photoUploadData.croppedPhotoInfo?.originalPhoto?.photoId != null)
      && !(photoUploadData.uploadStatus == UploadStatus.LOADING || photoUploadData.uploadStatus == UploadStatus.ERROR_OTHERS)) {
      // An already-uploaded photo is returned as it is, as a Success, so callers keep its current
      // status.
      return Result.Success("uploadPhotoSuspendInternal", photoUploadData)
    }

    return try {
      // Cropping runs before the prepare step, so a decode or crop exception reaches the catch
      // below before any server request is made.
      val uploadSpec = cropPhoto(photoUploadData)
      // The file goes to the prepare URL, and the prepare key is what the save step stores. A
      // temporary crop file is deleted after the chain has produced its Result, whether that is a
      // Success or a Failure.
      preparePhotoSuspend(uploadRequest)
        .flatMap { prepareData ->
          fileUploadUtil.uploadPhoto(uploadSpec.photoUri, prepareData.url, referenceId, photoIndex, totalPhotos)
            .map { prepareData.key }
        }
        .flatMap { key -> completePhotoUploadSuspend(uploadRequest, key) }
        .map { info ->
          PhotoUploadData(
              info,
              UploadStatus.COMPLETE,
              photoUploadData.uploadReferenceId,
              null
          )
        }
        .also { if (uploadSpec.deleteAfterUpload) Paths.get(uploadSpec.photoUri.path!!).deleteRecursively() }
    } catch (throwable: Exception) {
      // Any Exception thrown in the steps above becomes a Failure here, so this function reports
      // errors through its Result.
      Result.Failure("uploadPhotoSuspendInternal", ErrorMapper.toErrorInfo(throwable))
    }
  }

  /**
   * Rx form of the upload flow. It keeps the list of photos being uploaded and emits a copy of the
   * whole list each time one photo finishes.
   */
  class PhotoUploadObservable(
      photos: Array<PhotoUploadData>,
      private val referenceId: String,
      private val uploadRequest: AuthorizationData?,
      private val fileUploadUtil: FileUploadUtil,
      private val photoSizeUtil: ImageSizes,
      private val apolloClient: GraphqlClient
  ) : Observable<Array<PhotoUploadData>>() {
      /**
       * Built lazily on first subscription, which happens after results below has been
       * initialized. Later subscriptions reuse the same stream object.
       */
      val resultsObservable: Observable<Array<PhotoUploadData>> by lazy {
          createUploadStream(photos)
      }
      /**
       * Shared slot list that each finished task overwrites at its own index. It starts as the
       * input photos, so slots that have not finished show their original state.
       */
      private var results = photos.toMutableList()

      override fun subscribeActual(observer: Observer<in Array<PhotoUploadData>>) {
          resultsObservable.subscribe(observer)
      }

      /**
       * Merges one Single per photo, with at most three subscribed at a time; the task count is
       * the total number of photos. With five photos, for example, the third emission carries
       * three finished slots and two slots as they were given.
       */
      private fun createUploadStream(photos: Array<PhotoUploadData>) = Observable.merge(
              photos.mapIndexed { index, photo ->
                  uploadTask(photo, referenceId, index, results.size, uploadRequest).toObservable()
              },
              3)
              .map(::updateResults)

      /**
       * Writes the task's photo into its slot and returns a new array, so arrays emitted earlier
       * do not change with later updates.
       */
      private fun updateResults(task: UploadTask): Array<PhotoUploadData> {
          results[task.index] = task.photo

          return results.toTypedArray()
      }

      private fun uploadTask(
              photo: PhotoUploadData,
              referenceId: String,
              index: Int,
              taskCount: Int,
              uploadRequest: AuthorizationData?
      ): Single<UploadTask> {
          // A photo needs an upload when neither it nor its crop original has a server id, or when
          // its status is LOADING or ERROR_OTHERS. This matches the skip check in
          // uploadPhotoSuspend.
          val photoToUpload: PhotoUploadData? = if ((photo.photo.photoId == null
                  && photo.croppedPhotoInfo?.originalPhoto?.photoId == null)
                  || photo.uploadStatus == UploadStatus.LOADING || photo.uploadStatus == UploadStatus.ERROR_OTHERS) {
              photo
          } else null

          val mustUploadPhoto = photoToUpload != null

          return if (mustUploadPhoto) {
              try {
                  // With crop info, the crop step picks the URI. deleteAfterUpload is true only
                  // when the crop produced a URI different from the source, which means a new
                  // temporary file was written.
                  val photoUri = photo.croppedPhotoInfo?.let {
                      val photoInfo = it.croppedPhoto ?: it.originalPhoto
                      cropSingle(application, it.croppedAspectRatio, photoInfo)
                              .map { croppedUri -> Pair(croppedUri, croppedUri != photoInfo.photoUri) }
                  } ?: Single.just(Pair(photo.photo.photoUri, false))

                  // onErrorReturn sits after the whole upload chain. Errors from crop, prepare,
                  // upload and save therefore become a status on this photo instead of ending the
                  // merged stream for the other photos.
                  photoUri.flatMap { (croppedUri, deleteAfterUpload) ->
                              uploadCroppedPhoto(croppedUri, deleteAfterUpload, referenceId, index, taskCount, uploadRequest, photo)
                          }.onErrorReturn { error -> toErrorTask(index, photo, error) }
              } catch (e: Exception) {
                  Single.error<UploadTask>(e)
              }
          } else Single.just(UploadTask(index, photo))
      }

      private fun cropSingle(context: Context, croppedRatio: Size, photoToCrop: PhotoInfo): Single<Uri> {
          // Same rule as in cropPhoto: an exact ratio match returns the source URI untouched.
          // Otherwise the photo is decoded and cropped into a new UUID-named cache file.
          return if (croppedRatio.aspectRatio() == photoToCrop.heightWidthRatio) Single.just(photoToCrop.photoUri) else {
              val imageOutputUri = Uri.parse(context.cacheDir.toPath().resolve("${UUID.randomUUID()}_temp_crop_file.jpg").toUri().toString())
              decodeBitmapTo(context, photoToCrop.photoUri, imageOutputUri)
                      .flatMap { result -> cropToAspectRatio(context, result, photoToCrop, croppedRatio) }
          }
      }

      /**
       * Rx form of the suspend crop. It uses the same centered rectangle, the same 2000 by 2000
       * cap and quality 90, and delivers the result through CropCallbackForwarder.
       */
      private fun cropToAspectRatio(
              context: Context,
              result: GetBitmapResult,
              photoInfo: PhotoInfo,
              croppedAspectRatio: Size
      ): Single<Uri> {
          // Single.create defers the work, so the crop task starts only when this Single is
          // subscribed inside the upload chain.
          return Single.create { emitter ->
              val heightWidthRatio = photoInfo.heightWidthRatio
              val childRect =
                  if (heightWidthRatio >= croppedAspectRatio.aspectRatio() ?: 1.0) {
                      val cropHeight = croppedAspectRatio.multiplyByAspectRatio(photoInfo.photoW.toDouble())?.toFloat() ?: 1f
                      val offsetY = (photoInfo.photoH.toFloat() - cropHeight) / 2f

                      RectF(0f, offsetY, photoInfo.photoW.toFloat(), offsetY + cropHeight)
                  } else {
                      val cropWidth = croppedAspectRatio.divideByAspectRatio(photoInfo.photoH.toDouble())?.toFloat() ?: 1f
                      val offsetX = (photoInfo.photoW.toFloat() - cropWidth) / 2f

                      RectF(offsetX, 0f, offsetX + cropWidth, photoInfo.photoH.toFloat())
                  }
              val parentRect = RectF(0f, 0f, photoInfo.photoW.toFloat(), photoInfo.photoH.toFloat())
              val imageState = ImageState(childRect, parentRect, 1f, 0f)
              val cropParameters = CropParameters(2000, 2000, UCropActivity.DEFAULT_COMPRESS_FORMAT, 90,
                      result.imageInputUri.path, result.imageOutputUri?.path, null)
              cropParameters.contentImageOutputUri = result.imageOutputUri
              cropParameters.contentImageInputUri = result.imageInputUri

              BitmapCropTask(context, result.bitmap, imageState, cropParameters, CropCallbackForwarder(emitter))
                      .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
          }
      }

      @Suppress("SameParameterValue")
      private fun decodeBitmapTo(
              context: Context,
              imageSourceUri: Uri,
              imageOutputUri: Uri
      ): Single<GetBitmapResult> {
          // Each subscription starts a new background decode, with both dimensions capped at the
          // device's maximum bitmap size.
          return Single.create { emitter ->
              val maxBitmapSize = BitmapLoadUtils.calculateMaxBitmapSize(context)
              BitmapLoadUtils.decodeBitmapInBackground(context, imageSourceUri, imageOutputUri,
                      maxBitmapSize, maxBitmapSize, LoadCallbackForwarder(emitter))
          }
      }

      /**
       * Turns uCrop's load callbacks into a single success or error on the emitter.
       */
      private class LoadCallbackForwarder(private val emitter: SingleEmitter<GetBitmapResult>) : BitmapLoadCallback {
          override fun onBitmapLoaded(
                  bitmap: Bitmap,
                  exifInfo: ExifInfo,
                  imageInputUri: Uri,
                  imageOutputUri: Uri?
          ) {
              emitter.onSuccess(GetBitmapResult(bitmap, imageInputUri, imageOutputUri))
          }

          override fun onFailure(t: Exception) = emitter.onError(t)
      }

      /**
       * Turns uCrop's crop callbacks into either the URI of the saved crop or an error.
       */
      private class CropCallbackForwarder(private val emitter: SingleEmitter<Uri>) : BitmapCropCallback {
          override fun onBitmapCropped(resultUri: Uri?, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
              emitter.onSuccess(resultUri!!)
          }

          override fun onCropFailure(t: Throwable) = emitter.onError(t)
      }

      private fun uploadCroppedPhoto(
              croppedUri: Uri,
              deleteAfterUpload: Boolean,
              referenceId: String,
              index: Int,
              taskCount: Int,
              uploadRequest: AuthorizationData?,
              uploadPhotoData: PhotoUploadData
      ): Single<UploadTask> {
        // andThen starts the save only after the file upload to the prepare URL completes, and the
        // save uses the prepare key. When deleteAfterUpload is set, the temporary crop file is
        // removed on both success and error.
        return preparePhoto(uploadRequest)
          .flatMap {
              fileUploadUtil.createUploadObservable(croppedUri, it.url, referenceId, index, taskCount)
                      .andThen(completePhotoUpload(uploadRequest, it.key, index, uploadPhotoData.uploadReferenceId))
           }
          .map { it }
          .doOnSuccess { deleteTempFile(deleteAfterUpload, croppedUri, it) }
          .doOnError { deleteTempFile(deleteAfterUpload, croppedUri, UploadTask(index, uploadPhotoData)) }
      }

      /**
       * A response without upload_prepare data fails the Single with a plain Exception, which
       * toErrorTask maps to ERROR_OTHERS.
       */
      private fun preparePhoto(uploadRequest: AuthorizationData?): Single<PhotoUploadPrepareData> {
          val mutation = UploadPrepareMutation()
          return application.apolloClient.executeMutation(mutation, uploadRequest)
              .map { response ->
                  response.data?.upload_prepare?.let { PhotoUploadPrepareData(it.key, it.url) }
                      ?: throw Exception("Photo Upload Prepare Failed")
              }
      }

      private fun completePhotoUpload(
              uploadRequest: AuthorizationData?,
              key: String,
              index: Int,
              uploadReferenceId: String?
      ): Single<UploadTask> {
          val mutation = PhotoSaveMutation(key, photoSizeUtil.fullBleedSize)
          // Errors go through toUploadError first, so known fatal codes reach toErrorTask as
          // UploadFatalErrorException. A response without photoSave throws a plain Exception and
          // ends as ERROR_OTHERS.
          return apolloClient.executeMutation(mutation, uploadRequest)
              .onErrorResumeNext { error -> toUploadError(error) }
              .map { response ->
                  response.data?.photoSave?.let {
                      val photoInfo = PhotoInfo(
                              it.id,
                              Uri.parse(it.preferredSize.photoFragment.src),
                              it.pixelate,
                              it.preferredSize.photoFragment.width,
                              it.preferredSize.photoFragment.height
                      )
                      UploadTask(index, PhotoUploadData(photoInfo, UploadStatus.COMPLETE, uploadReferenceId, null))
                  } ?: throw Exception()
              }
      }

      /**
       * Maps an error to a status. An UploadFatalErrorException with the code invalid-photo-size
       * gives ERROR_INVALID_PHOTO_SIZE, any other fatal wrapper gives ERROR_FATAL, and everything
       * else gives ERROR_OTHERS, which uploadTask uploads again on a later run.
       */
      private fun toErrorTask(index: Int, photo: PhotoUploadData, error: Throwable): UploadTask {
          val uploadStatus = if (error is UploadFatalErrorException) {
              when ((error.originalError as? BditCoreError)?.errorCode) {
                  "invalid-photo-size" ->  UploadStatus.ERROR_INVALID_PHOTO_SIZE
                  else -> UploadStatus.ERROR_FATAL
              }
          } else {
              UploadStatus.ERROR_OTHERS
          }

          return UploadTask(index, photo.copy(uploadStatus = uploadStatus))
      }

      @Suppress("BlockingMethodInNonBlockingContext")
      private fun deleteTempFile(deleteAfterUpload: Boolean, croppedUri: Uri, uploadTask: UploadTask) {
          // Only a temporary crop file created for this upload is removed.
          if (deleteAfterUpload) {
              Paths.get(croppedUri.path!!).deleteRecursively()
          }
      }

      // Errors with a known fatal code are wrapped in UploadFatalErrorException
      private fun <T : Any> toUploadError(error: Throwable): Single<T> {
          // Only the error itself is checked for a BditCoreError code here, not its cause.
          val errorToEmit = if (FatalErrorCodes.list.contains((error as? BditCoreError)?.errorCode)) {
              UploadFatalErrorException(error)
          } else error
          // Builds a Single that fails with the chosen error, so onErrorResumeNext carries on with
          // that error.
          return Single.fromObservable(Observable.error<T>(errorToEmit))
      }

      /**
       * Pairs a finished photo with its slot in results.
       */
      private data class UploadTask(
              val index: Int,
              val photo: PhotoUploadData
      )

      /**
       * Decoded bitmap together with its input and output URIs, used by the Rx crop path.
       */
      data class GetBitmapResult(
              val bitmap: Bitmap,
              val imageInputUri: Uri,
              val imageOutputUri: Uri?
      )
  }

  /**
   * Server answer to the prepare mutation: url receives the file, and key names it in the save
   * mutation.
   */
  data class PhotoUploadPrepareData(
    val key: String,
    val url: String
  )

  /**
   * The file to upload. deleteAfterUpload is true only for temporary crop files made by cropPhoto.
   */
  private data class PhotoUploadSpec(val photoUri: Uri, val deleteAfterUpload: Boolean)

  /**
   * Decoded bitmap together with its input and output URIs, used by the suspend crop path.
   */
  data class GetBitmapResult(
    val bitmap: Bitmap,
    val imageInputUri: Uri,
    val imageOutputUri: Uri?
  )

  abstract class PhotoUploadDataFactory {
    companion object {
      /**
       * Marks a photo COMPLETE with no reference id and no crop info. An upload pass then skips it
       * if the photo has a photoId.
       */
      fun createCompleted(photo: PhotoInfo): PhotoUploadData {
        return PhotoUploadData(photo, UploadStatus.COMPLETE)
      }
    }
  }

  /**
   * Upload state of one photo. Moshi reads and writes it through
   * PhotosUploader_PhotoUploadDataJsonAdapter, and Parcelize lets it be put in a Bundle or an
   * Intent.
   */
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class PhotoUploadData(
                             val photo: PhotoInfo,
                             val uploadStatus: UploadStatus,
                             val uploadReferenceId: String? = null,
                             val croppedPhotoInfo: CroppedPhotoInfo? = null
  ) : Parcelable

  /**
   * Crop request for a photo: the original, the target ratio, and an optional already-cropped
   * photo that the crop steps use in place of the original.
   */
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class CroppedPhotoInfo(
                              val originalPhoto: PhotoInfo,
                              val croppedAspectRatio: Size,
                              val croppedPhoto: PhotoInfo?
  ) : Parcelable
}
