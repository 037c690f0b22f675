/*
 * Manages one socket.io connection tied to the app lifecycle. After initialization it follows the
 * connection status stream: Connect builds or reconnects the socket, and Disconnect tears it down.
 * Messages from the live socket are copied into a shared flow exposed by events(). send writes
 * upward events only while connected.
 */
package app.socket

import android.util.Log
import app.account.AccountManager2
import app.base.LifecycleController
import app.errors2.ServerUrls
import app.flow.CoroutineDispatcherProvider
import com.google.gson.Gson
import io.socket.client.IO
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import json.JsonObjectWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import socketapi.SocketEmitter
import socketapi.SocketServiceHub
import socketapi.SocketStore
import taxi.tapsi.socket.core.SocketAgent
import taxi.tapsi.socket.core.SocketConnectionStatus
import taxi.tapsi.socket.core.SocketEventData
import taxi.tapsi.socket.core.SocketExtraHeaders
import taxi.tapsi.socket.core.SocketUpwardEvent
import taxi.tapsi.socket.core.SocketUrl

class SocketService(
    private val getSocketConnectionStatus: SocketServiceHub,
    private val gson: Gson,
    private val socketUrl: SocketUrl,
    private val socketExtraHeaders: SocketExtraHeaders,
    private val socketAgentProvider: SocketStore,
    private val accountManager: AccountManager2,
    private val x509TrustManager: X509TrustManager,
    private val sslSocketFactory: SSLSocketFactory?,
    private val fallbackSslSocketFactory: SSLSocketFactory?,
    private val okHttpClient: OkHttpClient,
    private val socketClientFactory: SocketClientFactory,
    dispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleController(dispatcherProvider), SocketEmitter {

    private var socket: SocketClient? = null
    private var connectJob: Job? = null
    private var reconnectJob: Job? = null
    /**
     * Replay of 1 lets a late subscriber get the latest event. Dropping the oldest value means
     * tryEmit never fails for lack of space.
     */
    private val eventFlow = MutableSharedFlow<SocketEventData>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Resolved lazily through Koin, on first access in create().
     */
    private val listenerRegistry: SocketListenerRegistry by KoinJavaComponent.inject(SocketListenerRegistry::class.java)

    override fun create() {
        super.create()
        start()
        listenerRegistry.start()
    }

    private fun initialize() {
        // Repeated onStart calls do not start a second status collector.
        if (connectJob != null) return
        Log.i("Socket connection", "Initialized")
        connectJob = launch {
            // onConnect and onDisconnect do not suspend, so each runs to completion before the
            // next status is handled.
            getSocketConnectionStatus.socketStatusStream().collectLatest {
                when (it) {
                    SocketConnectionStatus.Connect -> onConnect()
                    SocketConnectionStatus.Disconnect -> onDisconnect()
                    else -> {
                    }
                }
            }
        }
    }

    private fun onConnect() {
        Log.i("Socket connection", "Connect event received")
        // An existing socket returns early, so a new token, URL or options take effect only after
        // a Disconnect has cleared it.
        if (socket != null) {
            // An existing socket is reused and only reconnected when it is not connected
            val socketToUse = socket.takeIf { !it!!.connected() }
            if (socketToUse != null) {
                Log.i(
                    "Socket connection",
                    "Connect event received: Socket existed and needs reconnection"
                )
                socketToUse.connect()
            } else {
                Log.i(
                    "Socket connection",
                    "Connect event received: Socket existed and was connected"
                )
            }
            return
        } else {
            Log.i("Socket connection", "Connect event received: Socket did not exist")
        }
        // Throws if no access token is available at connect time.
        val token = accountManager.getAccessToken()!!
        // Production-like URLs use the fallback factory and all others use the primary one. If the
        // chosen factory is null, OkHttp's default SSL setup is kept.
        val internalSslSocketFactory = when {
            isProductionServer() -> fallbackSslSocketFactory
            else -> sslSocketFactory
        }
        val query = buildQuery(
            token = token,
            agent = socketAgentProvider.createSocketAgent()
        )

        // A derived client shares the injected client's configuration and adds a 20-second connect
        // timeout and 1-minute read and write timeouts.
        val okHttpClient = okHttpClient.newBuilder().apply {
            connectTimeout(20, TimeUnit.SECONDS)
            writeTimeout(1, TimeUnit.MINUTES)
            readTimeout(1, TimeUnit.MINUTES)
            internalSslSocketFactory?.let { sslSocketFactory(it, x509TrustManager) }
        }.build()

        // Reconnect delays start at 1000 ms and grow to at most 5000 ms. forceNew asks for a new
        // manager instead of a cached one.
        val ioOptions: IO.Options = IO.Options().apply {
            reconnection = true
            reconnectionDelay = 1000
            reconnectionDelayMax = 5_000
            timeout = 20_000
            forceNew = true
        }

        // These are process-wide defaults for IO, so they also apply to any socket created later.
        IO.setDefaultOkHttpWebSocketFactory(okHttpClient)
        IO.setDefaultOkHttpCallFactory(okHttpClient)

        ioOptions.query = query
        ioOptions.extraHeaders = socketExtraHeaders.getExtraHeadersMap(gson)
        // The token is sent both in the query string and in the auth map.
        ioOptions.auth = mutableMapOf("token" to token)

        // If the factory returns null, socket stays null and listenToEvents returns without
        // collecting.
        val newSocket = socketClientFactory.createSocket(socketUrl.getUrl(), ioOptions)
        socket = newSocket
        newSocket?.connect()

        listenToEvents()
    }

    private fun onDisconnect() {
        Log.i("Socket connection", "Disconnected")
        socket?.disconnect()
        // Clearing the reference makes the next Connect build a new socket with a freshly read
        // token.
        socket = null
    }

    private fun isProductionServer(): Boolean =
        ServerUrls.INSTANCE.productionLikeServersUrls.contains(socketUrl.getUrl())

    override fun onStart() {
        initialize()
    }

    override fun onStop() {}

    override fun events(): Flow<SocketEventData> {
        // Consecutive equal events are suppressed for subscribers.
        return eventFlow.distinctUntilChanged()
    }

    private fun listenToEvents() {
        val socketSnapshot = socket ?: return
        // Cancelling the previous collection means only the newest socket feeds eventFlow.
        reconnectJob?.cancel()
        reconnectJob = launch {
            socketSnapshot.messages().collect { message ->
                val event = message.first
                val content = message.second.toString()
                Log.i("Socket Connection for $event:", content)
                // This does not suspend: it replaces any value not yet read.
                eventFlow.tryEmit(SocketEventData(event, JsonObjectWrapper(message.second)))
            }
        }
    }

    private fun buildQuery(token: String, agent: SocketAgent) =
        "socketVersion=v2&agent=${gson.toJson(agent)}&token=$token"

    override fun send(event: SocketUpwardEvent, payloadString: String): Boolean {
        // Returns false without sending when there is no socket or it is not connected.
        val socket = socket?.takeIf { it.connected() } ?: return false
        // The payload text is inserted verbatim under "payload". For example, {"a":1} is sent as a
        // "payload" field holding {"a":1}.
        val message =
            """{
            "payload": $payloadString
            }
        """.trimIndent()
        val socketMessage = "Sending socket message for $event:\n$message"
        println(socketMessage)
        socket.emit(event.getEventName(), message)
        return true
    }
}
