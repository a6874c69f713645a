/*
 * Stores the iap strings of consumed purchases in the ConsumedPurchaseData table through Room.
 * Each call runs as one blocking unit of work on the given database. Writes run in a transaction,
 * and getAll runs read-only.
 */
package app.purchase.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

class ConsumedPurchaseDao_Impl(
  private val __db: RoomDatabase,
) : ConsumedPurchaseDataDao {
  private val insertAdapter: EntityInsertAdapter<ConsumedPurchaseData>

  init {
    this.insertAdapter = object : EntityInsertAdapter<ConsumedPurchaseData>() {
      // On a constraint conflict the existing row is replaced rather than failing the insert.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ConsumedPurchaseData` (`iap`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: ConsumedPurchaseData) {
        statement.bindText(1, entity.iap)
      }
    }
  }

  public override fun insert(consumedPurchaseData: ConsumedPurchaseData) {
    // The flags mean not read-only and in a transaction, per Room's performBlocking.
    performBlocking(__db, false, true) { _connection ->
      this.insertAdapter.insert(_connection, consumedPurchaseData)
    }
  }

  public override fun getAll(): List<ConsumedPurchaseData> {
    val _sql: String = "SELECT * FROM ConsumedPurchaseData"
    // Read-only with no transaction; an empty table yields an empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the result has no iap column.
        val _cursorIndexOfIap: Int = getColumnIndexOrThrow(_stmt, "iap")
        val _result: MutableList<ConsumedPurchaseData> = ArrayList<ConsumedPurchaseData>()
        while (_stmt.step()) {
          val _item: ConsumedPurchaseData
          val _tmpIap: String
          _tmpIap = _stmt.getText(_cursorIndexOfIap)
          _item = ConsumedPurchaseData(_tmpIap)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override fun deleteByIap(iap: String) {
    // Deleting an iap that is not stored changes nothing and does not throw.
    val _sql: String = "delete from ConsumedPurchaseData where iap = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, iap)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * This DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
  }
}
