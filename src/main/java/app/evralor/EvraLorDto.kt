/*
 * Serializable record holding a call-center number, pull interval, blocked flag and server time.
 */
package app.evralor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.main.data.EvraLorDto")
data class EvraLorDto(
    val callCenterNumber: Int,
    val pullInterval: Int,
    @SerialName("isBlocked")
    val isBlocked: Boolean,
    val serverTime: Long
)
