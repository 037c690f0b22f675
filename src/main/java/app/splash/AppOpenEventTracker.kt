/*
 * Builds the app-open startup event from the current user id and the background flag, then logs
 * it.
 */
package app.splash

import analytics2.log
import app.usecase.GetCurrentUserId
import app.startup2.StartupEvents

class AppOpenEventTracker(private val getUserIdUseCase: GetCurrentUserId) {
    fun execute(isAppInBackground: Boolean) {
        val event = StartupEvents.appOpenEvent(getUserIdUseCase.execute(), isAppInBackground)
        log(event)
    }
}
