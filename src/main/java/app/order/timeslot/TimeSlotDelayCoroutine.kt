package app.order.timeslot

import kotlinx.coroutines.delay

// Waits for the given number of milliseconds, then runs the requester's suspending call.
internal suspend inline fun timeSlotDelayCoroutine(
    milliseconds: Int,
    action: suspend () -> Unit
) {
    // Zero or negative values return at once; cancellation here skips the action.
    delay(milliseconds.toLong())
    action()
}
