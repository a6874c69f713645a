package app.composer.autosave

import java.util.Calendar

/**
 * Records one queued file by refId, with its creation time and optional page and creator ids.
 */
data class UploadQueueData(
    val refId: String,
    val createdTime: Calendar,
    val file: String,
    val pageId: String?,
    val creatorId: String?
)
