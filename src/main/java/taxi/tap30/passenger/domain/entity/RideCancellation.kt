/*
 * Holds the cancellation reasons alongside an optional warning, which may be null.
 */
package taxi.tap30.passenger.domain.entity

data class RideCancellation(val reasons: List<CancellationReason>,
                            val warning: CancellationWarning?)
