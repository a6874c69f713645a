package com.meltatra.longtunman.manager

import android.util.Size
import com.branotix.util.photo.PhotoInfo
import com.squareup.moshi.JsonClass
import app.auth.flow.UploadStatus

class PhotosUploader {
    /**
     * One photo's upload state. When uploadReferenceId or croppedPhotoInfo is absent from the
     * JSON, it defaults to null.
     */
    @JsonClass(generateAdapter = true)
    data class PhotoUploadData(
        val photo: PhotoInfo,
        val uploadStatus: UploadStatus,
        val uploadReferenceId: String? = null,
        val croppedPhotoInfo: CroppedPhotoInfo? = null
    )

    @JsonClass(generateAdapter = true)
    data class CroppedPhotoInfo(
        val originalPhoto: PhotoInfo,
        val croppedAspectRatio: Size,
        val croppedPhoto: PhotoInfo?
    )
}
