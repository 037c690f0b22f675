/*
 * Sends a gateway error analytics event that carries the current user id, the service and the
 * button action it is given.
 */
package flow.action

import analytics2.log
import app.usecase.GetCurrentUserId
import garnorel.TorvaVexAnalytics

class GatewayErrorLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {

    fun execute(service: String, buttonAction: String) {
        log(
            TorvaVexAnalytics.gatewayErrorEvent(
                getUserIdUseCase.execute(),
                service,
                buttonAction
            )
        )
    }
}
