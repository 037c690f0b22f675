/*
 * A date held as separate year, month and day numbers.
 */
package taxi.tap30.passenger.domain.entity

data class Day(
    val year: Int,
    val month: Int,
    val day: Int
)
