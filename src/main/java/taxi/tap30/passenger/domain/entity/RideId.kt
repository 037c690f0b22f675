package taxi.tap30.passenger.domain.entity

/**
 * The server's id of a ride. Stored as its plain string, so JSON and bundles see just the id.
 */
@JvmInline
value class RideId(val id: String)
