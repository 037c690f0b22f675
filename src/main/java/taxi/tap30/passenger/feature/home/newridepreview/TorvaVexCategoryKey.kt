package taxi.tap30.passenger.feature.home.newridepreview

import java.io.Serializable

/** The key of a ride preview category, as the server names it. */
data class TorvaVexCategoryKey(val value: String) : Serializable
