/*
 * Reports to a listener whether any network currently offers internet access. Construction
 * registers a callback for internet-capable networks. Each available or lost event recomputes the
 * overall state across all networks, and shutdown unregisters the callback. isOnline gives the
 * same answer on demand.
 */
package network.monitor

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * To monitor network connectivity changes
 */
@SuppressLint("MissingPermission")
class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: ConnectivityObserver.Listener
) : ConnectivityObserver {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyConnectivity(network, true)
        }

        override fun onLost(network: Network) {
            notifyConnectivity(network, false)
        }
    }

    private fun hasInternetCapability(network: Network): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        // Null capabilities count as no internet.
        return networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun notifyConnectivity(network: Network, connected: Boolean) {
        // The network named by the event counts as connected or not from the event alone, and
        // every other network is judged by its capabilities. Example: if Wi-Fi is lost while
        // cellular has internet, true is reported. Losing the only network reports false.
        val hasActiveInternetConnection = connectivityManager.allNetworks.any {
            if (it == network) connected
            else hasInternetCapability(it)
        }

        //report whether any network still has an internet connection
        listener.onConnectivityChange(hasActiveInternetConnection)
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), networkCallback
        )
    }

    override fun isOnline(): Boolean {
        //we check that if we any active internet connection
        return connectivityManager.allNetworks.any { hasInternetCapability(it) }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
