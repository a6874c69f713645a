/*
 * Base for one schema step from startVersion to endVersion. Subclasses write the change against a
 * SupportSQLiteDatabase, and migrate unwraps a connection to reach that database.
 */
package db.migration

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class Migration(@JvmField public val startVersion: Int, @JvmField public val endVersion: Int) {
    /**
     * @param database The database to migrate.
     */
    public abstract fun migrateDatabase(database: SupportSQLiteDatabase)

    /**
     * @param connection The SQLite connection to migrate.
     */
    public open fun migrate(connection: SQLiteConnection) {
        // Only connections that wrap a SupportSQLiteDatabase are handled here. Any other
        // connection throws unless a subclass overrides migrate.
        if (connection is SupportSQLiteConnection) {
            migrateDatabase(database = connection.db)
        } else {
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding " +
                    "the migrate(SQLiteConnection) function."
            )
        }
    }
}
