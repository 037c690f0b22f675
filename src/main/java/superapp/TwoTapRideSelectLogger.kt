/*
 * Logs a two-tap ride selection analytics event carrying the current user's id whenever execute
 * runs.
 */
package superapp

import analytics.events.twoTapRideSelectEvent
import analytics2.log
import app.usecase.GetCurrentUserId

class TwoTapRideSelectLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        twoTapRideSelectEvent(getUserIdUseCase.execute()).log()
    }
}
