/*
 * Declares a buffered byte sink that is both a ByteSink and a java.nio WritableByteChannel, so one
 * object can be passed to code expecting either. Nearly every write overload is declared to return
 * BufferedByteSink, which lets calls be chained. The one exception is write(ByteBuffer2, long),
 * which keeps the void signature it inherits from ByteSink. Buffering, ordering and flushing
 * behavior are left to implementations.
 */
package bytestream;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {
    /**
     * buffer() and getBuffer() share the ByteBuffer2 return type, but nothing in this interface
     * ties them to the same object.
     */
    ByteBuffer2 buffer();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close() throws IOException;

    BufferedByteSink emit() throws IOException;

    BufferedByteSink emitCompleteSegments() throws IOException;

    @Override // java.io.Flushable
    void flush() throws IOException;

    ByteBuffer2 getBuffer();

    OutputStream outputStream();

    @Override // bytestream.ByteSink
    Timeout timeout();

    BufferedByteSink write(ByteString byteString) throws IOException;

    BufferedByteSink write(ByteString byteString, int offset, int byteCount) throws IOException;

    BufferedByteSink write(ByteSource source, long byteCount) throws IOException;

    BufferedByteSink write(byte[] source) throws IOException;

    BufferedByteSink write(byte[] source, int offset, int byteCount) throws IOException;

    @Override // bytestream.ByteSink
    void write(ByteBuffer2 source, long byteCount) throws IOException;

    long writeAll(ByteSource source) throws IOException;

    BufferedByteSink writeByte(int value) throws IOException;

    BufferedByteSink writeDecimalLong(long value) throws IOException;

    BufferedByteSink writeHexadecimalUnsignedLong(long value) throws IOException;

    BufferedByteSink writeInt(int value) throws IOException;

    BufferedByteSink writeIntLe(int value) throws IOException;

    BufferedByteSink writeLong(long value) throws IOException;

    BufferedByteSink writeLongLe(long value) throws IOException;

    BufferedByteSink writeShort(int value) throws IOException;

    BufferedByteSink writeShortLe(int value) throws IOException;

    /**
     * The charset overloads sit beside the writeUtf8 overloads, and their range forms take
     * beginIndex and endIndex rather than the offset and count used by the byte-array writes.
     */
    BufferedByteSink writeString(String string, int beginIndex, int endIndex, Charset charset) throws IOException;

    BufferedByteSink writeString(String string, Charset charset) throws IOException;

    BufferedByteSink writeUtf8(String string) throws IOException;

    BufferedByteSink writeUtf8(String string, int beginIndex, int endIndex) throws IOException;

    BufferedByteSink writeUtf8CodePoint(int codePoint) throws IOException;
}
