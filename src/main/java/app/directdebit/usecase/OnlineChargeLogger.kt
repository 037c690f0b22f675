/*
 * Logs an online charge analytics event carrying the current user ID and the given payment amount.
 */
package app.directdebit.usecase

import analytics2.log
import app.usecase.GetCurrentUserId
import events.onlineChargeEvent

internal class OnlineChargeLogger(private val getUserIdUseCase: GetCurrentUserId) {
    fun execute(paymentAmount: Int) {
        log(onlineChargeEvent(userId = getUserIdUseCase.execute(), paymentAmount = paymentAmount))
    }
}
