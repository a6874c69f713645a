/*
 * Stores and reads video upload records in the Room table VideoData through the connection-level
 * SQLite API, implementing VideoUploadRepository. Each public method passes its SQL to
 * performBlocking, which supplies a SQLiteConnection to a private helper; that helper prepares the
 * statement, binds arguments by position, steps it and closes it. Upload steps are stored as
 * integers and creation times as text, with both conversions done by the shared JsonConverter in
 * converters. Reads run read-only outside a transaction, and every write runs in a writable
 * transaction.
 */
package com.meltatra.longtunman.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.composer.autosave.JsonConverter
import app.composer.autosave.VideoData
import app.composer.autosave.VideoUploadRepository
import app.composer.autosave.VideoUploadStep
import kotlin.reflect.KClass

/**
 * Holds no state besides the database and the two converter-backed fields, so each call stands
 * alone and sees whatever the previous committed write left in the table.
 */
class VideoDataDaoImpl(
  private val database: RoomDatabase,
) : VideoUploadRepository {
    /**
     * Shared by every bind and read: videoStatusToInt and videoStatusFromInt map VideoUploadStep
     * to and from the integer status column, and calendarToJson and calendarFromJson map
     * createdTime to and from text.
     */
    private val converters = JsonConverter()

    /**
     * Returns the first row whose id matches, or null when none does, as decided in
     * queryVideoById.
     */
    override fun findUpload(id: String): VideoData? {
        // The flags (true, false) ask for a read-only connection with no transaction, so this
        // query never takes the write lock.
        return performBlocking(database, true, false) { _connection ->
            queryVideoById("SELECT * FROM VideoData WHERE id = ?", id, _connection)
        }
    }

    /**
     * Despite inserting nothing, this updates status and error on an existing row; if no row has
     * this id, the UPDATE matches zero rows and the call silently changes nothing.
     */
    override fun addUpload(
        id: String,
        error: String?,
        errorState: VideoUploadStep,
    ) {
        // The flags (false, true) ask for a writable connection inside a transaction; every write
        // method below uses the same pair.
        performBlocking(database, false, true) { _connection ->
            setStatusAndErrorById("UPDATE VideoData SET status = ?, error = ? WHERE id = ?", errorState, error, id, _connection)
        }
    }

    /**
     * Deleting an id that is not present matches zero rows and is not an error.
     */
    override fun deleteUpload(id: String) {
        performBlocking(database, false, true) { _connection ->
            deleteByIdStatement("delete from VideoData where id = ?", id, _connection)
        }
    }

    /**
     * Goes through insertionAdapter rather than a hand-written statement, so all thirteen columns
     * are written and a conflicting row is replaced.
     */
    override fun saveUpload(videoData: VideoData) {
        performBlocking(database, false, true) { _connection ->
            insertVideoStatement(videoData, _connection)
        }
    }

    /**
     * A null videoId is bound as SQL NULL, so passing null clears any videoId already stored
     * rather than leaving it alone.
     */
    override fun updateUploadStep(
        id: String,
        videoId: String?,
        videoThumbnailSaveState: VideoUploadStep,
    ) {
        performBlocking(database, false, true) { _connection ->
            setStatusAndVideoIdById("UPDATE VideoData SET status = ?, videoId = ? WHERE id = ?", videoThumbnailSaveState, videoId, id, _connection)
        }
    }

    /**
     * Loads the whole table into memory; an empty table yields an empty list, not null.
     */
    override fun listUploads(): List<VideoData> {
        return performBlocking(database, true, false) { _connection ->
            queryAllVideos("SELECT * FROM VideoData", _connection)
        }
    }

    /**
     * refId is written to the uploadTaskRefId column, not to a column named after the URL.
     */
    override fun setUploadUrl(
        id: String,
        refId: String,
    ) {
        performBlocking(database, false, true) { _connection ->
            setUploadTaskRefById("UPDATE VideoData SET uploadTaskRefId = ? WHERE id = ?", refId, id, _connection)
        }
    }

    /**
     * Only the status column changes; videoId, error and the other columns keep their stored
     * values.
     */
    override fun setUploadStep(
        id: String,
        finishingUpState: VideoUploadStep,
    ) {
        performBlocking(database, false, true) { _connection ->
            setFinishingStatusById("UPDATE VideoData SET status = ? WHERE id = ?", finishingUpState, id, _connection)
        }
    }

    /**
     * The DELETE has no WHERE clause, so every row in VideoData is removed in one transaction.
     */
    override fun clearUploads() {
        performBlocking(database, false, true) { _connection ->
            clearVideoTable("delete from VideoData", _connection)
        }
    }

    /**
     * The arguments arrive as key, uploadId, id, uploadState but are handed to setUploadStatusById
     * as state, uploadId, key, id to match the placeholder order status, uploadId, videoKey, id.
     */
    override fun updateUploadWithThumbnail(
        key: String,
        uploadId: String,
        id: String,
        uploadState: VideoUploadStep,
    ) {
        performBlocking(database, false, true) { _connection ->
            setUploadStatusById("UPDATE VideoData SET status = ?, uploadId = ?, videoKey = ? WHERE id = ?", uploadState, uploadId, key, id, _connection)
        }
    }

    /**
     * Changes only status, leaving error and the upload identifiers untouched.
     */
    override fun completeUpload(
        id: String,
        videoAttachState: VideoUploadStep,
    ) {
        performBlocking(database, false, true) { _connection ->
            setStatusById("UPDATE VideoData SET status = ? WHERE id = ?", videoAttachState, id, _connection)
        }
    }

    /**
     * This issues the same UPDATE as completeUpload and setUploadStep. The three differ only in
     * which step the caller passes.
     */
    override fun setUploadError(
        id: String,
        videoSaveState: VideoUploadStep,
    ) {
        performBlocking(database, false, true) { _connection ->
            setSaveStatusById("UPDATE VideoData SET status = ? WHERE id = ?", videoSaveState, id, _connection)
        }
    }

    private fun deleteByIdStatement(
        sql: String,
        id: String,
        _connection: SQLiteConnection,
    ) {
        // The finally block closes the prepared statement even when binding or stepping throws, so
        // a failed write does not leave the statement open on the connection.
        val _statement = _connection.prepare(sql)
        try {
            _statement.bindText(1, id)
            // For a DELETE, step runs the statement to completion; its Boolean result is ignored
            // because no rows come back.
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    private fun clearVideoTable(
        sql: String,
        _connection: SQLiteConnection,
    ) {
        val _statement = _connection.prepare(sql)
        try {
            // No parameters are bound because the SQL has no placeholders.
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    private fun setFinishingStatusById(
        sql: String,
        status: VideoUploadStep,
        id: String,
        _connection: SQLiteConnection,
    ) {
        val _statement = _connection.prepare(sql)
        try {
            // The Int from videoStatusToInt is widened to Long for bindLong; a read reverses this
            // with getLong followed by toInt.
            _statement.bindLong(1, converters.videoStatusToInt(status).toLong())
            _statement.bindText(2, id)
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    private fun setUploadTaskRefById(
        sql: String,
        uploadUrl: String,
        id: String,
        _connection: SQLiteConnection,
    ) {
        val _statement = _connection.prepare(sql)
        try {
            // Placeholder 1 is uploadTaskRefId and placeholder 2 is the WHERE id, so swapping
            // these two binds would match the wrong row.
            _statement.bindText(1, uploadUrl)
            _statement.bindText(2, id)
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    private fun setSaveStatusById(
        sql: String,
        status: VideoUploadStep,
        id: String,
        _connection: SQLiteConnection,
    ) {
        val _statement = _connection.prepare(sql)
        try {
            _statement.bindLong(1, converters.videoStatusToInt(status).toLong())
            _statement.bindText(2, id)
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    private fun setUploadStatusById(
        sql: String,
        status: VideoUploadStep,
        uploadId: String,
        key: String,
        id: String,
        _connection: SQLiteConnection,
    ) {
        val _statement = _connection.prepare(sql)
        try {
            // The four binds follow the placeholders in the SQL from updateUploadWithThumbnail: 1
            // status, 2 uploadId, 3 videoKey, 4 id.
            _statement.bindLong(1, converters.videoStatusToInt(status).toLong())
            _statement.bindText(2, uploadId)
            _statement.bindText(3, key)
            _statement.bindText(4, id)
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    private fun setStatusById(
        sql: String,
        status: VideoUploadStep,
        id: String,
        _connection: SQLiteConnection,
    ) {
        val _statement = _connection.prepare(sql)
        try {
            _statement.bindLong(1, converters.videoStatusToInt(status).toLong())
            _statement.bindText(2, id)
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    private fun queryVideoById(
        sql: String,
        id: String,
        _connection: SQLiteConnection,
    ): VideoData? {
        val _stmt = _connection.prepare(sql)
        try {
            _stmt.bindText(1, id)
            // Column positions are looked up by name once, before stepping; getColumnIndexOrThrow
            // throws if the SELECT result lacks any of these thirteen names, for example after a
            // schema change.
            val cId = getColumnIndexOrThrow(_stmt, "id")
            val cVideoId = getColumnIndexOrThrow(_stmt, "videoId")
            val cVideo = getColumnIndexOrThrow(_stmt, "video")
            val cCreatedTime = getColumnIndexOrThrow(_stmt, "createdTime")
            val cVideoKey = getColumnIndexOrThrow(_stmt, "videoKey")
            val cUploadId = getColumnIndexOrThrow(_stmt, "uploadId")
            val cPageId = getColumnIndexOrThrow(_stmt, "pageId")
            val cCreatorId = getColumnIndexOrThrow(_stmt, "creatorId")
            val cThumbnailPhotoUrl = getColumnIndexOrThrow(_stmt, "thumbnailPhotoUrl")
            val cThumbnailPhotoId = getColumnIndexOrThrow(_stmt, "thumbnailPhotoId")
            val cUploadTaskRefId = getColumnIndexOrThrow(_stmt, "uploadTaskRefId")
            val cStatus = getColumnIndexOrThrow(_stmt, "status")
            val cError = getColumnIndexOrThrow(_stmt, "error")
            // step is called once, so if several rows share the id only the first one returned is
            // mapped.
            if (_stmt.step()) {
                // id and video are read without a null check, and createdTime and status throw
                // IllegalStateException when their converter returns null; for example a stored
                // status of 3 becomes getLong 3L, then toInt 3, then videoStatusFromInt(3), and a
                // null result aborts the read.
                return VideoData(
                    id = _stmt.getText(cId),
                    videoId = if (_stmt.isNull(cVideoId)) null else _stmt.getText(cVideoId),
                    video = _stmt.getText(cVideo),
                    createdTime = converters.calendarFromJson(if (_stmt.isNull(cCreatedTime)) null else _stmt.getText(cCreatedTime))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL."),
                    videoKey = if (_stmt.isNull(cVideoKey)) null else _stmt.getText(cVideoKey),
                    uploadId = if (_stmt.isNull(cUploadId)) null else _stmt.getText(cUploadId),
                    pageId = if (_stmt.isNull(cPageId)) null else _stmt.getText(cPageId),
                    creatorId = if (_stmt.isNull(cCreatorId)) null else _stmt.getText(cCreatorId),
                    thumbnailPhotoUrl = if (_stmt.isNull(cThumbnailPhotoUrl)) null else _stmt.getText(cThumbnailPhotoUrl),
                    thumbnailPhotoId = if (_stmt.isNull(cThumbnailPhotoId)) null else _stmt.getText(cThumbnailPhotoId),
                    uploadTaskRefId = if (_stmt.isNull(cUploadTaskRefId)) null else _stmt.getText(cUploadTaskRefId),
                    status = converters.videoStatusFromInt(_stmt.getLong(cStatus).toInt())
                        ?: throw IllegalStateException("Expected NON-NULL 'com.meltatra.longtunman.room.VideoState', but it was NULL."),
                    error = if (_stmt.isNull(cError)) null else _stmt.getText(cError),
                )
            } else {
                // Reached when step returns false on the first call, meaning no row matched the
                // id.
                return null
            }
        } finally {
            _stmt.close()
        }
    }

    private fun queryAllVideos(
        sql: String,
        _connection: SQLiteConnection,
    ): List<VideoData> {
        val _stmt = _connection.prepare(sql)
        try {
            val cId = getColumnIndexOrThrow(_stmt, "id")
            val cVideoId = getColumnIndexOrThrow(_stmt, "videoId")
            val cVideo = getColumnIndexOrThrow(_stmt, "video")
            val cCreatedTime = getColumnIndexOrThrow(_stmt, "createdTime")
            val cVideoKey = getColumnIndexOrThrow(_stmt, "videoKey")
            val cUploadId = getColumnIndexOrThrow(_stmt, "uploadId")
            val cPageId = getColumnIndexOrThrow(_stmt, "pageId")
            val cCreatorId = getColumnIndexOrThrow(_stmt, "creatorId")
            val cThumbnailPhotoUrl = getColumnIndexOrThrow(_stmt, "thumbnailPhotoUrl")
            val cThumbnailPhotoId = getColumnIndexOrThrow(_stmt, "thumbnailPhotoId")
            val cUploadTaskRefId = getColumnIndexOrThrow(_stmt, "uploadTaskRefId")
            val cStatus = getColumnIndexOrThrow(_stmt, "status")
            val cError = getColumnIndexOrThrow(_stmt, "error")
            val _result = mutableListOf<VideoData>()
            // Each step advances one row until it returns false; if any row fails a non-null
            // check, the exception escapes and no partial list is returned.
            while (_stmt.step()) {
                _result.add(
                    VideoData(
                        id = _stmt.getText(cId),
                        videoId = if (_stmt.isNull(cVideoId)) null else _stmt.getText(cVideoId),
                        video = _stmt.getText(cVideo),
                        createdTime = converters.calendarFromJson(if (_stmt.isNull(cCreatedTime)) null else _stmt.getText(cCreatedTime))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL."),
                        videoKey = if (_stmt.isNull(cVideoKey)) null else _stmt.getText(cVideoKey),
                        uploadId = if (_stmt.isNull(cUploadId)) null else _stmt.getText(cUploadId),
                        pageId = if (_stmt.isNull(cPageId)) null else _stmt.getText(cPageId),
                        creatorId = if (_stmt.isNull(cCreatorId)) null else _stmt.getText(cCreatorId),
                        thumbnailPhotoUrl = if (_stmt.isNull(cThumbnailPhotoUrl)) null else _stmt.getText(cThumbnailPhotoUrl),
                        thumbnailPhotoId = if (_stmt.isNull(cThumbnailPhotoId)) null else _stmt.getText(cThumbnailPhotoId),
                        uploadTaskRefId = if (_stmt.isNull(cUploadTaskRefId)) null else _stmt.getText(cUploadTaskRefId),
                        status = converters.videoStatusFromInt(_stmt.getLong(cStatus).toInt())
                            ?: throw IllegalStateException("Expected NON-NULL 'com.meltatra.longtunman.room.VideoState', but it was NULL."),
                        error = if (_stmt.isNull(cError)) null else _stmt.getText(cError),
                    ),
                )
            }
            // Rows come back in whatever order SQLite yields them, since the SELECT has no ORDER
            // BY.
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun insertVideoStatement(
        video: VideoData,
        _connection: SQLiteConnection,
    ) {
        // The adapter prepares the query from createQuery, calls bind with this entity and steps
        // the statement on the given connection.
        insertionAdapter.insert(_connection, video)
    }

    private fun setStatusAndErrorById(
        sql: String,
        status: VideoUploadStep,
        error: String?,
        id: String,
        _connection: SQLiteConnection,
    ) {
        val _statement = _connection.prepare(sql)
        try {
            _statement.bindLong(1, converters.videoStatusToInt(status).toLong())
            // A null error is bound as SQL NULL, so passing null clears a previously stored error
            // message.
            if (error == null) _statement.bindNull(2) else _statement.bindText(2, error)
            _statement.bindText(3, id)
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    private fun setStatusAndVideoIdById(
        sql: String,
        status: VideoUploadStep,
        videoId: String?,
        id: String,
        _connection: SQLiteConnection,
    ) {
        val _statement = _connection.prepare(sql)
        try {
            _statement.bindLong(1, converters.videoStatusToInt(status).toLong())
            // Uses the same null handling as the error bind above: null writes NULL into videoId
            // instead of keeping the old value.
            if (videoId == null) _statement.bindNull(2) else _statement.bindText(2, videoId)
            _statement.bindText(3, id)
            _statement.step()
        } finally {
            _statement.close()
        }
    }

    // Binds every column of a VideoData row for the INSERT OR REPLACE statement
    private val insertionAdapter = object : EntityInsertAdapter<VideoData>() {
        // With OR REPLACE, a row that conflicts on a uniqueness constraint is deleted and the new
        // row inserted, so saving the same record twice leaves one row holding the later values.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `VideoData` (`id`,`videoId`,`video`,`createdTime`,`videoKey`,`uploadId`,`pageId`,`creatorId`,`thumbnailPhotoUrl`,`thumbnailPhotoId`,`uploadTaskRefId`,`status`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder numbers 1 to 13 follow the column list in createQuery, so adding or
        // reordering a column needs both lists changed together.
        override fun bind(_statement: SQLiteStatement, entity: VideoData) {
            _statement.bindText(1, entity.id)
            if (entity.videoId == null) {
                _statement.bindNull(2)
            } else {
                _statement.bindText(2, entity.videoId)
            }
            _statement.bindText(3, entity.video)
            // The calendar becomes text before binding; if calendarToJson returns null, NULL is
            // stored, and a later read of that row then throws in calendarFromJson's non-null
            // check.
            val _tmpCreatedTime: String? = converters.calendarToJson(entity.createdTime)
            if (_tmpCreatedTime == null) {
                _statement.bindNull(4)
            } else {
                _statement.bindText(4, _tmpCreatedTime)
            }
            if (entity.videoKey == null) {
                _statement.bindNull(5)
            } else {
                _statement.bindText(5, entity.videoKey)
            }
            if (entity.uploadId == null) {
                _statement.bindNull(6)
            } else {
                _statement.bindText(6, entity.uploadId)
            }
            if (entity.pageId == null) {
                _statement.bindNull(7)
            } else {
                _statement.bindText(7, entity.pageId)
            }
            if (entity.creatorId == null) {
                _statement.bindNull(8)
            } else {
                _statement.bindText(8, entity.creatorId)
            }
            if (entity.thumbnailPhotoUrl == null) {
                _statement.bindNull(9)
            } else {
                _statement.bindText(9, entity.thumbnailPhotoUrl)
            }
            if (entity.thumbnailPhotoId == null) {
                _statement.bindNull(10)
            } else {
                _statement.bindText(10, entity.thumbnailPhotoId)
            }
            if (entity.uploadTaskRefId == null) {
                _statement.bindNull(11)
            } else {
                _statement.bindText(11, entity.uploadTaskRefId)
            }
            // status is always bound as an integer with no null branch, matching the read side,
            // which has no null case for it either.
            _statement.bindLong(12, converters.videoStatusToInt(entity.status).toLong())
            if (entity.error == null) {
                _statement.bindNull(13)
            } else {
                _statement.bindText(13, entity.error)
            }
        }
    }

    companion object {
        /**
         * Reports no converter classes; JsonConverter is instead constructed directly in the
         * converters field.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
