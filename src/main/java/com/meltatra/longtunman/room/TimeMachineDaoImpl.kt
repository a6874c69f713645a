/*
 * Stores TimeMachineData snapshots keyed by identityId for the TopicCache interface, with the
 * Calendar time written and read as text by the JsonConverter. addTopic inserts or replaces a row,
 * getTopic reads one back by identityId, clearAll trims the table to the ten rows with the largest
 * savedTimeInMillis, and flush empties it. getTopic can only rebuild a row whose stored time
 * calendarFromJson turns back into a Calendar.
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
import app.composer.autosave.TimeMachineData
import app.composer.autosave.TopicCache

internal class TimeMachineDaoImpl(
  private val __db: RoomDatabase,
) : TopicCache {
  private val __converters: JsonConverter = JsonConverter()

  private val __insertAdapterOfTimeMachineData: EntityInsertAdapter<TimeMachineData> = object : EntityInsertAdapter<TimeMachineData>() {
    override fun bind(statement: SQLiteStatement, entity: TimeMachineData) {
      statement.bindText(1, entity.identityId)
      // When calendarToJson returns null, the row is stored with SQL NULL, and getTopic throws
      // when it reads such a row.
      val _tmp: String? = __converters.calendarToJson(entity.time)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      statement.bindLong(3, entity.savedTimeInMillis)
    }

    // OR REPLACE lets a second addTopic with a conflicting key overwrite the stored snapshot
    // instead of failing.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `TimeMachineData` (`identityId`,`time`,`savedTimeInMillis`) VALUES (?,?,?)"
  }

  // Keeps only the ten most recently saved entries.
  override fun clearAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM TimeMachineData WHERE identityId NOT IN (SELECT identityId from TimeMachineData ORDER BY savedTimeInMillis DESC LIMIT 10)"
    // Example: with 12 rows, the two with the smallest savedTimeInMillis are deleted, and with 10
    // or fewer rows nothing is. Rows tied at the tenth place are kept or dropped according to
    // whichever ones the subquery's LIMIT picks.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  override fun addTopic(timeMachineData: TimeMachineData): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTimeMachineData.insert(_connection, timeMachineData)
  }

  /**
   * Unlike clearAll, this deletes every row.
   */
  override fun flush(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM TimeMachineData"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Runs as a read-only call and returns null when no row matches; if several rows match, only the
   * first is read.
   */
  override fun getTopic(identityId: String): TimeMachineData? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM TimeMachineData WHERE identityId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, identityId)
      val _columnIndexOfIdentityId: Int = getColumnIndexOrThrow(_stmt, "identityId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfSavedTimeInMillis: Int = getColumnIndexOrThrow(_stmt, "savedTimeInMillis")
      val _result: TimeMachineData?
      if (_stmt.step()) {
        val _tmpIdentityId: String
        _tmpIdentityId = _stmt.getText(_columnIndexOfIdentityId)
        val _tmpTime: Calendar
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfTime)
        }
        val _tmp_1: Calendar? = __converters.calendarFromJson(_tmp)
        // A NULL time column, or text for which calendarFromJson returns null, ends in error(),
        // which throws IllegalStateException instead of returning null.
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.Calendar', but it was NULL.")
        } else {
          _tmpTime = _tmp_1
        }
        val _tmpSavedTimeInMillis: Long
        _tmpSavedTimeInMillis = _stmt.getLong(_columnIndexOfSavedTimeInMillis)
        _result = TimeMachineData(_tmpIdentityId,_tmpTime,_tmpSavedTimeInMillis)
      } else {
        _result = null
      }
      _result
    }
  }

  public companion object {
    /**
     * No extra type converter classes are declared for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
