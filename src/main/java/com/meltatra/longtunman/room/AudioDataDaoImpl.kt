/*
 * Stores upload tasks as AudioData rows in the AudioData table and serves them through the
 * UploadStore interface. Every method runs its SQL through performBlocking on the database given
 * to the constructor. Writes pass false for read-only and true for in-transaction, and reads pass
 * the reverse. Values go through a single JsonConverter in both directions: the status becomes an
 * integer and createdTime becomes JSON text. addTask writes a whole row. The update methods change
 * only the columns their SQL names, keyed by id, so a task must be added before its steps, errors
 * or reference id can be recorded.
 */
package com.meltatra.longtunman.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.composer.autosave.AudioData
import app.composer.autosave.AudioUploadStep
import app.composer.autosave.UploadStore
import app.composer.autosave.JsonConverter
import java.util.Calendar
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AudioDataDaoImpl(
  __db: RoomDatabase,
) : UploadStore {
  /**
   * This one converter binds values on write and parses them on read, so its to and from functions
   * must stay inverse. If they drift, rows saved earlier will fail to read in getTask and
   * getAllTasks.
   */
  private val converters: JsonConverter = JsonConverter()

  /**
   * This is the database every method hands to performBlocking, which supplies the connection used
   * to prepare each statement.
   */
  private val __db: RoomDatabase

  /**
   * The adapter is built once in init and reused by every addTask call. Its bind step fills the 13
   * placeholders of createQuery in the order of the column list.
   */
  private val __insertAdapterOfAudioData: EntityInsertAdapter<AudioData>
  init {
    this.__db = __db
    this.__insertAdapterOfAudioData = object : EntityInsertAdapter<AudioData>() {
      // OR REPLACE means that when the new row conflicts on a uniqueness constraint of the table,
      // the stored row is overwritten instead of the insert failing. Re-adding an existing task
      // therefore resets all 13 columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AudioData` (`id`,`audioId`,`audio`,`createdTime`,`audioKey`,`uploadId`,`pageId`,`creatorId`,`thumbnailPhotoUrl`,`thumbnailPhotoId`,`uploadTaskRefId`,`status`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list above: 1 is id and 13 is error. Nullable
      // properties bind SQL NULL when null, and the rest bind their text directly.
      protected override fun bind(statement: SQLiteStatement, entity: AudioData) {
        statement.bindText(1, entity.id)
        val _tmpAudioId: String? = entity.audioId
        if (_tmpAudioId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAudioId)
        }
        statement.bindText(3, entity.audio)
        // When the converter yields null for the date, NULL is stored. A row saved that way can be
        // written, but it makes getTask and getAllTasks throw when read.
        val _tmp: String? = converters.calendarToJson(entity.createdTime)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        val _tmpAudioKey: String? = entity.audioKey
        if (_tmpAudioKey == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAudioKey)
        }
        val _tmpUploadId: String? = entity.uploadId
        if (_tmpUploadId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUploadId)
        }
        val _tmpPageId: String? = entity.pageId
        if (_tmpPageId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPageId)
        }
        val _tmpCreatorId: String? = entity.creatorId
        if (_tmpCreatorId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCreatorId)
        }
        // thumbnailPhotoUrl and thumbnailPhotoId are bound without a null branch, unlike audioKey
        // or pageId, so they are always stored as text.
        statement.bindText(9, entity.thumbnailPhotoUrl)
        statement.bindText(10, entity.thumbnailPhotoId)
        val _tmpUploadTaskRefId: String? = entity.uploadTaskRefId
        if (_tmpUploadTaskRefId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUploadTaskRefId)
        }
        // The status is stored as the integer from postTypeToInt, widened to Long because bindLong
        // is the integer binder used. Reads reverse this with postTypeFromInt.
        statement.bindLong(12, converters.postTypeToInt(entity.status).toLong())
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpError)
        }
      }
    }
  }

  /**
   * Writes the full row in one transaction. See the OR REPLACE note on the query for what happens
   * when the key already exists.
   */
  public override fun addTask(audioData: AudioData): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAudioData.insert(_connection, audioData)
  }

  /**
   * Changes only the status column of the row with this id. It runs the same SQL as updateStatus
   * and setTaskError, and it silently does nothing when no row has the id.
   */
  public override fun updateStep(id: String, audioSaveState: AudioUploadStep): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE AudioData SET status = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, converters.postTypeToInt(audioSaveState).toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      // Closing in finally releases the prepared statement even when step throws, for example on a
      // locked or closed database.
      _stmt.close()
    }
  }

  /**
   * Deletes every row in the table, with no filter. All tasks are lost, including unfinished ones.
   */
  public override fun clearTasks() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "delete from AudioData"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with this id, or null when step finds no row. When several rows match, only
   * the first one stepped to is read.
   */
  public override fun getTask(id: String): AudioData? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM AudioData WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // Indexes are looked up by column name, so the order of columns in SELECT * does not matter.
      // A missing column throws here before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
      val _columnIndexOfAudio: Int = getColumnIndexOrThrow(_stmt, "audio")
      val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
      val _columnIndexOfAudioKey: Int = getColumnIndexOrThrow(_stmt, "audioKey")
      val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
      val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "pageId")
      val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
      val _columnIndexOfThumbnailPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailPhotoUrl")
      val _columnIndexOfThumbnailPhotoId: Int = getColumnIndexOrThrow(_stmt, "thumbnailPhotoId")
      val _columnIndexOfUploadTaskRefId: Int = getColumnIndexOrThrow(_stmt, "uploadTaskRefId")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
      val _result: AudioData?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAudioId: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
        }
        val _tmpAudio: String
        _tmpAudio = _stmt.getText(_columnIndexOfAudio)
        val _tmpCreatedTime: Calendar
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfCreatedTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfCreatedTime)
        }
        // A NULL createdTime, or text the converter turns into null, has no fallback value. The
        // error call throws IllegalStateException and aborts the whole read.
        val _tmp_1: Calendar? = converters.calendarFromJson(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Calendar', but it was NULL.")
        } else {
          _tmpCreatedTime = _tmp_1
        }
        val _tmpAudioKey: String?
        if (_stmt.isNull(_columnIndexOfAudioKey)) {
          _tmpAudioKey = null
        } else {
          _tmpAudioKey = _stmt.getText(_columnIndexOfAudioKey)
        }
        val _tmpUploadId: String?
        if (_stmt.isNull(_columnIndexOfUploadId)) {
          _tmpUploadId = null
        } else {
          _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
        }
        val _tmpPageId: String?
        if (_stmt.isNull(_columnIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
        }
        val _tmpCreatorId: String?
        if (_stmt.isNull(_columnIndexOfCreatorId)) {
          _tmpCreatorId = null
        } else {
          _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId)
        }
        val _tmpThumbnailPhotoUrl: String
        _tmpThumbnailPhotoUrl = _stmt.getText(_columnIndexOfThumbnailPhotoUrl)
        val _tmpThumbnailPhotoId: String
        _tmpThumbnailPhotoId = _stmt.getText(_columnIndexOfThumbnailPhotoId)
        val _tmpUploadTaskRefId: String?
        if (_stmt.isNull(_columnIndexOfUploadTaskRefId)) {
          _tmpUploadTaskRefId = null
        } else {
          _tmpUploadTaskRefId = _stmt.getText(_columnIndexOfUploadTaskRefId)
        }
        val _tmpStatus2: AudioUploadStep
        val _tmp_2: Int
        // The stored long is narrowed to Int before conversion. If postTypeFromInt returns null
        // for that integer, the read throws instead of returning a partial task.
        _tmp_2 = _stmt.getLong(_columnIndexOfStatus).toInt()
        val _tmp_3: AudioUploadStep? = converters.postTypeFromInt(_tmp_2)
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'com.meltatra.longtunman.room.AudioState', but it was NULL.")
        } else {
          _tmpStatus2 = _tmp_3
        }
        val _tmpError: String?
        if (_stmt.isNull(_columnIndexOfError)) {
          _tmpError = null
        } else {
          _tmpError = _stmt.getText(_columnIndexOfError)
        }
        // The arguments are positional and follow the column order. A change to the AudioData
        // constructor's parameter order must be matched here and in getAllTasks.
        _result = AudioData(_tmpId,_tmpAudioId,_tmpAudio,_tmpCreatedTime,_tmpAudioKey,_tmpUploadId,_tmpPageId,_tmpCreatorId,_tmpThumbnailPhotoUrl,_tmpThumbnailPhotoId,_tmpUploadTaskRefId,_tmpStatus2,_tmpError)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Steps through every row and builds one AudioData each, using the same null and converter rules
   * as getTask. An empty table gives an empty list. A single row with an unreadable date or status
   * throws, and no list is returned at all.
   */
  public override fun getAllTasks(): List<AudioData> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM AudioData"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
      val _columnIndexOfAudio: Int = getColumnIndexOrThrow(_stmt, "audio")
      val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
      val _columnIndexOfAudioKey: Int = getColumnIndexOrThrow(_stmt, "audioKey")
      val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
      val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "pageId")
      val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
      val _columnIndexOfThumbnailPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailPhotoUrl")
      val _columnIndexOfThumbnailPhotoId: Int = getColumnIndexOrThrow(_stmt, "thumbnailPhotoId")
      val _columnIndexOfUploadTaskRefId: Int = getColumnIndexOrThrow(_stmt, "uploadTaskRefId")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
      val _result: MutableList<AudioData> = ArrayList<AudioData>()
      // Each true from step is one more row. The loop ends when step returns false after the last
      // row.
      while (_stmt.step()) {
        val _item: AudioData
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAudioId: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
        }
        val _tmpAudio: String
        _tmpAudio = _stmt.getText(_columnIndexOfAudio)
        val _tmpCreatedTime: Calendar
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfCreatedTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfCreatedTime)
        }
        val _tmp_1: Calendar? = converters.calendarFromJson(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Calendar', but it was NULL.")
        } else {
          _tmpCreatedTime = _tmp_1
        }
        val _tmpAudioKey: String?
        if (_stmt.isNull(_columnIndexOfAudioKey)) {
          _tmpAudioKey = null
        } else {
          _tmpAudioKey = _stmt.getText(_columnIndexOfAudioKey)
        }
        val _tmpUploadId: String?
        if (_stmt.isNull(_columnIndexOfUploadId)) {
          _tmpUploadId = null
        } else {
          _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
        }
        val _tmpPageId: String?
        if (_stmt.isNull(_columnIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
        }
        val _tmpCreatorId: String?
        if (_stmt.isNull(_columnIndexOfCreatorId)) {
          _tmpCreatorId = null
        } else {
          _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId)
        }
        val _tmpThumbnailPhotoUrl: String
        _tmpThumbnailPhotoUrl = _stmt.getText(_columnIndexOfThumbnailPhotoUrl)
        val _tmpThumbnailPhotoId: String
        _tmpThumbnailPhotoId = _stmt.getText(_columnIndexOfThumbnailPhotoId)
        val _tmpUploadTaskRefId: String?
        if (_stmt.isNull(_columnIndexOfUploadTaskRefId)) {
          _tmpUploadTaskRefId = null
        } else {
          _tmpUploadTaskRefId = _stmt.getText(_columnIndexOfUploadTaskRefId)
        }
        val _tmpStatus2: AudioUploadStep
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfStatus).toInt()
        val _tmp_3: AudioUploadStep? = converters.postTypeFromInt(_tmp_2)
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'com.meltatra.longtunman.room.AudioState', but it was NULL.")
        } else {
          _tmpStatus2 = _tmp_3
        }
        val _tmpError: String?
        if (_stmt.isNull(_columnIndexOfError)) {
          _tmpError = null
        } else {
          _tmpError = _stmt.getText(_columnIndexOfError)
        }
        _item = AudioData(_tmpId,_tmpAudioId,_tmpAudio,_tmpCreatedTime,_tmpAudioKey,_tmpUploadId,_tmpPageId,_tmpCreatorId,_tmpThumbnailPhotoUrl,_tmpThumbnailPhotoId,_tmpUploadTaskRefId,_tmpStatus2,_tmpError)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the row with this id. An unknown id deletes nothing and raises no error.
   */
  public override fun removeTask(id: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from AudioData where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds refId first into uploadTaskRefId and the task id second into the WHERE clause. Other
   * columns, including status, are left as they are.
   */
  public override fun setTaskUrl(id: String, refId: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE AudioData SET uploadTaskRefId = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, refId)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same statement and effect as updateStep, which sets only the status of this id.
   */
  public override fun updateStatus(id: String, finishingUpState: AudioUploadStep): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE AudioData SET status = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, converters.postTypeToInt(finishingUpState).toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The binding order differs from the parameter order: status, then uploadId, then key, then id.
   * For example, updateStepWithFile("k1", "u1", "t1", s) sets status to s, uploadId to "u1" and
   * audioKey to "k1" on row "t1".
   */
  public override fun updateStepWithFile(
    key: String,
    uploadId: String,
    id: String,
    uploadState: AudioUploadStep,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE AudioData SET status = ?, uploadId = ?, audioKey = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, converters.postTypeToInt(uploadState).toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, uploadId)
      _argIndex = 3
      _stmt.bindText(_argIndex, key)
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the status and the error column together for this id. A null second argument stores NULL
   * in error, clearing any text saved there before.
   */
  public override fun updateStepWithId(
    id: String,
    audioId: String?,
    errorState: AudioUploadStep,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE AudioData SET status = ?, error = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, converters.postTypeToInt(errorState).toLong())
      _argIndex = 2
      if (audioId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, audioId)
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the status and the audioId column together for this id. A null audioId clears the stored
   * value to NULL.
   */
  public override fun updateStepForKey(
    id: String,
    audioId: String?,
    audioThumbnailSaveState: AudioUploadStep,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE AudioData SET status = ?, audioId = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, converters.postTypeToInt(audioThumbnailSaveState).toLong())
      _argIndex = 2
      if (audioId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, audioId)
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Updates only the status of this id with the same SQL as updateStep. The error column keeps
   * whatever text it held.
   */
  public override fun setTaskError(id: String, audioAttachState: AudioUploadStep): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE AudioData SET status = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, converters.postTypeToInt(audioAttachState).toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter class is declared as required from outside. The
     * JsonConverter is created inside this class instead.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
