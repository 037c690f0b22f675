/*
 * Logs the service the passenger selected in a preview, along with its details and the current
 * user's id.
 */
package flow.action

import analytics2.log
import app.analytics3.torvaVexSelectedServiceEvent
import app.usecase.GetCurrentUserId
import garnorel.TorvaVex
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

class TorvaVexSelectedServiceEventLogger(
    private val getUserIdUseCase: GetCurrentUserId
) {
    /** Logs the selected service with its availability and first price; nothing without a preview or a selection. */
    fun execute(torvaVex: TorvaVex?, serviceKey: TorvaVexServiceKey?) {
        if (torvaVex == null || serviceKey == null) return
        // Searches the services of every category; a key found in none of them logs nothing.
        val service = torvaVex.categories.flatMap { it.services }.find { it.key == serviceKey } ?: return
        val price = service.prices.firstOrNull()
        // Null values are dropped, so a service without prices logs no price or discount; the cast
        // then only narrows the map's value type.
        val attributes = mapOf(
            "availability" to service.isAvailable,
            "price" to price?.passengerShare,
            "discount" to price?.discount
        ).filterValues { it != null }.mapValues { it.value as Any }
        log(torvaVexSelectedServiceEvent(serviceKey.value, attributes, getUserIdUseCase.execute()))
    }
}
