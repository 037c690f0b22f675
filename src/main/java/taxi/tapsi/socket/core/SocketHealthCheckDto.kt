package taxi.tapsi.socket.core

import androidx.annotation.Keep

/**
 * The answer to a server's acknowledged message: when the client handled it (epoch millis).
 */
@Keep
data class SocketHealthCheckDto(
    val timestamp: Long,
)
