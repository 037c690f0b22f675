package ride.cancellation

/**
 * This single shared instance carries no data, so an is-check is enough.
 */
object EmptyContent : CancellationReasonModel()
