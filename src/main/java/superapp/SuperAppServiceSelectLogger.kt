/*
 * Logs a super-app service selection analytics event with the current user's id and the service
 * name passed to execute.
 */
package superapp

import analytics.events.superAppServiceSelectEvent
import analytics2.log
import app.usecase.GetCurrentUserId

class SuperAppServiceSelectLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    fun execute(
        serviceName: String
    ) {
        superAppServiceSelectEvent(
            userId = getUserIdUseCase.execute(),
            serviceName = serviceName
        ).log()
    }
}
