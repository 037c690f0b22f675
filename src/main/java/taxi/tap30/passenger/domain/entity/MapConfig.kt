package taxi.tap30.passenger.domain.entity

/**
 * The user's map settings.
 */
data class MapConfig(val isTrafficEnabled: Boolean)
