package app.auth.flow

/**
 * Where one photo of a post stands in its upload. Only ERROR_OTHERS is tried again; a fatal or an
 * invalid-size error is final.
 */
enum class UploadStatus {
    LOADING,
    COMPLETE,
    ERROR_OTHERS,
    ERROR_FATAL,
    ERROR_INVALID_PHOTO_SIZE
}
