/*
 * Forwards a new ticket to TicketApi.createTicket, suspending until that call returns.
 */
package app.ticket

import passenger.api.TicketApi
import taxi.tap30.passenger.domain.entity.NewTicket

class TicketCreator(private val faqRepository: TicketApi) {

    suspend fun create(ticket: NewTicket) {
        faqRepository.createTicket(ticket)
    }
}
