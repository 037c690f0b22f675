/*
 * Logs a registration-completion event with the current user id, looked up on each call, plus the
 * given first and last name.
 */
package app.registration

import analytics2.log
import analytics3.completeRegistrationEvent
import app.usecase.GetCurrentUserId

class CompleteRegistrationUseCase(
    private val getUserIdUseCase: GetCurrentUserId
) {
    /**
     * Logs the complete-registration analytics event.
     */
    fun execute(firstName: String, lastName: String) {
        log(completeRegistrationEvent(getUserIdUseCase.execute(), firstName, lastName))
    }
}
