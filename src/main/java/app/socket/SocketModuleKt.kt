/*
 * Builds a Koin module that wires the socket layer: headers, URL, client and ack factories, JSON
 * codec and adapter feed into one SocketService, which is also exposed as the SocketEmitter.
 * Bindings declared with single share one instance, while those declared with factory give a new
 * object on each lookup. The socket URL comes from a stored server address preference.
 */
package app.socket

import app.errors2.ServerAddress
import app.network.error.nonNullStringPref
import javax.net.ssl.SSLSocketFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import socketapi.SocketAdapter
import socketapi.SocketEmitter
import socketapi.SocketJsonCodec
import socketapi.SocketServiceHub
import socketapi.SocketStore
import taxi.tapsi.socket.core.SocketExtraHeaders
import taxi.tapsi.socket.core.SocketUrl

fun socketModule() = module {
    single<SocketExtraHeaders> {
        SocketExtraHeaders()
    }

    single<SocketAdapter> {
        SocketAdapterImpl(
            emitter = get()
        )
    }

    // Both SSL socket factories are resolved by qualifier inside runCatching, so a failed "non
    // secure" or "secure" lookup passes null to the service instead of aborting its creation.
    single<SocketService> {
        SocketService(
            getSocketConnectionStatus = get(),
            gson = get(),
            socketUrl = get(),
            socketExtraHeaders = get(),
            socketAgentProvider = get(),
            accountManager = get(),
            x509TrustManager = get(),
            sslSocketFactory = runCatching<SSLSocketFactory> {
                get(named("non secure"))
            }.getOrNull(),
            fallbackSslSocketFactory = runCatching<SSLSocketFactory> {
                get(named("secure"))
            }.getOrNull(),
            okHttpClient = get(),
            socketClientFactory = get(),
            dispatcherProvider = get(),
        )
    }

    single<SSLSocketFactory> {
        // getDefault is declared to return javax.net.SocketFactory, so the cast is needed to bind
        // it as SSLSocketFactory.
        SSLSocketFactory.getDefault() as SSLSocketFactory
    }

    single<SocketListenerRegistry> {
        SocketListenerRegistry(
            socketListeners = listOf()
        )
    }

    // Returns the SocketService singleton itself, so emitters and the service share one instance.
    single<SocketEmitter> {
        get<SocketService>()
    }

    // Declared as a factory, so every lookup builds a fresh SocketAgentFactory.
    factory<SocketStore> {
        SocketAgentFactory(
            context = get(),
            deviceInfoRepository = get(),
        )
    }
    single<SocketServiceHub> {
        SocketServiceHubImpl(
            userStatusStore = get(),
            accountManager = get(),
            isInRideDataStore = get(),
            getRideUseCase = get(),
        )
    }
    factory<SocketClientFactory> {
        IOSocketClientFactory(
            socketIOFactory = get(),
            socketAckFactory = get(),
            gson = get(),
            coroutineDispatcherProvider = get()
        )
    }
    factory<SocketFactory> {
        SocketFactory()
    }

    factory<SocketAckFactory> {
        SocketAckFactory()
    }

    single<SocketUrl> {
        val serverAddress: String by nonNullStringPref("CONFIGURABLE_SECURE_SERVER_ADDRESS", ServerAddress.url("https://p1.backend.example/api/"))
        SocketUrl(serverAddress.replace("/api", ""))
    }

    factory<SocketJsonCodec> {
        GsonSocketDataParser(get())
    }
}
