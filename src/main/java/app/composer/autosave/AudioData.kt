/*
 * Describes one audio item passed to UploadCoordinator as an UploadRequest, with its ids, creation
 * time, thumbnail, AudioUploadStep status and optional error text.
 */
package app.composer.autosave

import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import java.util.Calendar

/**
 * The generated equals and copy use every property, including the mutable createdTime Calendar.
 */
data class AudioData(
    val id: String,
    val audioId: String?,
    val audio: String,
    val createdTime: Calendar,
    val audioKey: String?,
    val uploadId: String?,
    val pageId: String?,
    val creatorId: String?,
    val thumbnailPhotoUrl: String,
    val thumbnailPhotoId: String,
    val uploadTaskRefId: String?,
    val status: AudioUploadStep,
    val error: String?
) : UploadCoordinator.UploadRequest()
