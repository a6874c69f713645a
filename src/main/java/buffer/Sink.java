/*
 * Byte sink that takes a byte count from a Buffer and has a timeout; flush and close declare no
 * checked exceptions.
 */
package buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
