/*
 * Fetches one page of tickets from TicketApi, always asking for ten per page.
 */
package app.ticket

import passenger.api.TicketApi
import taxi.tap30.passenger.domain.entity.Ticket

/**
 * Provides tickets
 */
class TicketListProvider(private val repository: TicketApi) {

    suspend fun getTickets(page: Int): List<Ticket> =
        repository.getTickets(page, 10)
}
