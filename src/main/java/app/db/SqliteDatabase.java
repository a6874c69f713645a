/*
 * Database abstraction covering statement compilation, raw and bindable queries, SQL execution
 * with or without arguments, and transaction control. It also exposes state queries such as path,
 * open, read-only and write-ahead-logging status, plus attached databases.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

/**
 * Closing is offered both as close() inherited from Closeable and as the separate closeDatabase(),
 * which DatabaseCloser uses.
 */
public interface SqliteDatabase extends Closeable{
    SqliteCompiledStatement compileStatement(String sql);
    void beginTransaction();
    Cursor query(BindableQuery query, CancellationSignal cancellationSignal);
    Cursor query(String query);
    boolean inTransaction();
    void endTransaction();
    void execSQL(String sql, Object[] args);
    void setTransactionSuccessful();
    Cursor query(BindableQuery query);
    void beginTransactionNonExclusive();
    String getPath();
    boolean isWriteAheadLoggingEnabled();
    boolean isOpen();
    boolean isReadOnly();
    void closeDatabase();
    List getAttachedDbs();
    void disableWriteAheadLogging();
    void execSQL(String sql);
}
