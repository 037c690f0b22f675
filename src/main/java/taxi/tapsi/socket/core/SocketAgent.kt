package taxi.tapsi.socket.core

import androidx.annotation.Keep

/**
 * The client description sent, as JSON, in the socket's connect query.
 */
@Keep
data class SocketAgent(
    val appVersion: String,
    val app: String,
    val os: String,
    val buildVersionName: String,
    val buildVersionCode: String,
    val osVersion: String,
    val locale: String,
    val deviceType: String,
    val androidId: String?,
    val clientKey: String,
    val isRooted: String,
    val network: String,
    val networkGeneration: String,
    val adId: String?,
)
