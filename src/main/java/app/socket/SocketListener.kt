package app.socket

import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import socketapi.SocketAdapter
import socketapi.SocketJsonCodec
import taxi.tapsi.socket.core.SocketEvent

/**
 * The inheritants of this class are responsible for listening to the certain socket events
 * and parse their information using an instance of [SocketJsonCodec].
 */
abstract class SocketListener<Dto>(
    val dtoClass: Class<Dto>,
    val socketDataParser: SocketJsonCodec,
    val socketMessaging: SocketAdapter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) {

    protected val scope = CoroutineScope(coroutineDispatcherProvider.bgDispatcher())

    /**
     * The socket event that this socket listener should listen to
     */
    abstract val event: SocketEvent

    /**
     * Defaults to the event name without its version prefix, so "v2/ride" is read from the "ride"
     * parameter. Subclasses may override this.
     */
    open fun getParameterName(): String = event.eventName.stripVersionPrefix()

    fun start() {
        scope.launch {
            val eventFlow = socketMessaging.getChannelEvents(event)

            // The collector gets the launched coroutine's scope, not the listener's own scope
            // field.
            val collector = ChannelEventCollector(scope = this, listener = this@SocketListener)
            eventFlow.collect(collector)
        }
    }

    /**
     * The dto is null when parsing yields no value for the parameter.
     */
    abstract fun onEventReceived(dto: Dto?)

}
