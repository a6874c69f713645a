/*
 * Wraps an SQLiteStatement and forwards insert, update/delete and plain execute calls to it
 * through the SqliteStatementOps interface.
 */
package data.sqlite

import android.database.sqlite.SQLiteStatement
import db.SqliteStatementOps

class SqliteStatementAdapter(
    delegate: SQLiteStatement,
) : SqliteStatementBase(delegate), SqliteStatementOps {
    private val statement = delegate

    override fun executeUpdateDelete(): Int {
        // Returns the number of rows changed.
        return statement.executeUpdateDelete()
    }

    override fun execute() {
        statement.execute()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

}
