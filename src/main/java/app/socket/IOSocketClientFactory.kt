/*
 * Builds an IOSocketClient for a URL and options, passing along the socket factory, ack factory,
 * Gson and dispatcher provider.
 */
package app.socket

import app.flow.CoroutineDispatcherProvider
import com.google.gson.Gson
import io.socket.client.IO

class IOSocketClientFactory(
    private val socketIOFactory: SocketFactory,
    private val socketAckFactory: SocketAckFactory,
    private val gson: Gson,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SocketClientFactory {
    /**
     * Each call returns a new client with its own socket, scope and flows.
     */
    override fun createSocket(url: String, ioOptions: IO.Options): SocketClient =
        IOSocketClient(
            url,
            ioOptions,
            socketIOFactory,
            socketAckFactory,
            gson,
            coroutineDispatcherProvider,
        )
}
