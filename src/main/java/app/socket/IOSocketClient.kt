/*
 * Wraps a Socket.IO socket as a SocketClient. It listens on one channel per SocketEvent, forwards
 * each message's payload to a shared flow, and acknowledges the message once a collector has taken
 * it. It also answers server Ack callbacks with a timestamped health check. Each openConnection
 * starts a session Job that hosts the ping-timeout watcher and the server-disconnect reopen, and
 * closeConnection cancels that Job and removes every listener. A server error, or 30 s without a
 * ping, closes the socket, waits 5 s and reopens it, but only while connect() has been requested
 * and disconnect() has not.
 */
package app.socket

import android.util.Log
import app.flow.CoroutineDispatcherProvider
import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.IO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import taxi.tapsi.socket.core.SocketChannelSetup
import taxi.tapsi.socket.core.SocketEvent
import taxi.tapsi.socket.core.SocketHealthCheckDto

class IOSocketClient(
    url: String,
    ioOptions: IO.Options,
    private val socketIOFactory: SocketFactory,
    private val socketAckFactory: SocketAckFactory,
    private val gson: Gson,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : SocketClient {
    private val socket = socketIOFactory.create(url, ioOptions)
    /**
     * There is no replay and one buffer slot, so collectors see only messages emitted while
     * subscribed, and tryEmit fails while that slot is full.
     */
    private val messageFlow: MutableSharedFlow<Pair<SocketEvent, JSONObject>> = MutableSharedFlow(extraBufferCapacity = 1)
    private val scope = CoroutineScope(dispatcherProvider.ioDispatcher())
    /**
     * There is one setup per SocketEvent value, named after the event; findChannelSetup depends on
     * this mapping.
     */
    private val channels = run {
        SocketEvent.values().map { event ->
            SocketChannelSetup(
                event = event,
                channelName = event.eventName,
            )
        }
    }
    private val pingFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var sessionJob: Job? = null
    /**
     * openConnection checks this flag, so a reconnect already waiting in scope does nothing once
     * disconnect has cleared it.
     */
    private var connectRequested = false

    override fun connect() {
        connectRequested = true
        openConnection()
    }

    override fun connected() = socket.connected()

    override fun disconnect() {
        closeConnection()
        connectRequested = false
    }

    fun openConnection() {
        if (!connectRequested) return
        // Clears the previous session's listeners and coroutines so that reopening never registers
        // handlers twice.
        closeConnection()

        val job = Job()
        sessionJob = job
        // Shares scope's dispatcher but is tied to this session's Job, so closeConnection cancels
        // only this session's coroutines.
        val sessionScope = CoroutineScope(scope.coroutineContext + job)

        socket.connect()

        channels.forEach { channelSetup -> subscribeChannel(channelSetup.channelName) }
        sessionScope.subscribeToConnect()
        sessionScope.subscribeToServerErrors()
        sessionScope.startPingTimeoutListener()
    }


    override fun emit(eventName: String, json: String) {
        socket.emit(eventName, json)
    }

    fun closeConnection() {
        // Signals a reset to collectors with an Unknown event and an empty object; the signal is
        // dropped if the buffer is full.
        messageFlow.tryEmit(SocketEvent.Unknown to JSONObject())

        sessionJob?.cancel()

        socket.off()
        socket.disconnect()
    }

    fun getMessageId(message: JSONObject): String? {
        return message.optString("id").takeIf { it.isNotEmpty() }
    }

    /**
     * first throws when nothing matches; the only callers pass names taken from channels.
     */
    fun findChannelSetup(channelName: String) = channels.first { it.channelName == channelName }

    // Reconnects when no ping arrives within PingTimeoutReconnect after the last one
    fun CoroutineScope.startPingTimeoutListener() {
        launch {
            // transformLatest restarts the timer on each ping, so pings at 0 s and 20 s push the
            // reconnect to 50 s.
            pingFlow
                .transformLatest {
                    emitAll(flow {
                        delay(PingTimeoutReconnect)
                        emit(Unit)
                    })
                }
                .collectLatest {
                    reconnect()
                }
        }
    }

    fun reconnect() {
        // Runs in scope rather than the session, so the cancel inside closeConnection does not
        // stop this reopen.
        scope.launch {
            closeConnection()
            delay(ReconnectDelay)
            openConnection()
        }
    }

    fun sendAck(channelName: String, messageId: String) {
        Log.i("Socket", "sending ack for channel: $channelName $messageId")
        socket.emit("v1/ack", socketAckFactory.create(messageId))
    }

    fun subscribeChannel(channelName: String) {
        Log.i("Socket", "subscribing to channel: $channelName")
        socket.on(channelName) { args ->
            Log.i("Socket", "received data from channel: $channelName")
            val channel = findChannelSetup(channelName)
            val message = args.firstOrNull() as? JSONObject
            val body = message?.optJSONObject("payload")
            Log.i("Socket", "subscribeChannel: $message")
            println("socket\u00a0data\u00a0body ${body}")
            body?.let {
                // Without a collector, tryEmit would still succeed and drop the item, so the
                // subscriber check stops an ack going out for a message nobody read.
                val delivered = messageFlow.subscriptionCount.value > 0 && messageFlow.tryEmit(channel.event to it)
                // A delivered message without an id ends the handler here and skips the ping and
                // Ack steps below.
                if (delivered) this.getMessageId(message!!)?.let {
                    sendAck(channelName, it)
                } ?: return@on
            }
            if (channel.event == SocketEvent.Ping) pingFlow.tryEmit(Unit)
            (args.lastOrNull { it is Ack } as? Ack)?.runCatching {
                val body = gson.toJson(SocketHealthCheckDto(System.currentTimeMillis()))
                call(body)
            }
        }
    }

    override fun messages(): Flow<Pair<SocketEvent, JSONObject>> {
        return messageFlow
    }

    fun CoroutineScope.subscribeToConnect() {
        socket.on("connect") {
            // Starts the ping-timeout timer as soon as the socket connects, before any ping
            // arrives.
            pingFlow.tryEmit(Unit)
        }
    }


    fun CoroutineScope.subscribeToServerErrors() {
        socket.on("v1/error") { reconnect() }
        socket.on("disconnect") { args ->
            if (args.any { it == "io server disconnect" }) {
                launch {
                    delay(2_000L)
                    openConnection()
                }
            }
        }
    }

    companion object {
        const val PingTimeoutReconnect = 30_000L
        const val ReconnectDelay = 5_000L
    }
}
