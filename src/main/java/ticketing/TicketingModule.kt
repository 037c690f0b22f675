/*
 * Registers ticketing Koin definitions: a new TicketCreator for each request and a
 * SendTicketViewModel built from injected dependencies.
 */
package ticketing

import app.ticket.TicketCreator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun ticketingModule() = module {
    factory { TicketCreator(get()) }

    viewModel {
        SendTicketViewModel(
            createTicket = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
