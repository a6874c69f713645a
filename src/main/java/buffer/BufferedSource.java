/*
 * Declares a buffered byte source that reads bytes, fixed-size integers, decimal and hexadecimal
 * numbers, byte strings, UTF-8 text and lines through an exposed Buffer. require and request ask
 * for a number of bytes before reading. indexOf, indexOfElement, rangeEquals and select search the
 * data without consuming it, and peek gives a separate view for looking ahead. The source also
 * extends ReadableByteChannel and exposes an InputStream for java.io callers.
 */
package buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    void require(long byteCount);

    boolean request(long byteCount);

    byte readByte();

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    int readInt();

    int readIntLe();

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    long readDecimalLong() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    void skip(long byteCount);

    ByteString readByteString(long byteCount);

    int select(Options options);

    void readFully(byte[] sink) throws EOFException;

    void readFully(Buffer sink, long byteCount) throws EOFException;

    long readAll(Sink sink);

    String readUtf8(long byteCount);

    String readUtf8LineStrict();

    String readUtf8LineStrict(long limit);

    long indexOf(ByteString bytes);

    long indexOf(ByteString bytes, long fromIndex, long toIndex);

    long indexOfElement(ByteString targetBytes);

    boolean rangeEquals(long offset, ByteString bytes);

    BufferedSource peek();

    InputStream inputStream();

}
