/*
 * A minimal output contract: close, flush, a Timeout, and a counted write from a ByteBuffer2
 * source.
 */
package bytestream;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    void write(ByteBuffer2 source, long byteCount) throws IOException;
}
