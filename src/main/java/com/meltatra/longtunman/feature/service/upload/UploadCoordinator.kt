package com.meltatra.longtunman.feature.service.upload

import android.net.Uri
import app.composer.autosave.AudioData
import app.composer.autosave.AudioUploadStep
import app.composer.autosave.VideoData
import app.composer.autosave.VideoUploadStep
import app.schema.AudioStatus
import app.schema.VideoStatus
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar

/**
 * The app's one handle on media uploads: an article's video or podcast file goes up in parts
 * through the FileUploadManager, and the video and audio managers then save and attach it to the
 * article. Screens start, replace and drop uploads here, the feeds read their progress, and
 * signing out releases them all.
 */
class UploadCoordinator internal constructor(
    private val fileUploadManager: FileUploadManager,
    private val videoUploadManager: VideoUploadManager,
    private val audioUploadManager: AudioUploadManager,
) {
    enum class UploadStatus { UPLOADING, FINISHING_UP, COMPLETED, ERROR }

    /** What the server says of an article's attached media. */
    enum class AttachmentStatus { TRANSCODING, COMPLETED, ERROR }

    data class ArticleAttachmentData(val id: String, val status: AttachmentStatus)

    /** An article's upload as the feeds show it. */
    interface UploadProgressState {
        val articleId: String
        val pageId: String?
        val creatorId: String?
        val thumbnailUrl: String?
        val uploadProgressData: FileUploadManager.UploadProgressData
        val status: UploadStatus
        val id: String get() = articleId
    }

    /** A stored upload task of one article. */
    open class UploadRequest

    init {
        // Uploads an earlier run left go on: the file parts, then the steps after them.
        fileUploadManager.restoreUploadState()
        videoUploadManager.resumePendingUploads()
        audioUploadManager.resumeUploads()
    }

    fun uploadVideo(articleId: String, uri: Uri, pageId: String?, creatorId: String?, thumbnailPhotoId: String?, thumbnailUrl: String?) {
        videoUploadManager.startUpload(
            VideoData(articleId, null, uri.toString(), Calendar.getInstance(), null, null, pageId, creatorId, thumbnailUrl,
                thumbnailPhotoId, null, VideoUploadStep.NotStarted, null)
        )
    }

    fun uploadPodcast(articleId: String, uri: Uri, pageId: String?, creatorId: String?, thumbnailPhotoId: String, thumbnailUrl: String) {
        audioUploadManager.enqueueUpload(
            AudioData(articleId, null, uri.toString(), Calendar.getInstance(), null, null, pageId, creatorId, thumbnailUrl,
                thumbnailPhotoId, null, AudioUploadStep.NotStarted, null)
        )
    }

    /** Replaces the media of an article whose upload is stored: the old upload is dropped first. */
    fun saveVideo(articleId: String, uri: Uri, pageId: String?, creatorId: String?, thumbnailPhotoId: String?, thumbnailUrl: String?) {
        removeUpload(articleId)
        uploadVideo(articleId, uri, pageId, creatorId, thumbnailPhotoId, thumbnailUrl)
    }

    fun saveAudio(articleId: String, uri: Uri, pageId: String?, creatorId: String?, thumbnailPhotoId: String, thumbnailUrl: String) {
        removeUpload(articleId)
        uploadPodcast(articleId, uri, pageId, creatorId, thumbnailPhotoId, thumbnailUrl)
    }

    fun getVideoData(articleId: String): VideoData? = videoUploadManager.getVideoRecord(articleId)

    fun getAudioData(articleId: String): AudioData? = audioUploadManager.getAudioData(articleId)

    /** The uploads of these articles, each brought up to its attachment's status on the server. */
    fun getUploadData(attachments: List<ArticleAttachmentData>): List<UploadProgressState> =
        videoUploadManager.getUploadsForAttachments(attachments) + audioUploadManager.getReportsForAttachments(attachments)

    /** The progress of an article's video or podcast upload; null when it has none. */
    fun observeUpload(articleId: String): Observable<UploadProgressState>? =
        videoUploadManager.observeUploadProgress(articleId) ?: audioUploadManager.observeReport(articleId)

    /** The article ids of the page's video and podcast uploads, which its feed pins on the first page. */
    fun getUploadItems(pageId: String): List<String> =
        videoUploadManager.getArticleIdsForPage(pageId) + audioUploadManager.getArticleIdsForPage(pageId)

    fun hasActiveUpload(): Boolean = videoUploadManager.hasActiveUploads() || audioUploadManager.hasUploadingAudio()

    /** Cancels the article's file upload and forgets it. */
    fun removeUpload(articleId: String) {
        videoUploadManager.discardUpload(articleId, true)
        audioUploadManager.finishUpload(articleId, true)
    }

    /** On sign-out: every queued and stored upload goes. */
    fun release() {
        fileUploadManager.clear()
        videoUploadManager.clearUploads()
        audioUploadManager.clearAll()
    }

    companion object {
        fun attachmentStatusOf(status: VideoStatus): AttachmentStatus = when (status) {
            VideoStatus.transcoding -> AttachmentStatus.TRANSCODING
            VideoStatus.completed -> AttachmentStatus.COMPLETED
            else -> AttachmentStatus.ERROR
        }

        fun toAttachmentStatus(status: AudioStatus): AttachmentStatus = when (status) {
            AudioStatus.transcoding -> AttachmentStatus.TRANSCODING
            AudioStatus.completed -> AttachmentStatus.COMPLETED
            else -> AttachmentStatus.ERROR
        }
    }
}
