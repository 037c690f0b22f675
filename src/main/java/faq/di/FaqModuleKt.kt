/*
 * Koin module for the FAQ and ticket screens. Providers and use cases are factories, so each
 * injection gets a new instance. View models take their dependencies through get(). Two of them
 * also need a runtime value that callers pass with parametersOf.
 */
package faq.di

import app.ticket.TicketListProvider
import app.ticket.messages.TicketMessagesViewModel
import app.usecase.GetTicketDetailsById
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ticket.main.GetFaqTreeUseCase
import ticket.main.TicketMainViewModel
import ticket.messagedetails.TicketMessageDetailsViewModel

internal fun faqModule(): Module {
  return module {
    factory { TicketListProvider(get()) }
    viewModel { TicketMessagesViewModel(get(), get(), get()) }
    factory { GetFaqTreeUseCase(get()) }
    // The flag is supplied by the caller as the first definition parameter.
    viewModel { (initialFlag: Boolean) ->
      TicketMainViewModel(initialFlag, get(), get(), get(), get(), get())
    }
    factory { GetTicketDetailsById(get(), get()) }
    // The caller's ticketId goes in third position among the constructor arguments, between the
    // injected dependencies.
    viewModel { (ticketId: String) ->
      TicketMessageDetailsViewModel(get(), get(), ticketId, get())
    }
  }
}
