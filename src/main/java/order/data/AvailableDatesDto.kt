/*
 * Serializable payload carrying a list of available dates as Long timestamps.
 */
package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.order.data.AvailableDatesDTO")
data class AvailableDatesDto(
    val availableDatesTimestamp: List<Long>
)
