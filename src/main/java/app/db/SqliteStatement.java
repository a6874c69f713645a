/*
 * Closeable statement interface for binding typed values or null to indexed parameters and
 * clearing all bindings.
 */
package app.db;

import java.io.Closeable;

public interface SqliteStatement extends Closeable {

    void bindDouble(int index, double value);

    void bindBlob(int index, byte[] value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void clearBindings();

    void bindString(int index, String value);

}
