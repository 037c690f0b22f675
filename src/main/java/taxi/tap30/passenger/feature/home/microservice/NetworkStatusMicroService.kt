/*
 * Reports device connectivity as a ConnectionState, either as a stream of changes or as a one-off
 * check. getStatusFlow chooses by API level between a default-network callback flow and a
 * connectivity-broadcast flow. Each flow registers its listener only when collected and
 * unregisters it when the collector cancels. The broadcast flow delivers events on one shared
 * handler thread. getCurrentStatus maps isNetworkConnected's boolean to a state.
 */
package taxi.tap30.passenger.feature.home.microservice

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import taxi.tap30.passenger.feature.home.ConnectionState

class NetworkStatusMicroService(private val context: Context) {
    private val connectivityManager =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)


    @SuppressLint("MissingPermission", "NewApi")
    fun networkCallbackFlow(): Flow<ConnectionState> = callbackFlow {
        // Only availability and loss of the default network are reported, so capability changes on
        // a network that stays default emit nothing.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // trySendBlocking blocks the callback thread while the flow's buffer is full,
                // instead of dropping the state.
                trySendBlocking(ConnectionState.CONNECTED)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                trySendBlocking(ConnectionState.DISCONNECT)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // awaitClose suspends until the collector cancels; unregistering here ties the callback's
        // lifetime to that collection.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * Handler on a dedicated thread, created on first use, on which connectivity broadcasts are delivered.
     */
    private val handlerLazy = lazy {
        val handlerThread = HandlerThread("Network Handler Thread")
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    /**
     * The first call creates and starts the thread; later calls return the same handler.
     */
    fun getHandler(): Handler {
        return handlerLazy.value
    }

    private val connectivityIntentFilter =
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)


    @SuppressLint("MissingPermission")
    fun connectivityReceiverFlow(): Flow<ConnectionState> = callbackFlow {
        val networkReceiver = object : BroadcastReceiver() {
            // Runs on the handler thread passed at registration, not the main thread.
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                if (connectivityManager.activeNetworkInfo == null) {
                    Log.d(
                        this@NetworkStatusMicroService.javaClass.name,
                        "The connectivity status of device changed to disconnect from network receiver."
                    )
                    trySendBlocking(ConnectionState.DISCONNECT)
                } else {
                    Log.d(
                        this@NetworkStatusMicroService.javaClass.name,
                        "The connectivity status of device changed to connect from network receiver."
                    )
                    trySendBlocking(ConnectionState.CONNECTED)
                }
            }
        }
        // The application context is used for both registering and unregistering, so the pair
        // matches however this service's context was obtained.
        context.applicationContext.registerReceiver(
            networkReceiver,
            connectivityIntentFilter,
            null,
            getHandler()
        )
        awaitClose {
            Log.d(this@NetworkStatusMicroService.javaClass.name, "The network receiver has been unregistered.")
            context.applicationContext.unregisterReceiver(networkReceiver)
        }
    }

    @SuppressLint("MissingPermission")
    fun isNetworkConnected(): Boolean {
        // On M and newer, only Wi-Fi or cellular transport counts as connected; for example, a
        // network with only Ethernet transport yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.also { network ->
                connectivityManager.getNetworkCapabilities(network)?.also { networkCapabilities ->
                    return when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        else -> false
                    }
                }
            }
        } else {
            // Before M, the legacy isConnected flag decides.
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.also {
                @Suppress("DEPRECATION")
                return it.isConnected
            }
        }

        // Reached when there is no active network, or its capabilities or info are null.
        return false
    }

    /**
     * API 24 and newer use the default-network callback; older versions fall back to the
     * connectivity broadcast.
     */
    fun getStatusFlow(): Flow<ConnectionState> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallbackFlow()
        } else {
            connectivityReceiverFlow()
        }
    }

    fun getCurrentStatus(): ConnectionState {
        return if (isNetworkConnected()) {
            ConnectionState.CONNECTED
        } else {
            ConnectionState.DISCONNECT
        }
    }
}
