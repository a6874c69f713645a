package app.composer.autosave

/**
 * One part of a multipart file upload, as the FileUploadData table keeps it: the part's slice of
 * the file (offset, length), the url it is put to, and its UploadState.
 */
data class FileUploadData(
    val id: String,
    val refId: String,
    val file: String,
    val uploadId: String,
    val pageId: String?,
    val key: String,
    val part: Int,
    val url: String,
    val offset: Long,
    val length: Long,
    val status: UploadState
)
