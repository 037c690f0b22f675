/*
 * Holds an error code with an optional message.
 */
package taxi.tap30.passenger.domain.entity

data class MockError(
    val code: String,
    val message: String?,
)
