package app.order.timeslot

import f0.a
import f0.f_2
import kotlinx.coroutines.delay

// Waits for the given number of milliseconds, then runs the requester's suspending call.
internal suspend inline fun timeSlotDelayCoroutine(
    milliseconds: Int,
    action: f_2
) {
    // Zero or negative values return at once; cancellation here skips the action.
    delay(milliseconds.toLong())
    action.a()
}
