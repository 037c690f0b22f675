/*
 * Starts every registered listener in list order.
 */
package app.socket

class SocketListenerRegistry(

    private val socketListeners: List<SocketListener<*>>

) {

    fun start() {
        socketListeners.forEach(SocketListener<*>::start)
    }

}
