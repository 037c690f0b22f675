package taxi.tap30.passenger

import taxi.tap30.passenger.domain.entity.Coordinates
import java.io.Serializable

/** The favourite place the user picked, handed back to the screen that asked for it. */
data class FavoriteResultNto(val location: Coordinates) : Serializable
