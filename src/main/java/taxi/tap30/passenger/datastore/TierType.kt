package taxi.tap30.passenger.datastore

/**
 * Loyalty club tiers, lowest first: callers compare them by order (`tierType > EARTH`).
 */
enum class TierType {
    EARTH,
    MOON,
    SUN,
    GALAXY
}
