package taxi.tap30.passenger

import java.io.Serializable

/** Both the request and the result a screen sets once a favourite has been added. */
object FavoriteAddedResult : Serializable
