/*
 * Callback for a failed parcel send: logs a warning with the parcel's event count and cause, then
 * retries.
 */
package app.events

import app.store2.LogHub

internal class ParcelSendFailureHandler(
    private val eventManager: EventManager,
    private val stampedParcel: StampedParcel,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        val events = stampedParcel.events
        LogHub.warn(
            "Event", "Parcel sending failed, scheduling a retry", t,
            "Event Count" to events.size, "Cause" to t.localizedMessage
        )
        // Asks for the next attempt number, e.g. 2 when retryAttempts is 1, before resending
        // pending events.
        eventManager.scheduleRetry(eventManager.retryAttempts + 1)
        eventManager.sendPending()
    }
}
