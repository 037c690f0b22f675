/*
 * Describes a delivery destination: its place and whether it can be removed.
 */
package app.delivery.contact

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.Place

@Stable
sealed class DestinationState {
    data class Destination(val place: Place, val canBeRemoved: Boolean) : DestinationState()
}
