/*
 * Suspending support calls: creating a ticket, counting active ones, fetching one by id or a page
 * of tickets, and loading the FAQ tree for a tag.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.FaqTag;
import taxi.tap30.passenger.domain.entity.FaqTree;
import taxi.tap30.passenger.domain.entity.NewTicket;
import taxi.tap30.passenger.domain.entity.Ticket;

import kotlin.Unit;

public interface TicketApi {
    Object createTicket(NewTicket newTicket, Continuation<? super Unit> continuation);

    Object getActiveTicketsCount(Continuation<? super Integer> continuation);

    Object getFaqTree(FaqTag faqTag, Continuation<? super FaqTree> continuation);

    Object getTicketById(String ticketId, Continuation<? super Ticket> continuation);

    /**
     * Paged by page number and page size.
     */
    Object getTickets(int page, int pageSize, Continuation<? super List<Ticket>> continuation);
}
