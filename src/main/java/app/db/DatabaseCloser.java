/*
 * Static helper that closes a SqliteDatabase by calling its closeDatabase method.
 */
package app.db;

public abstract class DatabaseCloser{

    public static void closeDatabase(SqliteDatabase db){
        db.closeDatabase();
    }
}
