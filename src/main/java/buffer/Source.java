/*
 * Byte source that fills a Buffer on read and has a timeout; close declares no checked exception.
 */
package buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();

    @Override
    void close();
}
