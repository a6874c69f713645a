/*
 * Carries a video attachment for an article from file upload through server registration, keeping
 * one in-memory report per article id alongside a persisted record in the Room repository.
 * startUpload stores the record, gets a ref id from fileUploadManager and seeds the map. The
 * prepare, complete and progress subjects then report back by ref id, which is mapped to the
 * article through the in-memory entries. Completion starts the chain saveVideoRecord,
 * saveThumbnail and attachVideo, and resumePendingUploads restarts that chain from the stored
 * step, with non-fatal errors retried after a doubling delay. Every report change is emitted on a
 * BehaviorSubject that observeUploadProgress filters per article.
 */
package com.meltatra.longtunman.feature.service.upload

import app.analytics.AnalyticsLogger
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.graphql4.GraphqlClient
import app.composer.autosave.VideoData
import app.composer.autosave.VideoUploadStep
import app.composer.autosave.VideoUploadRepositoryHelper
import com.branotix.core.error.BditCoreError
import com.branotix.core.model.AuthorType
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator.UploadStatus
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.room.BditRoomDatabase
import app.error.ErrorMapper
import app.graphql3.ArticleAttachMutation
import app.graphql3.VideoSaveMutation
import app.graphql3.VideoSaveThumbnailMutation
import context.ContextProvider
import app.schema.ArticleAttachmentKind
import app.schema.VideoStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date
import kotlin.math.min

/**
 * Constructing an instance subscribes to the file upload manager's subjects straight away in init,
 * before any upload is in the map.
 */
