/*
 * Builds a socket.io client for a URL and options.
 */
package app.socket

import io.socket.client.IO
import io.socket.client.Socket

class SocketFactory {
    fun create(url: String, ioOptions: IO.Options): Socket =
        IO.socket(url, ioOptions)
}
