/*
 * Pairs a Shahkar error type with an optional message that defaults to null.
 */
package taxi.tap30.passenger.domain.entity

data class ShahkarError(
    val shahkarErrorType: ShahkarErrorType,
    val message: String? = null
)
