package app.composer.autosave

/**
 * The steps of a video upload as its VideoUploadRepository records them: the file goes up
 * (Upload), the video is saved (VideoSave), its thumbnail saved (VideoThumbnailSave), it is
 * attached to the article (VideoAttach), and the server finishes it (FinishingUp); or it fails
 * (Error).
 */
object VideoUploadRepositoryHelper {
    /** The multipart upload has started: its upload id and file key are kept. */
    fun setUploadTarget(repository: VideoUploadRepository, uploadId: String, key: String, articleId: String) =
        repository.updateUploadWithThumbnail(key, uploadId, articleId, VideoUploadStep.Upload)

    /** The file is up; the video is to be saved. */
    fun markUploadComplete(repository: VideoUploadRepository, articleId: String) =
        repository.setUploadStep(articleId, VideoUploadStep.VideoSave)

    /** The video is saved under this id; its thumbnail is to be saved. */
    fun setVideoSaveId(repository: VideoUploadRepository, articleId: String, videoId: String?) =
        repository.updateUploadStep(articleId, videoId, VideoUploadStep.VideoThumbnailSave)

    fun moveToAttachStep(repository: VideoUploadRepository, articleId: String) =
        repository.setUploadStep(articleId, VideoUploadStep.VideoAttach)

    /** Attached; the server is processing the video. */
    fun markFinishingUp(repository: VideoUploadRepository, articleId: String) =
        repository.setUploadStep(articleId, VideoUploadStep.FinishingUp)

    fun markErrorWithMessage(repository: VideoUploadRepository, articleId: String, error: String) =
        repository.addUpload(articleId, error, VideoUploadStep.Error)
}
