/*
 * Keeps purchase tokens with their iap in the PendingConsumePurchaseData table through Room, so
 * that pending consumes can be listed and removed by token. Inserts and deletes run as blocking
 * write transactions. getAll reads all rows read-only into PendingConsumePurchaseData objects.
 */
package app.purchase.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

class PendingConsumePurchaseDao_Impl(
  private val __db: RoomDatabase,
) : PendingConsumePurchaseDataDao {
  private val insertAdapter: EntityInsertAdapter<PendingConsumePurchaseData>

  init {
    this.insertAdapter = object : EntityInsertAdapter<PendingConsumePurchaseData>() {
      // The bind indexes follow this column order: purchaseToken is 1 and iap is 2. On a
      // constraint conflict the existing row is replaced.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PendingConsumePurchaseData` (`purchaseToken`,`iap`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PendingConsumePurchaseData) {
        statement.bindText(1, entity.purchaseToken)
        statement.bindText(2, entity.iap)
      }
    }
  }

  public override fun insert(purchaseData: PendingConsumePurchaseData) {
    // Runs as a write, not read-only, inside a transaction on the calling thread.
    performBlocking(__db, false, true) { _connection ->
      this.insertAdapter.insert(_connection, purchaseData)
    }
  }

  public override fun getAll(): List<PendingConsumePurchaseData> {
    val _sql: String = "SELECT * FROM PendingConsumePurchaseData"
    // Column indexes are looked up by name, so column order in the table does not matter. A
    // missing column throws, and no rows gives an empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _cursorIndexOfIap: Int = getColumnIndexOrThrow(_stmt, "iap")
        val _result: MutableList<PendingConsumePurchaseData> = ArrayList<PendingConsumePurchaseData>()
        // Each step moves to the next row until step returns false. Each row becomes one object
        // with its token and iap.
        while (_stmt.step()) {
          val _item: PendingConsumePurchaseData
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_cursorIndexOfPurchaseToken)
          val _tmpIap: String
          _tmpIap = _stmt.getText(_cursorIndexOfIap)
          _item = PendingConsumePurchaseData(_tmpPurchaseToken, _tmpIap)
          _result.add(_item)
        }
        _result
      } finally {
        // finally closes the statement even if a read throws partway through the rows.
        _stmt.close()
      }
    }
  }

  public override fun deleteByToken(purchaseToken: String) {
    // Removes only rows whose token matches exactly. An unknown token deletes nothing.
    val _sql: String = "delete from PendingConsumePurchaseData where purchaseToken = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, purchaseToken)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because both columns are plain text.
     */
    public fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
  }
}
