/*
 * Declares a buffered byte source that is both a ByteSource and a java.nio ReadableByteChannel,
 * mirroring BufferedByteSink in buffer access, timeout and close. Reads either fill a caller's
 * array or ByteBuffer2, or return a new value such as a byte array, ByteString, number or String.
 * Search methods return long positions, while request, require and skip take long counts. Blocking
 * and end-of-stream behavior are left to implementations.
 */
package bytestream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {
    ByteBuffer2 buffer();

    @Override // java.io.Closeable, java.lang.AutoCloseable, bytestream.ByteSource
    void close() throws IOException;

    boolean exhausted() throws IOException;

    ByteBuffer2 getBuffer();

    long indexOf(byte b) throws IOException;

    long indexOf(byte b, long fromIndex) throws IOException;

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    long indexOf(ByteString bytes) throws IOException;

    long indexOf(ByteString bytes, long fromIndex) throws IOException;

    long indexOfElement(ByteString targetBytes) throws IOException;

    long indexOfElement(ByteString targetBytes, long fromIndex) throws IOException;

    InputStream inputStream();

    /**
     * peek() returns another BufferedByteSource, so any code accepting this interface can also
     * accept its result.
     */
    BufferedByteSource peek();

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    boolean rangeEquals(long offset, ByteString bytes, int bytesOffset, int byteCount) throws IOException;

    int read(byte[] sink) throws IOException;

    int read(byte[] sink, int offset, int byteCount) throws IOException;

    @Override // bytestream.ByteSource
    long read(ByteBuffer2 sink, long byteCount) throws IOException;

    long readAll(ByteSink sink) throws IOException;

    byte readByte() throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    ByteString readByteString() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    long readDecimalLong() throws IOException;

    /**
     * readFully has a ByteBuffer2 overload that takes a count and a byte[] overload with no count
     * parameter.
     */
    void readFully(ByteBuffer2 sink, long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    long readLong() throws IOException;

    long readLongLe() throws IOException;

    short readShort() throws IOException;

    short readShortLe() throws IOException;

    String readString(long byteCount, Charset charset) throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8() throws IOException;

    String readUtf8(long byteCount) throws IOException;

    int readUtf8CodePoint() throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8LineStrict() throws IOException;

    String readUtf8LineStrict(long limit) throws IOException;

    boolean request(long byteCount) throws IOException;

    void require(long byteCount) throws IOException;

    /**
     * select takes a SelectOptions and returns an int whose meaning is defined by implementations.
     */
    int select(SelectOptions options) throws IOException;

    void skip(long byteCount) throws IOException;

    @Override // bytestream.ByteSource
    Timeout timeout();
}
