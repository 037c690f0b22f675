package taxi.tap30.passenger.datastore

/**
 * The passenger-refers-driver entry the menu shows: its title and whether it is promoted.
 */
data class PDReferral(
    val menuTitle: String,
    val isPromoted: Boolean
)
