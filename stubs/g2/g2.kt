// Stands in for Room 2.7's androidx.room classes under the names the generated DAOs use (g2.r_2 RoomDatabase,
// g2.e_2 EntityInsertAdapter, whose members the DAOs override and call as b/a/c): hands on to the served Room.
package g2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

typealias r_2 = androidx.room.RoomDatabase

abstract class e_2<T> : EntityInsertAdapter<T>() {
    protected abstract fun b(): String
    protected abstract fun a(statement: SQLiteStatement, entity: T)
    override fun createQuery(): String = b()
    override fun bind(statement: SQLiteStatement, entity: T) = a(statement, entity)
    fun c(connection: SQLiteConnection, entity: T?) = insert(connection, entity)
}
