package taxi.tap30.passenger.domain.entity

/**
 * The tag the FAQ tree is asked for; sent as the `tag` query value.
 */
data class FaqTag(val value: String) {
    override fun toString(): String = value
}
