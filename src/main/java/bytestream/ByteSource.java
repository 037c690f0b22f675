/*
 * A minimal input contract: close, a Timeout, and a counted read into a ByteBuffer2.
 */
package bytestream;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(ByteBuffer2 source, long unit) throws IOException;

    Timeout timeout();
}
