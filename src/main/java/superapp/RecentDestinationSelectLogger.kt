/*
 * Logs a recent-destination selection analytics event carrying the current user's id whenever
 * execute runs.
 */
package superapp

import analytics.events.recentDestinationSelectEvent
import analytics2.log
import app.usecase.GetCurrentUserId

class RecentDestinationSelectLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        recentDestinationSelectEvent(getUserIdUseCase.execute()).log()
    }
}
