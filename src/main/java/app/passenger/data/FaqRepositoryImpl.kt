/*
 * Implements TicketApi by calling FaqApi and unwrapping the data of each ApiResponse. Read calls
 * convert DTOs with toFaqTree and toTicket.
 */
package app.passenger.data

import app.driver.toFaqTree
import app.driver.toTicket
import passenger.api.TicketApi
import taxi.tap30.api.FaqApi
import taxi.tap30.api.NewTicketRequestDto
import taxi.tap30.passenger.domain.entity.FaqTag
import taxi.tap30.passenger.domain.entity.FaqTree
import taxi.tap30.passenger.domain.entity.NewTicket
import taxi.tap30.passenger.domain.entity.Ticket

/**
 * FAQ tree and tickets from [FaqApi], mapped to domain entities.
 */
class FaqRepositoryImpl(private val api: FaqApi) : TicketApi {
    /**
     * Repackages the question id, ride id and description into the request DTO; the response is
     * ignored.
     */
    override suspend fun createTicket(newTicket: NewTicket) {
        api.createTicket(NewTicketRequestDto(newTicket.questionId, newTicket.rideId, newTicket.description))
    }

    override suspend fun getActiveTicketsCount(): Int = api.getActiveTicketsCount().data.count

    override suspend fun getFaqTree(faqTag: FaqTag): FaqTree = api.getFaqTree(faqTag).data.toFaqTree()

    override suspend fun getTicketById(ticketId: String): Ticket = api.getTicketById(ticketId).data.ticket.toTicket()

    /**
     * FaqApi takes the page size before the page, so page 2 of size 20 calls getTickets(20, 2).
     */
    override suspend fun getTickets(page: Int, pageSize: Int): List<Ticket> =
        api.getTickets(pageSize, page).data.tickets.map { it.toTicket() }
}
