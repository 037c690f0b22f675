package taxi.tap30.passenger.domain.entity

/** A driver near a location: where the driver is, whether free, and the service category driven. */
data class NearDriver(
    val location: Coordinates,
    val available: Boolean,
    val serviceCategoryType: String?,
)
