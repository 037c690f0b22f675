package taxi.tap30.passenger.datastore

import java.io.Serializable

/**
 * The key of a ride service (for example its service category name), as hints and welcome
 * screens name it.
 */
data class TorvaVexServiceKey(val value: String) : Serializable
