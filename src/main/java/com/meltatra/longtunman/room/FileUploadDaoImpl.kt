/*
 * Persists FileUploadData rows for the PendingQueue interface through blocking calls on the shared
 * RoomDatabase. addEntry writes a row through the insert adapter, listEntries reads every row back
 * into objects, removeEntry only rewrites a row's status text, and clearEntries deletes the
 * table's contents. The status field crosses the database as text produced and parsed by the
 * JsonConverter in __converters, so what is written and what is read back must use the same names.
 * Each method runs in its own performBlocking block, and no state is kept between calls apart from
 * the converter and the adapter.
 */
package com.meltatra.longtunman.room

import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.composer.autosave.FileUploadData
import app.composer.autosave.JsonConverter
import app.composer.autosave.PendingQueue
import app.composer.autosave.UploadState

internal class FileUploadDaoImpl(
  private val __db: RoomDatabase,
) : PendingQueue {
  /**
   * One converter instance handles both directions of the status mapping: uploadStatusName when
   * binding and uploadStatusFromName when reading rows.
   */
  private val __converters: JsonConverter = JsonConverter()

  /**
   * Binds the eleven entity fields to the eleven placeholders of createQuery in column order, so
   * the indices here and the column list there must stay in step.
   */
  private val __insertAdapterOfFileUploadData: EntityInsertAdapter<FileUploadData> = object : EntityInsertAdapter<FileUploadData>() {
    override fun bind(statement: SQLiteStatement, entity: FileUploadData) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.refId)
      statement.bindText(3, entity.file)
      statement.bindText(4, entity.uploadId)
      // pageId is the only nullable field here, so it alone gets an explicit NULL bind while the
      // others are bound directly.
      val _tmpPageId: String? = entity.pageId
      if (_tmpPageId == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPageId)
      }
      statement.bindText(6, entity.key)
      // part is widened to Long for SQLite's integer binding, and listEntries narrows it back with
      // toInt, which round-trips any Int.
      statement.bindLong(7, entity.part.toLong())
      statement.bindText(8, entity.url)
      statement.bindLong(9, entity.offset)
      statement.bindLong(10, entity.length)
      statement.bindText(11, __converters.uploadStatusName(entity.status))
    }

    // With OR REPLACE, adding an entry that collides with a stored row on a uniqueness constraint
    // replaces that row instead of failing.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FileUploadData` (`id`,`refId`,`file`,`uploadId`,`pageId`,`key`,`part`,`url`,`offset`,`length`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
  }

  // Marks the entry as complete; the row itself is kept.
  override fun removeEntry(id: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE FileUploadData SET status = 'Complete' WHERE id = ?"
    // Runs as a non-read-only call inside a transaction (performBlocking flags false, true). The
    // literal 'Complete' must be text that uploadStatusFromName maps back to a state, because
    // listEntries parses every row's status through it.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // One step executes the update, and an id with no matching row changes nothing and raises no
      // error.
      _stmt.step()
    }
  }

  /**
   * Reads every row in a read-only call, in whatever order SQLite returns them because the query
   * has no ORDER BY. An empty table yields an empty list.
   */
  override fun listEntries(): List<FileUploadData> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM FileUploadData"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "refId")
      val _columnIndexOfFile: Int = getColumnIndexOrThrow(_stmt, "file")
      val _columnIndexOfUploadId: Int = getColumnIndexOrThrow(_stmt, "uploadId")
      val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "pageId")
      val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
      val _columnIndexOfPart: Int = getColumnIndexOrThrow(_stmt, "part")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
      val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _result: MutableList<FileUploadData> = mutableListOf<FileUploadData>()
      // Each step moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        val _item: FileUploadData
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpRefId: String
        _tmpRefId = _stmt.getText(_columnIndexOfRefId)
        val _tmpFile: String
        _tmpFile = _stmt.getText(_columnIndexOfFile)
        val _tmpUploadId: String
        _tmpUploadId = _stmt.getText(_columnIndexOfUploadId)
        // A NULL pageId is checked before getText so that it comes back as null rather than as
        // text.
        val _tmpPageId: String?
        if (_stmt.isNull(_columnIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
        }
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfKey)
        val _tmpPart: Int
        _tmpPart = _stmt.getLong(_columnIndexOfPart).toInt()
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpOffset: Long
        _tmpOffset = _stmt.getLong(_columnIndexOfOffset)
        val _tmpLength: Long
        _tmpLength = _stmt.getLong(_columnIndexOfLength)
        val _tmpStatus: UploadState
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfStatus)
        // Status text goes back through the converter, including rows that removeEntry marked
        // 'Complete'.
        _tmpStatus = __converters.uploadStatusFromName(_tmp)
        _item = FileUploadData(_tmpId,_tmpRefId,_tmpFile,_tmpUploadId,_tmpPageId,_tmpKey,_tmpPart,_tmpUrl,_tmpOffset,_tmpLength,_tmpStatus)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Deletes every row in a write transaction, including entries already marked complete.
   */
  override fun clearEntries(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from FileUploadData"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Stores the entry through the insert adapter, so an existing row with a conflicting key is
   * overwritten.
   */
  override fun addEntry(fileUploadData: FileUploadData): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfFileUploadData.insert(_connection, fileUploadData)
  }

  public companion object {
    /**
     * No extra type converter classes are listed for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
