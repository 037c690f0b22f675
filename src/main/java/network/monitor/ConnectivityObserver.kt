package network.monitor

/** Tells whether the device has an internet connection, and tells its listener when that changes. */
interface ConnectivityObserver {

    fun isOnline(): Boolean

    /** Stops watching; the listener hears nothing after this. */
    fun shutdown()

    interface Listener {
        fun onConnectivityChange(isConnected: Boolean)
    }
}