class VideoUploadManager(
    private val fileUploadManager: FileUploadManager,
    private val bditRoomDataBase: BditRoomDatabase,
    private val bditApolloClient: GraphqlClient,
    private val bditUrlPaths: AppUrlBuilder,
    private val contextProvider: ContextProvider,
    private val externalAnalytics: AnalyticsLogger,
) {
    /**
     * Carries the message for failures passed straight to reportUploadError, such as a missing
     * video id or key or a file upload error; the "Unknown Error" default applies only when the
     * argument is omitted, not when null is passed.
     */
    class VideoUploadFatalErrorException(message: String? = "Unknown Error") :
        Exception(message)

    /**
     * Immutable snapshot of one article's upload as exposed to UploadCoordinator;
     * updateUploadReport replaces it through copy, which changes only uploadProgressData and
     * status, so videoState keeps the value it was built with.
     */
    data class VideoUploadReportData(
        val videoUri: String,
        val videoState: VideoUploadStep,
        override val pageId: String?,
        override val creatorId: String?,
        override val articleId: String,
        override val thumbnailUrl: String?,
        override val uploadProgressData: FileUploadManager.UploadProgressData,
        override val status: UploadCoordinator.UploadStatus,
    ) : UploadCoordinator.UploadProgressState

    /**
     * Video upload goes through the following steps:
     * 1. Upload the file with [fileUploadManager]
     * 2. Save the video with [VideoSaveMutation]
     * 3. Save the thumbnail with [VideoSaveThumbnailMutation], when there is one
     * 4. Attach the video with [ArticleAttachMutation]
     */

    private val uploads = HashMap<String, VideoUploadReportData>()
    /**
     * Receives every updated report for every article; as a BehaviorSubject it hands a new
     * subscriber the last report emitted, whatever article it belongs to.
     */
    private val uploadSubject = BehaviorSubject.create<VideoUploadReportData>()

    init {
        observeFileUploads()
    }

    /**
     * Each handler maps the event's ref id back to an article id through the in-memory map, so
     * events for uploads missing from the map are dropped; the error handlers do nothing.
     */
    private fun observeFileUploads() {
        // observe multipart prepare events
        fileUploadManager.prepareSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ info ->
                val video = findArticleIdByRefId(info.refId)
                // The looked-up value is the article id, against which the multipart upload id and
                // key are persisted.
                if (video != null) {

                    VideoUploadRepositoryHelper.setUploadTarget(
                        bditRoomDataBase.videoUploadRepository(), info.uploadId, info.key, video
                    )
                }
            }) {
            // errors are ignored here
        }

        // observe complete event
        fileUploadManager.completeSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ videoFile ->
                val videoId = findArticleIdByRefId(videoFile.refId)
                if (videoId != null) {
                    // The record is marked complete and then read back from the repository, so the
                    // save step works from the stored record rather than from the event.
                    VideoUploadRepositoryHelper.markUploadComplete(
                        bditRoomDataBase.videoUploadRepository(), videoId
                    )
                    val record = bditRoomDataBase.videoUploadRepository().findUpload(videoId)
                    if (record != null) {
                        saveVideoRecord(record, initialDelay = 1000)
                    }
                }
            }) {
            // errors are ignored here
        }

        // observe status update
        fileUploadManager.progressSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ videoFile ->
                val videoId = findArticleIdByRefId(videoFile.refId)
                if (videoId != null) {
                    // A progress event carrying an error ends the upload through
                    // reportUploadError; otherwise only progress changes, and ref id, error and
                    // status keep their current values.
                    videoFile.error?.let { error ->
                        reportUploadError(videoId, videoFile.refId, VideoUploadFatalErrorException(error.message))
                    } ?: run {
                        updateUploadReport(videoId, progress = videoFile.progress)
                    }
                }
            }) {
            // errors are ignored here
        }
    }

    private fun findArticleIdByRefId(refId: String): String? {
        // Linear scan that returns the first match, so if two entries share a ref id only one of
        // them is found.
        return uploads.values.find { it.uploadProgressData.refId == refId }?.articleId
    }

    /**
     * Step 3. With no thumbnail photo it goes straight to the attach step, and with a thumbnail
     * but no server video id it fails for good; success moves the record to the attach step and
     * restarts the delay at 1000 ms.
     */
    private fun saveThumbnail(videoData: VideoData, initialDelay: Long) {
        val thumbnailPhotoId = videoData.thumbnailPhotoId
        if (thumbnailPhotoId != null) {
            val videoId = videoData.videoId
            if (videoId != null) {
                // The mutation runs under page authorization when the upload has a page id and
                // with no authorization data otherwise.
                bditApolloClient.mutationFlow(
                    VideoSaveThumbnailMutation(
                        videoId = videoId, thumbnailId = thumbnailPhotoId
                    ),
                    videoData.pageId?.let {
                        GraphqlClient.AuthorizationData(
                            id = it,
                            type = GraphqlClient.AuthType.PAGE,
                        )
                    },
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    VideoUploadRepositoryHelper.moveToAttachStep(
                        bditRoomDataBase.videoUploadRepository(), videoData.id
                    )
                    attachVideo(videoData, initialDelay = 1000)
                }, {
                    // Only non-fatal errors are retried, with no limit on attempts. Each retry
                    // waits the current delay and passes on double it, capped at 60000 ms, so the
                    // waits run 1000, 2000, 4000, ... 32000, 60000, 60000 ms.
                    if (isFatalError(it)) {
                        reportUploadError(videoData.id, videoData.uploadTaskRefId, it)
                    } else {
                        // retry
                        Handler(Looper.getMainLooper()).postDelayed({
                            saveThumbnail(videoData, min(initialDelay * 2, 60000))
                        }, initialDelay)
                    }
                })
            } else {
                reportUploadError(
                    videoData.id, videoData.uploadTaskRefId, VideoUploadFatalErrorException("Missing video id")
                )
            }
        } else {
            VideoUploadRepositoryHelper.moveToAttachStep(
                bditRoomDataBase.videoUploadRepository(), videoData.id
            )
            attachVideo(videoData, initialDelay = 1000)
        }
    }

    /**
     * Step 4: attaches the saved video id to the article and turns the returned video status into
     * the report's next state.
     */
    private fun attachVideo(videoData: VideoData, initialDelay: Long) {
        when (val videoId = videoData.videoId) {
            null -> reportUploadError(
                videoData.id, videoData.uploadTaskRefId, VideoUploadFatalErrorException("Missing video id")
            )
            else -> bditApolloClient.executeMutation(
                ArticleAttachMutation(
                    articleId = videoData.id,
                    attachmentIds = listOf(videoId),
                    attachmentType = ArticleAttachmentKind.video,
                ),
                videoData.pageId?.let {
                    GraphqlClient.AuthorizationData(
                        id = it,
                        type = GraphqlClient.AuthType.PAGE,
                    )
                },
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // A null payload throws inside onNext; RxJava's lambda observer sends that
                // exception to the error handler below, where a plain Exception counts as fatal
                // and ends the upload.
                it.c?.article_attach?.let { article ->

                    val bundle = Bundle()
                    // "success" is logged as soon as the attach call returns data, even when the
                    // video is still processing on the server.
                    bundle.putString("refId", videoData.uploadTaskRefId)
                    bundle.putString("result", "success")
                    bundle.putString("type", "video")
                    externalAnalytics.logDebugStep(
                        "upload_finish",
                        bundle
                    )

                    // A missing video status is treated as the error status.
                    val status = UploadCoordinator.attachmentStatusOf(
                        article.attachment?.onArticleAttachmentVideo?.video?.status ?: VideoStatus.error
                    )

                    UploadCoordinator.ArticleAttachmentData(
                        id = article.id,
                        status = status,
                    ).let { articleAttachment ->
                        when (articleAttachment.status) {
                            // Only COMPLETED goes through applyAttachmentStatus. Any other status,
                            // an error one included, is stored as finishing up and reported at 100
                            // percent.
                            UploadCoordinator.AttachmentStatus.COMPLETED -> {
                                applyAttachmentStatus(articleAttachment)
                            }
                            else -> {
                                VideoUploadRepositoryHelper.markFinishingUp(
                                    bditRoomDataBase.videoUploadRepository(), videoData.id
                                )
                                updateUploadReport(
                                    videoData.id,
                                    progress = 100.0,
                                    status = UploadStatus.FINISHING_UP,
                                )
                            }
                        }
                    }
                } ?: throw Exception("Data is null")
            }, {
                if (isFatalError(it)) {
                    reportUploadError(videoData.id, videoData.uploadTaskRefId, it)
                } else {
                    // retry
                    Handler(Looper.getMainLooper()).postDelayed({
                        attachVideo(videoData, min(initialDelay * 2, 60000))
                    }, initialDelay)
                }
            })
        }
    }

    /**
     * A BditCoreError decides for itself; any other throwable is fatal unless ErrorMapper classes
     * it as a network error, so only network failures are retried.
     */
    private fun isFatalError(error: Throwable): Boolean = when (error) {
        is BditCoreError -> error.isFatal
        else -> !ErrorMapper.isNetworkError(error)
    }

    /**
     * Rebuilds a map entry from every stored record, overwriting the in-memory one, so an
     * uploading entry's progress drops back to 0.0. FinishingUp maps to FINISHING_UP at 100, Error
     * maps to ERROR, and every other step maps to UPLOADING.
     */
    private fun refreshUploadsFromRepository() {
        val uploads = bditRoomDataBase.videoUploadRepository().listUploads()
        uploads.forEach { upload ->
            val progress = if (upload.status == VideoUploadStep.FinishingUp) {
                100.0
            } else {
                0.0
            }
            val status = when (upload.status) {
                VideoUploadStep.FinishingUp -> UploadStatus.FINISHING_UP
                VideoUploadStep.Error -> UploadStatus.ERROR
                else -> UploadStatus.UPLOADING
            }
            // A record with no ref id gets an empty ref id in its report.
            val uploadRefId = upload.uploadTaskRefId ?: ""
            this.uploads[upload.id] = VideoUploadReportData(
                videoUri = upload.video,
                videoState = upload.status,
                pageId = upload.pageId,
                creatorId = upload.creatorId,
                articleId = upload.id,
                thumbnailUrl = upload.thumbnailPhotoUrl,
                uploadProgressData = FileUploadManager.UploadProgressData(
                    refId = uploadRefId,
                    progress = progress,
                    error = upload.error?.let { Exception(it) },
                ),
                status = status,
            )
            // Emits each rebuilt report; its status is never COMPLETED, so updateUploadReport
            // keeps the entry.
            updateUploadReport(upload.id)
        }
    }

    // Save the video record first
    private fun saveVideoRecord(videoData: VideoData, initialDelay: Long) {

        val bundle = Bundle()
        bundle.putString("type", "video")
        externalAnalytics.logDebugStep(
            "upload_attachment_save",
            bundle
        )

        // Without a video key the mutation cannot run, so the upload fails for good.
        when (val key = videoData.videoKey) {
            null -> reportUploadError(
                videoData.id, videoData.uploadTaskRefId, VideoUploadFatalErrorException("Missing video key")
            )
            else -> bditApolloClient.executeMutation(
                VideoSaveMutation(key),
                videoData.pageId?.let {
                    GraphqlClient.AuthorizationData(
                        id = it,
                        type = GraphqlClient.AuthType.PAGE,
                    )
                }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stores the id returned by video_save, which may be null; a null id later
                    // ends the chain with "Missing video id" in saveThumbnail or attachVideo.
                    VideoUploadRepositoryHelper.setVideoSaveId(
                        bditRoomDataBase.videoUploadRepository(),
                        videoData.id,
                        it.c?.video_save?.id,
                    )
                    // The record is read back so the next step sees the stored video id; if the
                    // record has been deleted in the meantime, the chain stops here.
                    bditRoomDataBase.videoUploadRepository().findUpload(videoData.id)?.let { record ->
                        // move to next job
                        saveThumbnail(record, initialDelay = 1000)
                    }
                }, {
                    if (isFatalError(it)) {
                        reportUploadError(videoData.id, videoData.uploadTaskRefId, it)
                    } else {
                        // retry
                        Handler(Looper.getMainLooper()).postDelayed({
                            saveVideoRecord(videoData, min(initialDelay * 2, 60000))
                        }, initialDelay)
                    }
                })
        }
    }

    /**
     * Null arguments keep the current values, so this method can never clear an error. The
     * COMPLETED check looks at the previous status: the call that sets COMPLETED stores the entry,
     * and the next call for that article discards it.
     */
    private fun updateUploadReport(
        videoId: String,
        progress: Double? = null,
        error: Throwable? = null,
        id: String? = null,
        status: UploadStatus? = null,
    ): VideoUploadReportData? {
        // Unknown article ids return null and emit nothing.
        val current = uploads[videoId] ?: return null
        val updated = current.copy(
            uploadProgressData = FileUploadManager.UploadProgressData(
                refId = id ?: current.uploadProgressData.refId,
                progress = progress ?: current.uploadProgressData.progress,
                error = error ?: current.uploadProgressData.error,
            ),
            status = status ?: current.status,
        )
        // Emitted before the map is written, so subscribers may see the new report while the map
        // still holds the old one.
        uploadSubject.onNext(updated)
        return if (current.status == UploadStatus.COMPLETED) {
            // With cancel false the file upload and stored record are removed, but the map entry
            // remains.
            discardUpload(videoId, false)
            updated
        } else {
            uploads[videoId] = updated
            updated
        }
    }

    /**
     * Turns a server attachment status into the persisted step and the report; any other status
     * returns the current report unchanged without emitting.
     */
    fun applyAttachmentStatus(
        attachmentData: UploadCoordinator.ArticleAttachmentData,
    ): VideoUploadReportData? {
        return when (attachmentData.status) {
            UploadCoordinator.AttachmentStatus.TRANSCODING -> {
                VideoUploadRepositoryHelper.markFinishingUp(
                    bditRoomDataBase.videoUploadRepository(), attachmentData.id
                )
                updateUploadReport(attachmentData.id, status = UploadStatus.FINISHING_UP)
            }
            UploadCoordinator.AttachmentStatus.COMPLETED -> {
                // The stored record is deleted before the report is marked COMPLETED; the map
                // entry stays.
                bditRoomDataBase.videoUploadRepository().deleteUpload(attachmentData.id)
                updateUploadReport(attachmentData.id, status = UploadStatus.COMPLETED)
            }
            UploadCoordinator.AttachmentStatus.ERROR -> {
                // No message comes from the server for this status, so fixed text is stored and
                // reported.
                val error = "Unknown Error"
                VideoUploadRepositoryHelper.markErrorWithMessage(
                    bditRoomDataBase.videoUploadRepository(), attachmentData.id, error
                )
                updateUploadReport(
                    attachmentData.id,
                    error = Throwable(error),
                    status = UploadStatus.ERROR,
                )
            }
            else -> uploads[attachmentData.id]
        }
    }

    /**
     * Logs an error event and a failed upload_finish event, then updates the report only if the
     * article is in the map, while persisting the error message either way; refId may be null.
     */
    private fun reportUploadError(videoId: String, refId: String?, error: Throwable) {

        val bundle = Bundle()
        val errorMessage = error.message
        bundle.putString("error", errorMessage)
        externalAnalytics.logDebugStep(
            "error_upload",
            bundle
        )

        val bundle2 = Bundle()
        bundle2.putString("refId", refId)
        bundle2.putString("result", "failed")
        bundle2.putString("type", "video")
        externalAnalytics.logDebugStep(
            "upload_finish",
            bundle2
        )

        updateUploadReport(
            videoId,
            error = error,
            status = UploadStatus.ERROR,
        )
        VideoUploadRepositoryHelper.markErrorWithMessage(
            bditRoomDataBase.videoUploadRepository(),
            videoId,
            error.message ?: "Unknown Error",
        )
    }

    fun getPendingIntent(refId: String): PendingIntent? {
        val uploadData = uploads.values.find { it.uploadProgressData.refId == refId } ?: return null
        // Only page uploads get an intent; uploads without a page id return null.
        val pageId = uploadData.pageId ?: return null
        val pageIntent = Intent(contextProvider.context, SplashScreenActivity::class.java)
        // The current time in milliseconds, cut to its low 32 bits, gives a different request code
        // per call, so earlier pending intents are not replaced.
        val requestCode = (Date().time).toInt()
        pageIntent.putExtra("page", bditUrlPaths.pagesUrl(pageId))
        return PendingIntent.getActivity(
            contextProvider.context,
            requestCode,
            pageIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Order matters: the record is saved before the ref id is stored on it, and the map entry must
     * exist before updateUploadReport so that the first report is emitted.
     */
    fun startUpload(videoData: VideoData) {
        bditRoomDataBase.videoUploadRepository().saveUpload(videoData)
        val taskId = fileUploadManager.getOrCreateRefId(
            videoData.video,
            "video_",
            videoData.pageId,
            videoData.creatorId,
            videoData.createdTime,
        )
        bditRoomDataBase.videoUploadRepository().setUploadUrl(videoData.id, taskId)
        uploads[videoData.id] = VideoUploadReportData(
            videoUri = videoData.video,
            videoState = videoData.status,
            pageId = videoData.pageId,
            creatorId = videoData.creatorId,
            articleId = videoData.id,
            thumbnailUrl = videoData.thumbnailPhotoUrl,
            uploadProgressData = FileUploadManager.UploadProgressData(
                refId = taskId,
                progress = 0.0,
                error = null,
            ),
            status = UploadStatus.UPLOADING,
        )
        updateUploadReport(videoData.id)
    }

    /**
     * Does nothing for articles not in the map. cancel true also drops the map entry and logs
     * "canceled" only if the upload was still uploading.
     */
    fun discardUpload(articleId: String, cancel: Boolean) {
        val upload = uploads[articleId] ?: return
        fileUploadManager.removeUpload(refId = upload.uploadProgressData.refId)
        bditRoomDataBase.videoUploadRepository().deleteUpload(articleId)
        if (cancel) {
            uploads.remove(articleId)

            if (upload.status == UploadStatus.UPLOADING) {
                val bundle = Bundle()
                bundle.putString("refId", upload.uploadProgressData.refId)
                bundle.putString("result", "canceled")
                bundle.putString("type", "video")
                externalAnalytics.logDebugStep(
                    "upload_finish",
                    bundle
                )
            }
        }
    }

    fun getArticleIdsForPage(pageId: String): List<String> {
        return uploads.values.filter { it.pageId == pageId }.map { it.articleId }
    }

    fun getOwnerId(articleId: String): String? {
        val upload = uploads[articleId] ?: return null
        // A page id takes precedence over the creator id.
        return upload.pageId ?: upload.creatorId
    }

    /**
     * Decided only by the in-memory entry; any entry without a page id counts as a user.
     */
    fun getAuthorType(articleId: String): AuthorType? {
        val upload = uploads[articleId] ?: return null
        return if (upload.pageId != null) {
            AuthorType.PAGE
        } else {
            AuthorType.USER
        }
    }

    fun getVideoRecord(articleId: String): VideoData? {
        // Reads the repository directly, so it can return records that have no map entry.
        return bditRoomDataBase.videoUploadRepository().findUpload(articleId)
    }

    fun getUploadsForAttachments(
        attachmentDataList: List<UploadCoordinator.ArticleAttachmentData>,
    ): List<VideoUploadReportData> {
        val results = mutableListOf<VideoUploadReportData>()
        // Only articles present in the map are updated; the others in the list are skipped.
        attachmentDataList.filter { uploads.containsKey(it.id) }.forEach { articleAttachment ->
            val uploadReport = applyAttachmentStatus(articleAttachment)
            if (uploadReport != null) {
                results.add(uploadReport)
            }
        }
        return results
    }

    fun observeUploadProgress(articleId: String): Observable<UploadCoordinator.UploadProgressState>? {
        // Returns null for articles not in the map. The map only upcasts each report to the
        // interface type.
        uploads[articleId] ?: return null
        return uploadSubject
            .filter { it.articleId == articleId }
            .map { it }
    }

    fun hasActiveUploads(): Boolean {
        // Has a side effect: every map entry is overwritten from the repository before the check.
        refreshUploadsFromRepository()
        return uploads.values.any { it.status == UploadStatus.UPLOADING }
    }

    fun clearUploads() {
        // Clears the store and the map but does not call removeUpload on fileUploadManager.
        bditRoomDataBase.videoUploadRepository().clearUploads()
        uploads.clear()
    }

    /**
     * Restarts each stored upload at its saved step with the delay reset to 1000 ms. Steps not
     * listed, such as FinishingUp or Error, are left as they are, and no map entries are added
     * here.
     */
    fun resumePendingUploads() {
        val uploads = bditRoomDataBase.videoUploadRepository().listUploads()
        uploads.forEach { upload ->
            when (upload.status) {
                VideoUploadStep.VideoSave -> {
                    saveVideoRecord(upload, initialDelay = 1000)
                }
                VideoUploadStep.VideoThumbnailSave -> {
                    saveThumbnail(upload, initialDelay = 1000)
                }
                VideoUploadStep.VideoAttach -> {
                    attachVideo(upload, initialDelay = 1000)
                }
                VideoUploadStep.NotStarted -> {
                    // A ref id is created only when none is stored. The report update that follows
                    // emits only if the article already has a map entry, for example after
                    // refreshUploadsFromRepository.
                    if (upload.uploadTaskRefId.isNullOrBlank()) {
                        val taskId = fileUploadManager.getOrCreateRefId(
                            upload.video,
                            "video_",
                            upload.pageId,
                            upload.creatorId,
                            upload.createdTime,
                        )
                        bditRoomDataBase.videoUploadRepository().setUploadUrl(upload.id, taskId)
                        updateUploadReport(upload.id, id = taskId)
                    }
                }
                else -> {
                }
            }
        }
    }
}
