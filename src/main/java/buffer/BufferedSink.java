/*
 * Declares a buffered byte sink that writes byte arrays, byte strings, UTF-8 text, code points and
 * numbers through an exposed Buffer. Each write returns a BufferedSink, which allows chained
 * calls. emit and flush push data onward, and the sink can also be used as a WritableByteChannel
 * or an OutputStream.
 */
package buffer;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink write(ByteString byteString);

    long writeAll(Source source);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8(String string, int beginIndex, int endIndex);

    BufferedSink writeUtf8CodePoint(int codePoint);

    BufferedSink writeByte(int data);

    BufferedSink writeShort(int data);

    BufferedSink writeInt(int data);

    BufferedSink writeDecimalLong(long data);

    BufferedSink writeHexadecimalLong(long data);

    BufferedSink emit();

    @Override
    void flush();

    OutputStream outputStream();

}
