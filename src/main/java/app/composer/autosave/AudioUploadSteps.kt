package app.composer.autosave

/*
 * The steps of an audio upload task as its UploadStore records them: the file goes up (Upload),
 * the audio is saved (AudioSave), its thumbnail saved (AudioThumbnailSave), it is attached to the
 * article (AudioAttach), and the server finishes it (FinishingUp); or it fails (Error).
 */

/** The multipart upload has started: its upload id and file key are kept. */
fun setUploadStepFile(dao: UploadStore, articleId: String, attachmentKey: String, fileName: String) =
    dao.updateStepWithFile(fileName, attachmentKey, articleId, AudioUploadStep.Upload)

/** The file is up; the audio is to be saved. */
fun completeUploadStep(dao: UploadStore, articleId: String) = dao.updateStep(articleId, AudioUploadStep.AudioSave)

/** The audio is saved under this id; its thumbnail is to be saved. */
fun setUploadStepKey(dao: UploadStore, articleId: String, attachmentKey: String?) =
    dao.updateStepForKey(articleId, attachmentKey, AudioUploadStep.AudioThumbnailSave)

/** The thumbnail is saved; the audio is to be attached. */
fun retryUploadStep(dao: UploadStore, articleId: String) = dao.setTaskError(articleId, AudioUploadStep.AudioAttach)

/** Attached; the server is processing the audio. */
fun finishingUpUploadStep(dao: UploadStore, articleId: String) = dao.updateStatus(articleId, AudioUploadStep.FinishingUp)

fun failUploadStep(dao: UploadStore, articleId: String, error: String) =
    dao.updateStepWithId(articleId, error, AudioUploadStep.Error)
