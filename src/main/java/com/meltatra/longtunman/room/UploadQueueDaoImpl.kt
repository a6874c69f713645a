/*
 * Keeps a queue of pending uploads as UploadQueueData rows for the ScheduleFormatter interface,
 * with createdTime stored as text from the JsonConverter. setSchedule inserts or replaces a row,
 * getSchedule returns the row whose createdTime text sorts first, formatDate looks up a refId by
 * createdTime and file, setTimeZone deletes one row by refId, and reset deletes them all.
 * formatDate and getSchedule both compare createdTime by its converted text, so a Calendar must
 * convert to the same text on every call for lookups to match.
 */
package com.meltatra.longtunman.room

import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import java.util.Calendar
import app.composer.autosave.JsonConverter
import app.composer.autosave.ScheduleFormatter
import app.composer.autosave.UploadQueueData

internal class UploadQueueDaoImpl(
  private val __db: RoomDatabase,
) : ScheduleFormatter {
  private val __converters: JsonConverter = JsonConverter()

  private val __insertAdapterOfUploadQueueData: EntityInsertAdapter<UploadQueueData> = object : EntityInsertAdapter<UploadQueueData>() {
    override fun bind(statement: SQLiteStatement, entity: UploadQueueData) {
      statement.bindText(1, entity.refId)
      // A null conversion stores SQL NULL, and getSchedule would then throw if that row came
      // first.
      val _tmp: String? = __converters.calendarToJson(entity.createdTime)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      statement.bindText(3, entity.file)
      val _tmpPageId: String? = entity.pageId
      if (_tmpPageId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpPageId)
      }
      // Like pageId, creatorId is optional and is bound as NULL when absent.
      val _tmpCreatorId: String? = entity.creatorId
      if (_tmpCreatorId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpCreatorId)
      }
    }

    // OR REPLACE overwrites a stored row that conflicts on a uniqueness constraint rather than
    // failing.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UploadQueueData` (`refId`,`createdTime`,`file`,`pageId`,`creatorId`) VALUES (?,?,?,?,?)"
  }

  // Returns the refId of the queued upload with this creation time and file, if any.
  override fun formatDate(createdTime: Calendar, file: String): String? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT refId FROM UploadQueueData WHERE createdTime = ? AND file = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The Calendar goes through the same converter used on insert, so the match is on identical
      // text, not on equal instants.
      val _tmp: String? = __converters.calendarToJson(createdTime)
      // If the conversion gives null, the bound NULL makes "createdTime = ?" never true in SQL, so
      // the result is null.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, file)
      val _result: String?
      if (_stmt.step()) {
        val _tmp_1: String?
        if (_stmt.isNull(0)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(0)
        }
        _result = _tmp_1
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Deletes every queued row in a write transaction.
   */
  override fun reset(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from UploadQueueData"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * ORDER BY compares the stored createdTime text, so this returns the earliest time only as far
   * as that text sorts in time order. LIMIT 1 gives at most one row, and an empty table gives
   * null.
   */
  override fun getSchedule(): UploadQueueData? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM UploadQueueData ORDER BY createdTime ASC LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "refId")
      val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "createdTime")
      val _columnIndexOfFile: Int = getColumnIndexOrThrow(_stmt, "file")
      val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "pageId")
      val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
      val _result: UploadQueueData?
      if (_stmt.step()) {
        val _tmpRefId: String
        _tmpRefId = _stmt.getText(_columnIndexOfRefId)
        val _tmpCreatedTime: Calendar
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfCreatedTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfCreatedTime)
        }
        val _tmp_1: Calendar? = __converters.calendarFromJson(_tmp)
        // A NULL or unconvertible createdTime throws IllegalStateException through error() instead
        // of yielding null.
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Calendar', but it was NULL.")
        } else {
          _tmpCreatedTime = _tmp_1
        }
        val _tmpFile: String
        _tmpFile = _stmt.getText(_columnIndexOfFile)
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
        // The optional pageId and creatorId come back as null when their columns are NULL.
        _result = UploadQueueData(_tmpRefId,_tmpCreatedTime,_tmpFile,_tmpPageId,_tmpCreatorId)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Adds a queue row, and adding again with a conflicting key replaces the stored row.
   */
  override fun setSchedule(uploadQueueData: UploadQueueData): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUploadQueueData.insert(_connection, uploadQueueData)
  }

  // Deletes the queued upload with this refId.
  override fun setTimeZone(refId: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from UploadQueueData where refId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Binds the refId for the single delete, and an unknown refId deletes nothing.
      _stmt.bindText(_argIndex, refId)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * No extra type converter classes are declared for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
