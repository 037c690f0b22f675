/*
 * Sealed root type, so its direct subclasses must sit in this package and module.
 */
package ride.cancellation

sealed class CancellationReasonModel
