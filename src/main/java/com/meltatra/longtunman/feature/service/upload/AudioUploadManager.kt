/*
 * Drives audio attachments for articles, from the local file upload through a chain of GraphQL
 * calls, keeping a Room task and an in-memory progress report per article. enqueueUpload stores
 * the task, gets a reference id from FileUploadManager and seeds a report. The manager's prepare,
 * progress and complete subjects are then mapped back to the article through that reference id.
 * Completion of the file starts saveAudio, then saveThumbnail, then attachAudio, and each step is
 * recorded in the Room task so resumeUploads can restart from it. Every report change goes through
 * updateReport, which writes the reports map and emits on reportSubject for observeReport
 * subscribers.
 */
package com.meltatra.longtunman.feature.service.upload

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsLogger
import app.composer.autosave.AudioData
import app.composer.autosave.AudioUploadStep
import app.composer.autosave.completeUploadStep
import app.composer.autosave.failUploadStep
import app.composer.autosave.finishingUpUploadStep
import app.composer.autosave.retryUploadStep
import app.composer.autosave.setUploadStepFile
import app.composer.autosave.setUploadStepKey
import context.ContextProvider
import app.coroutine.context.ApolloResponse
import app.error.ErrorMapper
import app.graphql3.ArticleAttachMutation
import app.graphql3.AudioSaveMutation
import app.graphql3.AudioSaveThumbnailMutation
import app.graphql4.GraphqlClient
import app.schema.ArticleAttachmentKind
import app.schema.AudioStatus
import com.branotix.core.error.BditCoreError
import com.branotix.core.model.AuthorType
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator.ArticleAttachmentData
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator.AttachmentStatus
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator.UploadProgressState
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator.UploadStatus
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.room.BditRoomDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date

/**
 * Subject events, mutation results and posted retries all run on the main thread, so these paths
 * touch the reports map from that one thread.
 */
