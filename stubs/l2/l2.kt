// Stands in for Room 2.7's androidx.room.util facades under the names the generated DAOs call them by
// (l2.b_2 DBUtil, l2.i_2 SQLiteStatementUtil): each hands on to the served Room runtime.
package l2

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

object b_2 {
    @JvmStatic fun <R> c(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)
}

object i_2 {
    @JvmStatic fun c(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
