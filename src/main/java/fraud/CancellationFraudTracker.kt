package fraud

/** Tracks cancellation fraud during a ride; behind the `cancellationFraud` feature flag, which this build does not ship. */
interface CancellationFraudTracker {
    fun start()

    fun destroy()
}