internal class AudioUploadManager(
    private val fileUploadManager: FileUploadManager,
    private val bditRoomDataBase: BditRoomDatabase,
    private val bditApolloClient: GraphqlClient,
    private val bditUrlPaths: AppUrlBuilder,
    private val contextProvider: ContextProvider,
    private val externalAnalytics: AnalyticsLogger,
) {

    /**
     * Marks failures that end the upload with no retry, such as a missing audio id or key, or an
     * error from the file upload. The default message applies only when no argument is passed. An
     * explicit null, as from an error without a message, stays null, and reportUploadError then
     * stores "Unknown Error" in Room.
     */
    class AudioUploadFatalErrorException(
        message: String? = "Unknown Error"
    ) : Exception(message)

    /**
     * Current report per article id. Entries are added by enqueueUpload and
     * syncUploadsFromDatabase and changed through updateReport. They are dropped only by
     * finishUpload with closeRequested, or by clearAll. Lookups by upload reference id scan all
     * values.
     */
    private val reports = hashMapOf<String, AudioUploadReportData>()
    /**
     * Carries every report change for all articles. A BehaviorSubject replays its latest emission
     * to a new subscriber, and observeReport filters by article. A new observer therefore gets
     * that replay only if the last change was for its own article.
     */
    private var reportSubject: BehaviorSubject<AudioUploadReportData> =
        BehaviorSubject.create<AudioUploadReportData>()

    /**
     * Snapshot of one article's upload. audioState is the Room step at the time the report was
     * built, and updateReport never changes it. status and uploadProgressData follow later events.
     */
    data class AudioUploadReportData(
        val audioUri: String,
        val audioState: AudioUploadStep,
        override val pageId: String?,
        override val creatorId: String?,
        override val articleId: String,
        override val thumbnailUrl: String?,
        override val uploadProgressData: FileUploadManager.UploadProgressData,
        override val status: UploadStatus
    ) : UploadProgressState

    /**
     * Subscribing here means file events are handled from construction on. Events whose reference
     * id has no report yet are dropped by findArticleId.
     */
    init {
        subscribeUploadEvents()
    }

    private fun consumeError(e: Throwable) {
        //do nothing, just consuming
    }

    /**
     * Progress for an unknown reference id is ignored. An event that carries an error fails the
     * upload. Otherwise only progress moves, because error is null here and updateReport keeps the
     * earlier error.
     */
    private fun handleUploadProgress(progressData: FileUploadManager.UploadProgressData) {
        val articleId = findArticleId(progressData.refId)

        if (articleId != null) {
            if (progressData.error != null) {
                reportUploadError(
                    articleId,
                    progressData.refId,
                    AudioUploadFatalErrorException(progressData.error.message)
                )
            } else {
                updateReport(
                    articleId,
                    progressData.progress,
                    progressData.error,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Merges the non-null arguments into the article's last report and emits the result. Null
     * arguments keep the old values, so an error once set is never cleared here. Returns null,
     * without emitting, when the article has no report. Example: a report at 30.0 UPLOADING given
     * progress 55.0 and nothing else becomes 55.0 UPLOADING, with the same refId and error.
     */
    private fun updateReport(
        articleId: String,
        progress: Double?,
        error: Throwable?,
        newUploadId: String?,
        status: UploadStatus?
    ): AudioUploadReportData? {
        val lastData = reports[articleId] ?: return null
        val newStatus = status ?: lastData.status

        val newData = lastData.copy(
            uploadProgressData = lastData.uploadProgressData.copy(
                refId = newUploadId ?: lastData.uploadProgressData.refId,
                progress = progress ?: lastData.uploadProgressData.progress,
                error = error ?: lastData.uploadProgressData.error
            ),
            status = newStatus
        )

        // Emission comes before the map write, so a subscriber that reads reports synchronously
        // still sees the previous value.
        reportSubject.onNext(newData)

        // A report becomes COMPLETED in the map on the call that sets that status. A later call on
        // it still emits, then calls finishUpload, which removes the Room task and the file upload
        // but leaves the map entry.
        if (lastData.status != UploadStatus.COMPLETED) {
            // not interested in completed state data
            reports[articleId] = newData
        } else {
            finishUpload(articleId)
        }
        return newData
    }

    /**
     * Attaches the saved audio to the article, authorizing as the page when pageId is set.
     * nextAttemptDelay is the wait before the next try if this one fails and is retried.
     */
    private fun attachAudio(data: AudioData, nextAttemptDelay: Long) {
        val audioId = data.audioId

        if (audioId != null) {
            bditApolloClient.mutationFlow(
                mutation = ArticleAttachMutation(
                    articleId = data.id,
                    attachmentIds = listOf(audioId),
                    attachmentType = ArticleAttachmentKind.audio
                ),
                authorization = data.pageId?.let {
                    GraphqlClient.AuthorizationData(
                        id = it,
                        type = GraphqlClient.AuthType.PAGE
                    )
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleAudioAttachResult(data, it) },
                    { handleAudioAttachError(data, nextAttemptDelay, it) }
                )
        } else {
            // Without an audio id no attach mutation can be built, so the upload fails at once.
            reportUploadError(
                data.id,
                data.uploadTaskRefId,
                AudioUploadFatalErrorException("Missing audio id")
            )
        }
    }

    /**
     * A response lacking article_attach data throws from inside the subscription's success
     * callback.
     */
    private fun handleAudioAttachResult(data: AudioData, response: ApolloResponse<*>) {
        val attachData =
            (response.data as ArticleAttachMutation.Data?)?.article_attach
                ?: throw Exception("Data is null")

        externalAnalytics.logDebugStep(
            step = "upload_finish",
            bundle = Bundle().apply {
                putString("refId", data.uploadTaskRefId)
                putString("result", "success")
                putString("type", "audio")
            }
        )
        // A missing audio status falls back to AudioStatus.error before mapping. Any mapped status
        // other than COMPLETED takes the finishing-up branch below.
        val audioStatus = attachData.attachment?.onArticleAttachmentAudio?.audio?.status
            ?: AudioStatus.error
        val articleAttachmentData = ArticleAttachmentData(
            id = attachData.id,
            status = UploadCoordinator.toAttachmentStatus(audioStatus)
        )

        // For COMPLETED, updateFromAttachment deletes the Room task and marks the report
        // COMPLETED.
        val report: AudioUploadReportData? = if (articleAttachmentData.status == AttachmentStatus.COMPLETED) {
            // update report and finish upload
            updateFromAttachment(articleAttachmentData)
        } else {
            // server is still processing the audio, mark the upload as finishing up
            finishingUpUploadStep(
                dao = bditRoomDataBase.audioDao(),
                articleId = data.id
            )

            // Progress is pinned at 100.0 because the file is fully sent while the server works on
            // it.
            updateReport(
                articleId = data.id,
                progress = 100.0,
                error = null,
                newUploadId = null,
                status = UploadStatus.FINISHING_UP
            )
        }

        // A null report means the article is no longer tracked, and that is treated like missing
        // data.
        report ?: throw Exception("Data is null")
    }

    /**
     * When isRetryableError returns true, the failure is reported and the chain stops. When it
     * returns false, another attempt is posted to the main looper after nextAttemptDelay.
     */
    private fun handleAudioAttachError(
        data: AudioData,
        nextAttemptDelay: Long,
        error: Throwable
    ) {
        if (isRetryableError(error)) {
            reportUploadError(data.id, data.uploadTaskRefId, error)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                retryAudioAttach(data, nextAttemptDelay)
            }, nextAttemptDelay)
        }
    }

    /**
     * Doubles the delay for the attempt after this one, capped at 60_000 ms. Starting from 1000,
     * failures wait 1000, 2000, 4000 and so on up to 32000. After that every wait is 60000, since
     * 64000 exceeds the cap.
     */
    private fun retryAudioAttach(data: AudioData, nextAttemptDelay: Long) {
        val nextDelay = nextAttemptDelay * 2
        attachAudio(data, if (nextDelay > 60_000) 60_000 else nextDelay)
    }

    /**
     * Registers the uploaded file with the server by its audioKey, read from the task that was
     * reloaded after the file upload completed.
     */
    private fun saveAudio(data: AudioData, nextAttemptDelay: Long) {
        externalAnalytics.logDebugStep(
            step = "upload_attachment_save",
            bundle = Bundle().apply {
                putString("type", "audio")
            }
        )
        val key = data.audioKey

        if (key != null) {
            bditApolloClient.mutationFlow(
                mutation = AudioSaveMutation(
                    key = key
                ),
                authorization = data.pageId?.let {
                    GraphqlClient.AuthorizationData(
                        id = it,
                        type = GraphqlClient.AuthType.PAGE
                    )
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleAudioSaveResult(data, it) },
                    { handleAudioSaveError(data, nextAttemptDelay, it) }
                )
        } else {
            // Without a key there is nothing to save, so the upload fails with no retry.
            reportUploadError(
                data.id,
                data.uploadTaskRefId,
                AudioUploadFatalErrorException("Missing audio key")
            )
        }
    }

    /**
     * Stores the returned save id with setUploadStepKey, or null when the response lacks it. It
     * then reloads the task so saveThumbnail reads what that call wrote. If the task was removed
     * meanwhile, the chain stops here.
     */
    private fun handleAudioSaveResult(data: AudioData, it: ApolloResponse<*>) {
        setUploadStepKey(
            dao = bditRoomDataBase.audioDao(),
            articleId = data.id,
            attachmentKey = (it.data as AudioSaveMutation.AudioSaveData?)?.audioSave?.id
        )
        val updatedData = bditRoomDataBase.audioDao().getTask(data.id)
        if (updatedData != null) {
            saveThumbnail(updatedData, 1000L)
        }
    }


    private fun handleAudioSaveError(
        data: AudioData,
        nextAttemptDelay: Long,
        error: Throwable
    ) {
        if (isRetryableError(error)) {
            reportUploadError(data.id, data.uploadTaskRefId, error)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                retryAudioSave(data, nextAttemptDelay)
            }, nextAttemptDelay)
        }
    }

    /**
     * Same doubling and 60_000 ms cap as retryAudioAttach.
     */
    private fun retryAudioSave(data: AudioData, nextAttemptDelay: Long) {
        val nextDelay = nextAttemptDelay * 2
        saveAudio(data, if (nextDelay > 60_000) 60_000 else nextDelay)
    }

    /**
     * Links the task's thumbnailPhotoId, which may be null, to the saved audio. It needs audioId
     * on the reloaded task and fails without it.
     */
    private fun saveThumbnail(data: AudioData, nextAttemptDelay: Long) {
        val audioId = data.audioId
        if (audioId != null) {
            bditApolloClient.mutationFlow(
                mutation = AudioSaveThumbnailMutation(
                    audioId = audioId,
                    thumbnailId = data.thumbnailPhotoId
                ),
                authorization = data.pageId?.let {
                    GraphqlClient.AuthorizationData(
                        id = it,
                        type = GraphqlClient.AuthType.PAGE
                    )
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleThumbnailResult(data, it) },
                    { handleThumbnailError(data, nextAttemptDelay, it) }
                )
        } else {
            reportUploadError(
                data.id,
                data.uploadTaskRefId,
                AudioUploadFatalErrorException("Missing audio id")
            )
        }
    }

    /**
     * The response body is not read. On success, retryUploadStep advances the Room step, and
     * attach starts with a fresh 1000 ms delay. It uses this same data object, not a reloaded
     * task.
     */
    private fun handleThumbnailResult(data: AudioData, it: ApolloResponse<*>) {
        retryUploadStep(
            dao = bditRoomDataBase.audioDao(),
            articleId = data.id
        )
        attachAudio(data, 1000L)
    }

    private fun handleThumbnailError(
        data: AudioData,
        nextAttemptDelay: Long,
        error: Throwable
    ) {
        if (isRetryableError(error)) {
            reportUploadError(data.id, data.uploadTaskRefId, error)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                retryThumbnail(data, nextAttemptDelay)
            }, nextAttemptDelay)
        }
    }

    /**
     * Same doubling and 60_000 ms cap as the other retry helpers.
     */
    private fun retryThumbnail(data: AudioData, nextAttemptDelay: Long) {
        val nextDelay = nextAttemptDelay * 2
        saveThumbnail(data, if (nextDelay > 60_000) 60_000 else nextDelay)
    }

    /**
     * Linear scan for the first report whose reference id matches. It returns null when the upload
     * is not tracked, and each file-event handler then skips the event.
     */
    private fun findArticleId(uploadId: String): String? {
        return reports.values.firstOrNull { it.uploadProgressData.refId == uploadId }?.articleId
    }

    /**
     * Logs the error and a failed finish, then marks the report ERROR with the error kept. Last,
     * it records the failure step in Room, using "Unknown Error" when the message is null. The
     * Room write happens even when the article has no report.
     */
    private fun reportUploadError(
        articleId: String,
        refId: String?,
        error: Throwable
    ) {
        externalAnalytics.logDebugStep(
            step = "error_upload",
            bundle = Bundle().apply {
                putString("error", error.message)
            }
        )
        externalAnalytics.logDebugStep(
            step = "upload_finish",
            bundle = Bundle().apply {
                putString("refId", refId)
                putString("result", "failed")
                putString("type", "audio")
            }
        )
        updateReport(
            articleId = articleId,
            progress = null,
            error = error,
            newUploadId = null,
            status = UploadStatus.ERROR
        )
        failUploadStep(
            dao = bditRoomDataBase.audioDao(),
            articleId = articleId,
            error = error.message ?: "Unknown Error"
        )
    }

    /**
     * Returns true for a BditCoreError flagged fatal, and for any other error that ErrorMapper
     * does not class as a network error. The callers report those errors and retry the rest.
     */
    private fun isRetryableError(error: Throwable) =
        if (error is BditCoreError) {
            error.isFatal
        } else {
            // not bdit error => network errors are recoverable and lead to retry scenario
            !ErrorMapper.isNetworkError(error)
        }

    /**
     * Rebuilds a report for every Room task, replacing the in-memory one, so progress comes only
     * from the stored step. It is 100.0 for FinishingUp and 0.0 otherwise, even for a file partly
     * sent. Reports for articles no longer in Room stay in the map.
     */
    private fun syncUploadsFromDatabase() {
        for (task in bditRoomDataBase.audioDao().getAllTasks()) {
            val (progress, status) = when (task.status) {
                AudioUploadStep.FinishingUp -> 100.0 to UploadStatus.FINISHING_UP
                AudioUploadStep.Error -> 0.0 to UploadStatus.ERROR
                else -> 0.0 to UploadStatus.UPLOADING
            }
            // A task with no reference id gets an empty string, so the report's refId is non-null.
            val taskRefId = task.uploadTaskRefId ?: ""
            val error = task.error?.let { Exception(it) }
            reports[task.id] = AudioUploadReportData(
                audioUri = task.audio,
                audioState = task.status,
                pageId = task.pageId,
                creatorId = task.creatorId,
                articleId = task.id,
                thumbnailUrl = task.thumbnailPhotoUrl,
                uploadProgressData = FileUploadManager.UploadProgressData(
                    refId = taskRefId,
                    progress = progress,
                    error = error
                ),
                status = status
            )
            // With every argument null, this only emits the rebuilt report to observers.
            updateReport(
                articleId = task.id,
                progress = null,
                error = null,
                newUploadId = null,
                status = null
            )
        }
    }

    /**
     * A subject error is swallowed, and as with any RxJava stream it ends that subscription. After
     * that, no further events of that kind are handled.
     */
    private fun subscribeUploadEvents() {
        fileUploadManager.prepareSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleFileUpdate(it) },
                { ignoreFileEventError(it) }
            )
        fileUploadManager.completeSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleCancelEvent(it) },
                { error -> consumeError(error) }
            )
        fileUploadManager.progressSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { handleUploadProgress(it) },
            { ignoreFileError(it) }
        )
    }

    /**
     * Once the file upload is prepared, records its multipart upload id and object key in the Room
     * task.
     */
    private fun handleFileUpdate(data: FileUploadManager.UploadMultipartPrepareData) {
        val articleId = findArticleId(data.refId)
        if (articleId != null) {
            setUploadStepFile(
                dao = bditRoomDataBase.audioDao(),
                articleId = articleId,
                attachmentKey = data.uploadId,
                fileName = data.key
            )
        }
    }

    private fun ignoreFileError(it: Throwable) {
        //do nothing
    }

    private fun ignoreFileEventError(it: Throwable) {
        //do nothing, just consuming
    }

    /**
     * Runs on the complete subject. It marks the file step done in Room, reloads the task and
     * starts saveAudio with a 1000 ms delay.
     */
    private fun handleCancelEvent(data: FileUploadManager.UploadCompleteData) {
        val articleId = findArticleId(data.refId)
        if (articleId != null) {
            completeUploadStep(
                dao = bditRoomDataBase.audioDao(),
                articleId = articleId
            )
            val updatedData = bditRoomDataBase.audioDao().getTask(articleId)
            if (updatedData != null) {
                saveAudio(updatedData, 1000L)
            }
        }
    }

    /**
     * Applies a server-side attachment status to the article. COMPLETED deletes the Room task,
     * TRANSCODING marks it finishing up and ERROR records a failure. Any other status returns the
     * current report unchanged. The result is null when the article has no report.
     */
    fun updateFromAttachment(attachmentData: ArticleAttachmentData): AudioUploadReportData? =
        when (attachmentData.status) {
            AttachmentStatus.COMPLETED -> {
                // completed status means we are done with the upload
                bditRoomDataBase.audioDao().removeTask(attachmentData.id)

                updateReport(
                    articleId = attachmentData.id,
                    error = null,
                    progress = null,
                    newUploadId = null,
                    status = UploadStatus.COMPLETED
                )
            }

            AttachmentStatus.TRANSCODING -> {
                // transcoding means server is processing the attachment,
                // but we are done uploading
                finishingUpUploadStep(
                    dao = bditRoomDataBase.audioDao(),
                    articleId = attachmentData.id
                )

                updateReport(
                    articleId = attachmentData.id,
                    error = null,
                    progress = null,
                    newUploadId = null,
                    status = UploadStatus.FINISHING_UP
                )
            }

            AttachmentStatus.ERROR -> {
                failUploadStep(
                    dao = bditRoomDataBase.audioDao(),
                    articleId = attachmentData.id,
                    error = "Unknown Error"
                )
                updateReport(
                    articleId = attachmentData.id,
                    error = Throwable("Unknown Error"),
                    progress = null,
                    newUploadId = null,
                    status = UploadStatus.ERROR
                )
            }

            else -> {
                reports[attachmentData.id]
            }
        }

    /**
     * Starts tracking a new audio upload. The report is seeded at 0.0 UPLOADING with the fresh
     * reference id, and the closing updateReport call emits it to observers.
     */
    fun enqueueUpload(audioData: AudioData) {
        bditRoomDataBase.audioDao().addTask(audioData)
        val taskId =
            fileUploadManager.getOrCreateRefId(
                uri = audioData.audio,
                refPrefix = "audio_",
                pageId = audioData.pageId,
                creatorId = audioData.creatorId,
                createdTime = audioData.createdTime
            )
        bditRoomDataBase.audioDao().setTaskUrl(audioData.id, taskId)

        reports[audioData.id] = AudioUploadReportData(
            audioUri = audioData.audio,
            audioState = audioData.status,
            pageId = audioData.pageId,
            creatorId = audioData.creatorId,
            articleId = audioData.id,
            thumbnailUrl = audioData.thumbnailPhotoUrl,
            uploadProgressData = FileUploadManager.UploadProgressData(
                refId = taskId,
                progress = 0.0,
                error = null
            ),
            status = UploadStatus.UPLOADING
        )

        updateReport(
            articleId = audioData.id,
            progress = null,
            error = null,
            newUploadId = null,
            status = null
        )
    }

    /**
     * Builds a one-shot, immutable intent that opens the splash screen with the page URL as the
     * "page" extra, for the upload with this reference id. Returns null when the upload is not
     * tracked or has no page.
     */
    fun getOpenArticleIntent(refId: String): PendingIntent? {
        val data = reports.values.firstOrNull { it.uploadProgressData.refId == refId }

        if (data != null) {
            val pageId = data.pageId
            if (pageId != null) {
                val intent = Intent(
                    contextProvider.getContext(),
                    SplashScreenActivity::class.java
                )
                // The current time in milliseconds, cut to an Int, is the request code, so intents
                // made at different moments get different codes.
                val pendingIntentId = Date().time.toInt()
                intent.putExtra("page", bditUrlPaths.pagesUrl(pageId = pageId))

                val pendingIntent =
                    PendingIntent.getActivity(
                        contextProvider.getContext(),
                        pendingIntentId,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                    )
                return pendingIntent
            }
        }
        return null
    }

    /**
     * Cancels the file upload and deletes the Room task for a tracked article, and does nothing
     * when the article has no report. Only closeRequested also drops the report and logs a
     * canceled finish. Otherwise the report stays, so lookups still see its last state.
     */
    fun finishUpload(articleId: String, closeRequested: Boolean = false) {
        reports[articleId]?.uploadProgressData?.refId?.let { taskRefId ->
            fileUploadManager.removeUpload(taskRefId)
            bditRoomDataBase.audioDao().removeTask(articleId)

            if (closeRequested) {
                reports.remove(articleId)
                externalAnalytics.logDebugStep(
                    step = "upload_finish",
                    bundle = Bundle().apply {
                        putString("refId", taskRefId)
                        putString("result", "canceled")
                        putString("type", "audio")
                    }
                )
            }
        }
    }

    /**
     * Returns the article ids whose report has this pageId. Uploads with a null pageId never
     * match.
     */
    fun getArticleIdsForPage(pageId: String): List<String> {
        return reports.filterValues { it.pageId == pageId }.map { it.value.articleId }
    }

    fun getAudioData(articleId: String): AudioData? {
        return bditRoomDataBase.audioDao().getTask(articleId)
    }

    /**
     * Only attachments that have a report are passed on, and each goes through
     * updateFromAttachment. Reading reports here can therefore delete Room tasks and emit report
     * changes.
     */
    fun getReportsForAttachments(attachmentDataList: List<ArticleAttachmentData>): List<UploadProgressState> {
        return attachmentDataList
            .filter { reports.containsKey(it.id) }
            .mapNotNull { updateFromAttachment(it) }
    }

    /**
     * Null when the article is not tracked at call time. Otherwise returns reportSubject filtered
     * to this article.
     */
    fun observeReport(articleId: String): Observable<UploadProgressState>? {
        val report = reports[articleId]
        return report?.let {
            reportSubject.filter { it.articleId == articleId }.map<UploadProgressState> { it }
        }
    }

    /**
     * The page id when the upload is made as a page, otherwise the creator id.
     */
    fun getAuthorId(articleId: String): String? {
        val report = reports[articleId]
        return report?.pageId ?: report?.creatorId
    }

    /**
     * PAGE when the report has a pageId, USER otherwise, and null when the article is not tracked.
     */
    fun getAuthorType(articleId: String): AuthorType? {
        val report = reports[articleId]
        return report
            ?.let { data -> data.pageId?.let { AuthorType.PAGE } ?: AuthorType.USER }
    }

    /**
     * Resyncs from Room first, so the answer reflects stored steps: any task that is neither
     * FinishingUp nor Error counts as uploading.
     */
    fun hasUploadingAudio(): Boolean {
        syncUploadsFromDatabase()
        return reports.filter { it.value.status == UploadStatus.UPLOADING }.isNotEmpty()
    }

    /**
     * Only Room tasks and in-memory reports are cleared. fileUploadManager is not called here.
     */
    fun clearAll() {
        bditRoomDataBase.audioDao().clearTasks()
        reports.clear()
    }

    /**
     * Restarts each stored task from its recorded step. Every network step begins again at a 1000
     * ms retry delay.
     */
    fun resumeUploads() {
        for (data in bditRoomDataBase.audioDao().getAllTasks()) {
            when (data.status) {

                AudioUploadStep.NotStarted -> {
                    // no attachments yet, schedule the upload from the beginning
                    val taskId: String

                    // an existing upload task is left to continue
                    if (data.uploadTaskRefId.isNullOrBlank()) {
                        // no, schedule new upload
                        taskId = fileUploadManager.getOrCreateRefId(
                            uri = data.audio,
                            refPrefix = "audio_",
                            pageId = data.pageId,
                            creatorId = data.creatorId,
                            createdTime = data.createdTime
                        )
                        // The report change takes effect only if a report already exists for this
                        // article, because updateReport ignores untracked ids.
                        bditRoomDataBase.audioDao().setTaskUrl(data.id, taskId)

                        updateReport(
                            articleId = data.id,
                            progress = null,
                            error = null,
                            newUploadId = taskId,
                            status = null
                        )
                    }
                }

                AudioUploadStep.AudioThumbnailSave -> {
                    saveThumbnail(data, 1000L)
                }

                AudioUploadStep.AudioSave -> {
                    saveAudio(data, 1000L)
                }

                AudioUploadStep.AudioAttach -> {
                    attachAudio(data, 1000L)
                }

                // FinishingUp waits for the server status through updateFromAttachment, and Error
                // waits for the user.
                // Upload: the file task goes on in fileUploadManager, which restores its own state.
                AudioUploadStep.Upload,
                AudioUploadStep.FinishingUp,
                AudioUploadStep.Error -> {
                    // nothing to resume
                }
            }
        }
    }
}
