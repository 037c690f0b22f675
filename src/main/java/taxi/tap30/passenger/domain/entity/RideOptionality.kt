/*
 * Whether an FAQ question needs a ride picked: always, never, or optionally.
 */
package taxi.tap30.passenger.domain.entity

enum class RideOptionality {
    REQUIRED,
    NOT_REQUIRED,
    OPTIONAL
}
