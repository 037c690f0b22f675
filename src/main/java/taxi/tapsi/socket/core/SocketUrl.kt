/*
 * Wraps the socket server address as a type of its own.
 */
package taxi.tapsi.socket.core

class SocketUrl(private val url: String) {
    fun getUrl(): String = url
}
