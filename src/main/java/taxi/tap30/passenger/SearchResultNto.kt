package taxi.tap30.passenger

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

/** An address picked in search, handed back to the screen that asked for it. */
data class SearchResultNto(val id: String, val location: Coordinates, val title: String) : Serializable
