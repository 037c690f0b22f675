package taxi.tap30.passenger

import java.io.Serializable

/** Request key of a favourite picked in FragmentActivity's list (result: FavoriteResultNto). */
object FavoriteSelectionRequest : Serializable
