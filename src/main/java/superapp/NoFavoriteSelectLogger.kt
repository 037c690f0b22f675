/*
 * Logs a no-favorite selection analytics event carrying the current user's id whenever execute
 * runs.
 */
package superapp

import analytics.events.noFavoriteSelectEvent
import analytics2.log
import app.usecase.GetCurrentUserId

class NoFavoriteSelectLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute() {
        noFavoriteSelectEvent(getUserIdUseCase.execute()).log()
    }
}
