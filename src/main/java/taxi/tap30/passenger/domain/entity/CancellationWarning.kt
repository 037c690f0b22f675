/*
 * Pairs a title with body text for a cancellation warning.
 */
package taxi.tap30.passenger.domain.entity

data class CancellationWarning(
    val title: String,
    val text: String,
)
