/*
 * Loads one ticket by id, then tells the menu notification source that notifications changed.
 */
package app.usecase

import menu.MenuNotificationSource
import passenger.api.TicketApi
import taxi.tap30.passenger.domain.entity.Ticket

class GetTicketDetailsById(
    private val repository: TicketApi,
    private val notificationDataStore: MenuNotificationSource
) {
    suspend fun getDetails(ticketId: String): Ticket {
        val ticketResponse = repository.getTicketById(ticketId)
        // Runs only after a successful fetch; if the fetch throws, no change is signalled.
        notificationDataStore.notificationsChanged()
        return ticketResponse
    }
}
