/*
 * Uploads one queued file at a time to server-issued URLs, in parts of up to 10 MB each. A GraphQL
 * prepare mutation issues the part URLs and a complete mutation finishes the upload.
 * getOrCreateRefId stores a queue entry and calls restoreUploadState. That loads state from
 * persisted part entries, or else from the queued entry, and prepareUpload either sends the
 * prepare mutation or resumes the remaining parts. Up to three processNextPart workers each copy
 * one slice of the source into a cache file and POST it through OkHttp. Each worker then pulls the
 * next part on success, or records an error. The last worker to go idle calls either
 * completeUpload or finishUpload, and finishUpload clears the state and calls restoreUploadState
 * to pick up the next queued file. Most writes to the shared uploadState happen in coroutines on
 * one single-thread dispatcher, and three subjects publish prepare, progress and completion
 * events.
 */
package com.meltatra.longtunman.feature.service.upload

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.coroutine.context.ApolloResponse
import app.graphql4.GraphqlClient
import com.branotix.core.error.BditCoreError
import com.meltatra.longtunman.room.BditRoomDatabase
import app.error.ErrorMapper
import app.graphql3.UploadMultipartCompleteMutation
import app.graphql3.UploadMultipartPrepareMutation
import app.graphql3.deleteRecursively
import java.io.IOException
import java.net.UnknownHostException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.Calendar
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import network.ConnectionChecker
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import context.ContextProvider
import app.composer.autosave.FileUploadData
import app.composer.autosave.UploadQueueData
import app.composer.autosave.UploadState
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class FileUploadManager(
    private val bditRoomDataBase: BditRoomDatabase,
    private val bditApolloClient: GraphqlClient,
    private val contextProvider: ContextProvider,
    private val internetUtil: ConnectionChecker,
    private val externalAnalytics: AnalyticsLogger
) {

    /**
     * Created on first use; finishUpload and clear cancel every call queued or running on its
     * dispatcher.
     */
    private val okHttpClient: OkHttpClient by lazy {
        createOkHttpClient()
    }
    /**
     * Backed by one thread, so coroutines launched here run one at a time and their
     * read-then-replace updates of uploadState don't interleave with each other.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * The active upload, or null when idle; replaced by new immutable copies, except for the
     * pending-part LinkedList that the copies share.
     */
    private var uploadState: UploadingFileData? = null
    /**
     * Invoked when restoreUploadState finds nothing stored to upload, and by clear().
     */
    private var callback: (() -> Unit)? = null

    /**
     * Emits refId, key and uploadId once the prepare response has been persisted as part entries.
     */
    val prepareSubject = PublishSubject.create<UploadMultipartPrepareData>()
    val completeSubject = PublishSubject.create<UploadCompleteData>()
    /**
     * Emits 0.0 when an upload starts, the rounded percentage after each uploaded part, and the
     * last progress plus any fatal error from finishUpload.
     */
    val progressSubject = PublishSubject.create<UploadProgressData>()

    /**
     * Removes the cache folder that createPartFile writes into; restoreUploadState calls it before
     * loading, so part files left by an earlier run are dropped.
     */
    private fun clearCacheFiles() {
        val cachePath = contextProvider.getContext().cacheDir.path
        val mediaUploadFolder = Paths.get(cachePath, "fileUpload")
        mediaUploadFolder.deleteRecursively()
    }

    /**
     * Runs only while an upload is active. It emits the final progress, cancels all HTTP calls and
     * calls setTimeZone with the refId. It then clears persisted part entries, releases a held
     * read permission on the source URI, and clears state.
     */
    private fun finishUpload() {
        GlobalScope.launch(dispatcher) {
            uploadState?.let {
                progressSubject.onNext(UploadProgressData(it.refId, it.progress, it.fatalError))
                okHttpClient.dispatcher.cancelAll()
                bditRoomDataBase.scheduleFormatter().setTimeZone(it.refId)
                bditRoomDataBase.pendingQueue().clearEntries()
                val fileUri = Uri.parse(it.file)
                val context = contextProvider.getContext()
                // Only a permission that appears in persistedUriPermissions is released, matched
                // by exact URI.
                val isGrantedPermission =
                    context.contentResolver.persistedUriPermissions.find { p -> p.uri == fileUri } != null
                if (isGrantedPermission)
                    context.contentResolver.releasePersistableUriPermission(
                        fileUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                // Must be null first, because restoreUploadState loads only when uploadState is
                // null; its coroutine runs after this one on the single thread.
                uploadState = null
                restoreUploadState()
            }
        }
    }

    /**
     * Copies the bytes from offset up to offset + length of the content URI into a new temp file,
     * with the MIME subtype as its extension. For example, refId "r1", part 2 and MIME "video/mp4"
     * give prefix "r1_2_" and suffix ".mp4". Any exception, including a missing MIME type, yields
     * null. getMimeType has already reported a fatal error in that case.
     */
    private fun createPartFile(
        fileUri: String,
        offset: Long,
        length: Long,
        refId: String,
        part: Int
    ): FileData? {
        return try {
            val uri = Uri.parse(fileUri)
            val fileMimeType = getMimeType(fileUri)
            val cacheDir = contextProvider.getContext().cacheDir.path
            val mediaUploadFolder = Paths.get(cacheDir, "fileUpload")
            // Created on demand, since clearCacheFiles deletes the whole folder.
            if (!Files.exists(mediaUploadFolder)) {
                Files.createDirectory(mediaUploadFolder)
            }
            val desFile = Files.createTempFile(
                mediaUploadFolder,
                "${refId}_${part}_",
                ".${fileMimeType?.split('/')?.last()}"
            )
            Files.newOutputStream(desFile).use { outStream ->
                val inStream =
                    contextProvider.getContext().contentResolver.openInputStream(uri)
                inStream?.use {
                    // Moves the stream to the first byte of this part.
                    it.skip(offset)
                    // At most length bytes are read from offset. The end of the stream ends the
                    // loop, which is how the last, shorter part ends.
                    var leftToRead: Long = length
                    do {
                        // Each read asks for at most BUFFER_SIZE; a full 10 MB part takes at least
                        // 40 reads of 256 KB.
                        val bufferSize = leftToRead.coerceAtMost(BUFFER_SIZE).toInt()
                        val byteArray = ByteArray(bufferSize)
                        val bytesRead = it.read(byteArray)
                        // A negative count means end of stream, and zeroing leftToRead stops the
                        // loop.
                        leftToRead = if (bytesRead < 0) 0 else leftToRead - bytesRead
                        if (bytesRead > 0) outStream.write(byteArray, 0, bytesRead)
                    } while (leftToRead > 0)
                    it.close()
                    outStream.close()
                }
            }
            // A null MIME type is thrown into the catch below, so the caller gets null rather than
            // a file without a type.
            fileMimeType?.let {
                FileData(
                    desFile,
                    FileUpload(mimetype = fileMimeType, path = desFile)
                )
            } ?: throw Exception("Destination file path is invalid")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Measures the size by reading the whole stream, then asks for ceil(size / PART_SIZE) parts. A
     * 25 MB file gives 2.5, which rounds up to 3 parts, and an empty file gives 0 parts. The
     * result is null when the MIME type or size is unavailable, and both helpers have then already
     * reported a fatal error.
     */
    private fun createPrepareMutation(fileUri: String): UploadMultipartPrepareMutation? {
        externalAnalytics.logDebugStep("upload_retrieve_file", null)
        val fileSize = getFileSize(fileUri)
        val fileMimeType = getMimeType(fileUri)
        return if (fileMimeType != null && fileSize != null) {
            val totalPartNumber = ceil(fileSize.toDouble() / PART_SIZE).toInt()
            UploadMultipartPrepareMutation(fileMimeType, totalPartNumber)
        } else {
            null
        }
    }

    /**
     * Posts the part file as the body with its MIME type. An invalid MIME type or URL comes back
     * as an UploadFileFatalErrorException in the result instead of being thrown.
     */
    private fun buildRequest(file: FileData, url: String): UploadRequestData {
        val request: Request?
        return try {
            val mimeType = file.fileUpload.mimetype.toMediaType()
            val body = file.path.toFile().asRequestBody(mimeType)
            request =
                Request.Builder().url(url).post(body).build()
            UploadRequestData(request = request, error = null)
        } catch (e: Exception) {
            UploadRequestData(
                request = null,
                error = UploadFileFatalErrorException(e.message ?: e.toString())
            )
        }
    }

    /**
     * The prefix followed directly by a random UUID string.
     */
    private fun generateRefId(refPrefix: String): String {
        return "$refPrefix${UUID.randomUUID()}"
    }

    /**
     * Takes the type from the ContentResolver; an unknown type counts as fatal, so it is reported
     * and null is returned.
     */
    private fun getMimeType(fileUri: String): String? {
        val uri = Uri.parse(fileUri)
        return try {
            contextProvider.getContext().contentResolver.getType(uri) ?: throw UploadFileFatalErrorException(
                "Unknown MIME type"
            )
        } catch (err: Throwable) {
            reportFatalError(err)
            null
        }
    }

    /**
     * Counts the bytes by reading the stream to its end. Any failure is reported as fatal and
     * gives null.
     */
    private fun getFileSize(fileUri: String): Long? {
        val uri = Uri.parse(fileUri)
        return try {
            var bytesRead: Int
            val byteArray = ByteArray(BUFFER_SIZE.toInt())
            var totalData = 0L
            val inStream =
                contextProvider.getContext().contentResolver.openInputStream(uri)
            try {
                do {
                    // A null input stream counts as zero bytes read, which ends the loop with a
                    // size of 0.
                    bytesRead = inStream?.read(byteArray) ?: 0
                    if (bytesRead > 0) {
                        totalData += bytesRead.toLong()
                    }
                } while (bytesRead > 0)
            } finally {
                inStream?.close()
            }
            totalData
        } catch (e: Throwable) {
            reportFatalError(e)
            null
        }
    }

    /**
     * maxRequests caps concurrent calls at MAX_PARALLEL_UPLOADING_PART, the same number of workers
     * startParts launches; all timeouts are in seconds.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = MAX_PARALLEL_UPLOADING_PART
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .build()
    }

    /**
     * With no active upload, withFatalError is never reached, state stays null and finishUpload
     * does nothing.
     */
    private fun reportFatalError(error: Throwable) {
        GlobalScope.launch(dispatcher) {
            uploadState = uploadState?.withFatalError(error)
            finishUpload()
        }
    }

    /**
     * Publishes completion for the current refId, then tears the upload down through finishUpload.
     */
    private fun notifyComplete() {
        GlobalScope.launch(dispatcher) {
            uploadState?.let {
                completeSubject.onNext(UploadCompleteData(it.refId))
                finishUpload()
            }
        }
    }

    /**
     * Turns each non-null entry of the prepare result into a persisted FileUploadData. All entries
     * share the key and uploadId of the first entry. The state then gets MultipartInfo with every
     * part pending, the prepare data is published and the workers start. A response without data
     * is treated as fatal.
     */
    private fun onPrepareResponse(response: ApolloResponse<UploadMultipartPrepareMutation.Data>) {
        GlobalScope.launch(dispatcher) {
            uploadState?.let {
                val refId = it.refId
                val pageId = it.pageId
                val fileUri = it.file
                val data = response.data
                if (data != null) {
                    val firstPart = data.upload_multipart_prepare.filterNotNull().first()
                    val key = firstPart.key
                    val uploadId = firstPart.uploadId!!
                    bditRoomDataBase.scheduleFormatter().setTimeZone(refId)
                    val pendingParts = data.upload_multipart_prepare.filterNotNull().map { part ->
                        val partNumber = part.part!! - 1
                        val fileUploadData = FileUploadData(
                            id = "${refId}::$partNumber",
                            refId = refId,
                            file = fileUri,
                            uploadId = uploadId,
                            pageId = pageId,
                            key = key,
                            part = partNumber,
                            url = part.url,
                            offset = partNumber * PART_SIZE,
                            length = PART_SIZE,
                            status = UploadState.Pending
                        )
                        // Each part is persisted as it is mapped, which lets loadMultipartState
                        // resume the upload after a restart.
                        bditRoomDataBase.pendingQueue().addEntry(fileUploadData)
                        fileUploadData
                    }
                    uploadState = it.copy(
                        multipartInfo = UploadingFileData.MultipartInfo(
                            pendingUploadPart = LinkedList(pendingParts),
                            key = key,
                            uploadId = uploadId,
                            allFileUploadCount = pendingParts.size,
                            allCompletedFileUploadCount = 0,
                            activeUploadCnt = 0
                        )
                    )
                    prepareSubject.onNext(
                        UploadMultipartPrepareData(
                            refId,
                            key,
                            uploadId
                        )
                    )
                    startParts(pendingParts.size)
                } else {
                    reportFatalError(
                        UploadFileFatalErrorException(
                            "Response data is null"
                        )
                    )
                }
            }
        }
    }

    /**
     * Logs the failed attempt, with size, MIME type and duration where known, and deletes the part
     * file. On the dispatcher it then stores the error as fatalError and frees one active slot
     * before calling processNextPart. Because the state is then stopped, no further parts start,
     * and the last active part to finish triggers finishUpload.
     */
    private fun onPartError(
        error: Throwable,
        file: FileData?,
        part: FileUploadData,
        calendar: Calendar?
    ) {
        val state = uploadState
        if (state != null) {
            // A size of -1 when no part file was created.
            val fileSize = file?.path?.let { Files.size(it) } ?: -1L
            val fileMimeType = file?.fileUpload?.mimetype ?: "Unknown"
            trackUploadSubEvent(
                part.refId,
                state.multipartInfo?.allFileUploadCount ?: -1,
                part.part,
                fileSize,
                fileMimeType,
                calendar?.timeInMillis ?: -1L,
                AnalyticsLogger.UploadStatus.FAILED
            )
        }

        val bundle = Bundle()
        bundle.putInt("part", part.part)
        bundle.putString("error", error.message)
        externalAnalytics.logDebugStep("upload_multipart_part_error", bundle)

        file?.path?.deleteRecursively()
        GlobalScope.launch(dispatcher) {
            uploadState = uploadState?.withPartError(error)
            processNextPart()
        }
    }

    /**
     * A BditCoreError decides by its own isFatal flag. Any other error is fatal unless ErrorMapper
     * classifies it as a network error.
     */
    private fun isFatalError(error: Throwable): Boolean {
        return (error as? BditCoreError)?.isFatal ?: !ErrorMapper.isNetworkError(error)
    }

    /**
     * Sends one part asynchronously. A non-fatal failure logs the attempt, sleeps for
     * retryWaitTime and re-enqueues the same request. The next wait is doubled and capped at
     * MAX_WAITING_RETRY_TIME, giving waits of 1, 2, 4, 8, 16, 32, 60, 60… seconds.
     */
    private fun enqueueUpload(
        request: Request,
        part: FileUploadData,
        file: FileData,
        retryWaitTime: Long
    ) {
        // Taken per attempt, because each retry calls enqueueUpload again; logged durations
        // therefore cover one attempt each.
        val calendar = Calendar.getInstance()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // An unknown host is fatal only while the device reports a connection and the wait
                // has already reached the 60 s cap. Offline, it keeps retrying every 60 s; online,
                // the attempt sent with the capped wait ends the part.
                val isFatal = if (e is UnknownHostException)
                    internetUtil.isConnected(contextProvider.getContext()) && retryWaitTime == MAX_WAITING_RETRY_TIME else
                    isFatalError(e)
                if (isFatal) {
                    onPartError(e, file, part, calendar)
                } else {
                    val state = uploadState
                    if (state != null) {
                        trackUploadSubEvent(
                            part.refId,
                            state.multipartInfo?.allFileUploadCount ?: -1,
                            part.part,
                            Files.size(file.path),
                            file.fileUpload.mimetype,
                            calendar.timeInMillis,
                            AnalyticsLogger.UploadStatus.FAILED
                        )
                    }
                    Thread.sleep(retryWaitTime)
                    val bundle = Bundle()
                    bundle.putInt("part", part.part)
                    externalAnalytics.logDebugStep("upload_multipart_retry", bundle)
                    enqueueUpload(
                        request,
                        part,
                        file,
                        minOf(retryWaitTime * 2, MAX_WAITING_RETRY_TIME)
                    )
                }
            }

            // use closes the response. Any non-success status goes to onPartError, which marks the
            // whole upload as failed without a retry.
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (response.isSuccessful) {
                        onPartUploaded(part, file, calendar)
                    } else {
                        onPartError(Exception(response.message), file, part, calendar)
                    }
                }
            }
        })
    }

    /**
     * Logs success and deletes the part file. On the dispatcher it counts the part done, which
     * also frees its active slot, and removes its persisted entry. It then emits the new
     * percentage and pulls the next part.
     */
    private fun onPartUploaded(part: FileUploadData, file: FileData, calendar: Calendar) {
        val state = uploadState
        if (state != null) {
            trackUploadSubEvent(
                part.refId,
                state.multipartInfo?.allFileUploadCount ?: -1,
                part.part,
                Files.size(file.path),
                file.fileUpload.mimetype,
                calendar.timeInMillis,
                AnalyticsLogger.UploadStatus.SUCCESS
            )
        }
        file.path.deleteRecursively()
        GlobalScope.launch(dispatcher) {
            uploadState?.let {
                val newState = it.partCompleted()
                uploadState = newState
                bditRoomDataBase.pendingQueue().removeEntry(part.id)
                progressSubject.onNext(
                    UploadProgressData(
                        part.refId,
                        newState.progress,
                        null
                    )
                )
                processNextPart()
            }
        }
    }

    // Reports one part's upload result with the time elapsed since the given start time
    private fun trackUploadSubEvent(
        refId: String,
        allFileUploadCount: Int,
        part: Int,
        fileSize: Long?,
        mimeType: String?,
        startTime: Long?,
        status: AnalyticsLogger.UploadStatus
    ) {
        // Duration in milliseconds since startTime, or -1 when no start time is known.
        val now = Calendar.getInstance().timeInMillis
        val duration = startTime?.let { now - it }
        externalAnalytics.logFileUpload(
            refId,
            allFileUploadCount,
            part,
            fileSize ?: -1L,
            mimeType ?: "",
            duration ?: -1L,
            status
        )
    }

    /**
     * Sends the complete mutation with the stored key and uploadId, using page authorization when
     * pageId is set. A canceled upload is torn down instead. multipartInfo is set on every path
     * that reaches here. Each failure is logged, and non-fatal ones retry with the same doubling,
     * capped backoff as prepareUpload.
     */
    private fun completeUpload(retryWaitTime: Long) {
        GlobalScope.launch(dispatcher) {
            uploadState?.let {
                if (it.isCanceled) {
                    finishUpload()
                } else {
                    externalAnalytics.logDebugStep("upload_multipart_complete", null)
                    val key = it.multipartInfo!!.key
                    val uploadId = it.multipartInfo!!.uploadId
                    val completeMutation =
                        UploadMultipartCompleteMutation(key, uploadId)
                    val authenticationData = it.pageId?.let { pageId ->
                        GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
                    }
                    bditApolloClient.mutationFlow(completeMutation, authenticationData)
                        .subscribeOn(Schedulers.io()).subscribe({
                            notifyComplete()
                        }, { error ->
                            val bundle = Bundle()
                            bundle.putString("upload_id", uploadId)
                            bundle.putString("error_class", error.javaClass.simpleName)
                            bundle.putString("error_cause", error.cause.toString())
                            bundle.putString("error_message", error.message.toString())
                            externalAnalytics.logEvent("upload_multipart_complete_error", bundle, null)
                            if (isFatalError(error)) {
                                reportFatalError(error)
                            } else {
                                Thread.sleep(retryWaitTime)
                                completeUpload(
                                    minOf(retryWaitTime * 2, MAX_WAITING_RETRY_TIME)
                                )
                            }

                        })
                }
            }
        }
    }

    /**
     * Has three cases. A canceled upload is torn down. State without multipart info, loaded from
     * the queue, sends a prepare mutation. State resumed from persisted parts restarts workers for
     * the pending parts directly. When createPrepareMutation returns null, nothing more happens
     * here, because a fatal error report already drives the teardown.
     */
    private fun prepareUpload(retryWaitTime: Long) {
        GlobalScope.launch(dispatcher) {
            uploadState?.let {
                val multipartInfo = it.multipartInfo
                if (it.isCanceled) {
                    finishUpload()
                } else if (multipartInfo == null) {
                    val prepareMutation = createPrepareMutation(it.file)
                    if (prepareMutation != null) {
                        val bundle = Bundle()
                        bundle.putInt("part", prepareMutation.part)
                        bundle.putString("mimeType", prepareMutation.mimeType)
                        externalAnalytics.logDebugStep("upload_multipart_prepare", bundle)
                        val authenticationData = it.pageId?.let { pageId ->
                            GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
                        }
                        bditApolloClient.executeMutation(prepareMutation, authenticationData)
                            .subscribeOn(Schedulers.io()).subscribe({
                                onPrepareResponse(it)
                            }, { error ->
                                if (isFatalError(error)) {
                                    reportFatalError(error)
                                } else {
                                    Thread.sleep(retryWaitTime)
                                    prepareUpload(
                                        minOf(retryWaitTime * 2, MAX_WAITING_RETRY_TIME)
                                    )
                                }
                            })
                    }
                } else {
                    startParts(multipartInfo.pendingUploadPart.size)
                }
            }
        }
    }

    /**
     * Zero parts goes straight to completion. Otherwise it launches up to three workers, and each
     * keeps one slot busy by pulling the next part when its own part ends. With 5 parts, 3 start
     * at once and the other 2 go to the first workers that free up.
     */
    private fun startParts(partCount: Int) {
        if (partCount == 0) {
            completeUpload(1000L)
        } else {
            val countToBeStarted = minOf(partCount, MAX_PARALLEL_UPLOADING_PART)
            for (i in 1..countToBeStarted) {
                GlobalScope.launch(dispatcher) {
                    processNextPart()
                }
            }
        }
    }

    /**
     * State without multipart info, so prepareUpload will request a fresh set of part URLs.
     */
    private fun loadQueuedState(): UploadingFileData? {
        val queue = bditRoomDataBase.scheduleFormatter().getSchedule() ?: return null
        return UploadingFileData(
            refId = queue.refId,
            file = queue.file,
            pageId = queue.pageId,
            isCanceled = false,
            fatalError = null,
            multipartInfo = null
        )
    }

    /**
     * Rebuilds state from the persisted parts. refId, file, key and uploadId come from the first
     * entry, and only Pending entries are queued again. With 5 entries of which 3 are pending, the
     * totals are 5 and 2 completed, giving progress 40.
     */
    private fun loadMultipartState(): UploadingFileData? {
        val remainingParts = bditRoomDataBase.pendingQueue().listEntries()
        if (remainingParts.isEmpty()) return null
        val pendingParts = remainingParts.filter { it.status == UploadState.Pending }
        val firstPart = remainingParts.first()
        return UploadingFileData(
            refId = firstPart.refId,
            pageId = firstPart.pageId,
            file = firstPart.file,
            isCanceled = false,
            fatalError = null,
            multipartInfo = UploadingFileData.MultipartInfo(
                pendingUploadPart = LinkedList(pendingParts),
                key = firstPart.key,
                uploadId = firstPart.uploadId,
                allFileUploadCount = remainingParts.size,
                allCompletedFileUploadCount = remainingParts.size - pendingParts.size,
                activeUploadCnt = 0
            )
        )
    }

    /**
     * One worker step, run on the dispatcher. dequeueNextPart raises the active count before the
     * part file and request are built and enqueued. When no part is handed out, only the step that
     * sees zero active uploads finishes the upload, with finishUpload on error or completeUpload
     * otherwise. Steps that still see other active uploads simply end.
     */
    private fun processNextPart() {
        val state = uploadState ?: return
        val (newState, fileUploadData) = state.dequeueNextPart()
        uploadState = newState
        if (fileUploadData != null) {
            val bundle = Bundle()
            bundle.putInt("part", fileUploadData.part)
            externalAnalytics.logDebugStep("upload_multipart", bundle)
            val file = createPartFile(
                fileUploadData.file,
                fileUploadData.offset,
                fileUploadData.length,
                fileUploadData.refId,
                fileUploadData.part
            )
            if (file == null) {
                onPartError(
                    error = UploadFileFatalErrorException("Cannot create file from the given uri"),
                    file = null,
                    part = fileUploadData,
                    calendar = null
                )
            } else {
                val (request, error) = buildRequest(file, fileUploadData.url)
                when {
                    error != null -> {
                        onPartError(
                            error = error,
                            file = file,
                            part = fileUploadData,
                            calendar = null
                        )
                    }
                    request != null -> {
                        enqueueUpload(request, fileUploadData, file, 1000L)
                    }
                    else -> {
                        throw Exception("Impossible case")
                    }
                }
            }
        } else {
            // Null when there is no multipart info, in which case nothing happens here.
            val remainingActiveUpload = state.multipartInfo?.activeUploadCnt
            if (remainingActiveUpload == 0) {
                val fatalError = state.fatalError
                if (fatalError != null) {
                    val bundle = Bundle()
                    bundle.putString("error", fatalError.message)
                    externalAnalytics.logDebugStep("upload_multipart_error", bundle)
                    finishUpload()
                } else {
                    completeUpload(1000L)
                }
            }
        }
    }

    /**
     * Acts only when idle. It prefers persisted part entries over the queued entry, so an
     * interrupted upload resumes instead of preparing again. It then emits 0 progress and starts
     * prepareUpload with a 1 s initial wait. When nothing is stored, the callback runs.
     */
    fun restoreUploadState() {
        GlobalScope.launch(dispatcher) {
            if (uploadState == null) {
                clearCacheFiles()
                uploadState = loadMultipartState() ?: loadQueuedState()
                uploadState?.let {
                    progressSubject.onNext(UploadProgressData(it.refId, 0.0, null))
                    prepareUpload(1000)
                } ?: run {
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * Drops the state on the caller's thread rather than the dispatcher, cancels HTTP calls, wipes
     * persisted parts, resets scheduleFormatter, then invokes the callback.
     */
    fun clear() {
        uploadState = null
        okHttpClient.dispatcher.cancelAll()
        bditRoomDataBase.pendingQueue().clearEntries()
        bditRoomDataBase.scheduleFormatter().reset()
        callback?.invoke()
    }

    /**
     * Calls setTimeZone with the refId whether or not it is active. For the active upload it only
     * sets isCanceled, so running parts finish but no new ones start, and the next completeUpload
     * or prepareUpload tears the upload down.
     */
    fun removeUpload(refId: String) {
        bditRoomDataBase.scheduleFormatter().setTimeZone(refId)
        GlobalScope.launch(dispatcher) {
            uploadState?.let {
                if (it.refId == refId) {
                    uploadState = it.cancel()
                }
            }
        }
    }

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * Returns the refId that formatDate finds for this time and URI. Otherwise it creates one,
     * stores a queue entry and calls restoreUploadState. That call does nothing while another
     * upload is active; finishUpload picks the entry up later.
     */
    fun getOrCreateRefId(
        uri: String,
        refPrefix: String,
        pageId: String?,
        creatorId: String?,
        createdTime: Calendar
    ): String {
        val existingRefId = bditRoomDataBase.scheduleFormatter().formatDate(createdTime, uri)
        return if (existingRefId == null) {
            val refId = generateRefId(refPrefix)
            bditRoomDataBase.scheduleFormatter().setSchedule(
                UploadQueueData(
                    refId = refId,
                    pageId = pageId,
                    creatorId = creatorId,
                    createdTime = createdTime,
                    file = uri
                )
            )
            restoreUploadState()
            refId
        } else {
            existingRefId
        }
    }

    /**
     * Immutable snapshot of the active upload; every transition returns a copy, and multipartInfo
     * stays null until parts come from a prepare response or persisted entries.
     */
    data class UploadingFileData(
        val refId: String,
        val pageId: String?,
        val file: String,
        val isCanceled: Boolean,
        val fatalError: Throwable?,
        val multipartInfo: MultipartInfo?
    ) {
        /**
         * Once canceled or failed, dequeueNextPart hands out no more parts.
         */
        private val stopped

            get() = isCanceled || fatalError != null

        /**
         * Completed parts as a percentage, rounded by Math.rint, so 1 of 3 gives 33.0 and 1 of 8
         * gives 12.5, which rounds to 12.0. It is evaluated when each copy is constructed and is
         * 0.0 without multipart info.
         */
        val progress = Math.rint(
            100 * (multipartInfo?.run {
                allCompletedFileUploadCount.toDouble() /
                        allFileUploadCount
            } ?: 0.0)
        )

        /**
         * copy() is shallow, so every snapshot shares one pendingUploadPart list, and dequeueNext
         * removes parts from that shared list.
         */
        data class MultipartInfo(
            val key: String,
            val uploadId: String,
            val allFileUploadCount: Int,
            val allCompletedFileUploadCount: Int,
            val pendingUploadPart: LinkedList<FileUploadData>,
            val activeUploadCnt: Int
        ) {
            // Null when the queue is empty; otherwise it removes the head part and returns a copy
            // with one more active upload.
            fun dequeueNext(): DequeueNextPartResult? {
                return if (pendingUploadPart.isEmpty()) null else DequeueNextPartResult(
                    nextState = this.copy(
                        activeUploadCnt = activeUploadCnt + 1
                    ),
                    nextPart = pendingUploadPart.removeFirst()
                )
            }

            // One part finished: the completed count goes up by one and the active count down by
            // one.
            fun completePart(): MultipartInfo {
                return this.copy(
                    allCompletedFileUploadCount = allCompletedFileUploadCount + 1,
                    activeUploadCnt = activeUploadCnt - 1
                )
            }

            // Frees an active slot without counting a completion, for a part that failed.
            fun releaseActive(): MultipartInfo {
                return this.copy(activeUploadCnt = activeUploadCnt - 1)
            }

            data class DequeueNextPartResult(
                val nextState: MultipartInfo,
                val nextPart: FileUploadData
            )
        }

        /**
         * A null nextPart tells processNextPart that there is nothing to start.
         */
        data class DequeueNextPartResult(
            val nextState: UploadingFileData,
            val nextPart: FileUploadData?
        )

        /**
         * A stopped upload, missing multipart info and an empty queue all return an unchanged copy
         * with no part.
         */
        fun dequeueNextPart(): DequeueNextPartResult {
            return if (stopped) DequeueNextPartResult(
                nextState = this.copy(),
                nextPart = null
            ) else {
                multipartInfo?.dequeueNext()?.let {
                    DequeueNextPartResult(
                        nextState = this.copy(multipartInfo = it.nextState),
                        nextPart = it.nextPart
                    )
                } ?: DequeueNextPartResult(
                    nextState = this.copy(),
                    nextPart = null
                )
            }
        }

        fun withFatalError(error: Throwable): UploadingFileData {
            return this.copy(fatalError = error)
        }

        /**
         * Any part error becomes fatalError, which stops further dequeues, and the failed part's
         * active slot is freed.
         */
        fun withPartError(error: Throwable): UploadingFileData {
            return this.copy(fatalError = error, multipartInfo = multipartInfo?.releaseActive())
        }

        fun cancel(): UploadingFileData {
            return this.copy(isCanceled = true)
        }

        fun partCompleted(): UploadingFileData {
            return this.copy(multipartInfo = multipartInfo?.completePart())
        }
    }

    /**
     * The temp file holding one part's bytes, paired with its MIME type.
     */
    data class FileData(
        val path: Path,
        val fileUpload: FileUpload
    )

    data class FileUpload(
        val mimetype: String,
        val path: Path?
    )

    data class UploadMultipartPrepareData(
        val refId: String,
        val key: String,
        val uploadId: String
    )

    data class UploadProgressData(
        val refId: String,
        val progress: Double,
        val error: Throwable?
    )

    data class UploadCompleteData(
        val refId: String
    )

    /**
     * buildRequest sets exactly one of the two fields.
     */
    data class UploadRequestData(
        val request: Request?,
        val error: Throwable?
    )

    class UploadFileFatalErrorException(message: String) : Exception(message)

    companion object {
        // 10MB
        const val PART_SIZE = 10 * 1024L * 1024L
        // 256KB
        const val BUFFER_SIZE = 256 * 1024L
        /**
         * Timeouts in seconds, passed to the OkHttp builder.
         */
        const val CONNECT_TIME_OUT = 5L
        const val READ_TIME_OUT = 20L
        const val WRITE_TIME_OUT = 20L
        /**
         * Both the OkHttp dispatcher limit and the number of workers startParts launches.
         */
        const val MAX_PARALLEL_UPLOADING_PART = 3
        /**
         * Upper bound of the doubling retry wait: 60,000 ms.
         */
        const val MAX_WAITING_RETRY_TIME = 1000L * 60
    }
}
