package app.upload

import app.auth.flow.UploadStatus

/**
 * The upload of a picked media file's parts, as its previews show it.
 */
object MediaUploader {
    /** The state a preview shows for an upload: not started, running, done or failed. */
    enum class LoadStatus {
        UNINIT,
        LOADING,
        SUCCESS,
        FAIL;

        companion object {
            /** The state of an upload in the uploader's terms; no upload yet is UNINIT. */
            fun of(status: UploadStatus?): LoadStatus = when (status) {
                null -> UNINIT
                UploadStatus.LOADING -> LOADING
                UploadStatus.COMPLETE -> SUCCESS
                else -> FAIL
            }
        }
    }
}
