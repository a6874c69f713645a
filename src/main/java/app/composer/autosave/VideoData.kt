package app.composer.autosave

import java.util.Calendar

/**
 * A video upload task, as the VideoData table keeps it: video, createdTime and status are
 * required; ids, keys, thumbnail, creator and error may be null.
 */
data class VideoData(
    val id: String,
    val videoId: String?,
    val video: String,
    val createdTime: Calendar,
    val videoKey: String?,
    val uploadId: String?,
    val pageId: String?,
    val creatorId: String?,
    val thumbnailPhotoUrl: String?,
    val thumbnailPhotoId: String?,
    val uploadTaskRefId: String?,
    val status: VideoUploadStep,
    val error: String?
)
