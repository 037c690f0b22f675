/*
 * Tracks one ticket submission as a Resource that starts idle and moves to Loading, then Success
 * or Fail. Each createTicket call launches a coroutine that publishes Loading, runs the
 * TicketCreator call on the IO dispatcher, then publishes the outcome.
 */
package ticketing

import app.flow.CoroutineDispatcherProvider
import app.errors2.DefaultErrorParser
import app.state.Fail
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.state.IdleState as Uninitialized
import app.fenbenix.InitialStateViewModel
import app.ticket.TicketCreator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.NewTicket

internal class SendTicketViewModel(
    private val createTicket: TicketCreator,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<SendTicketViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {
    data class State(val sendingTicketState: Resource<NewTicket> = Uninitialized)

    fun createTicket(newTicket: NewTicket) {
        launch {
            this@SendTicketViewModel.applyState { copy(sendingTicketState = Loading) }
            withContext(ioDispatcher()) {
                // runCatching wraps the create call, so any exception it throws becomes a failed
                // Result handled below instead of escaping the coroutine.
                runCatching {
                    createTicket.create(newTicket)
                }
            }.onSuccess {
                // Success carries the submitted newTicket, not anything returned by create.
                this@SendTicketViewModel.applyState { copy(sendingTicketState = Success(newTicket)) }
            }.onFailure { error ->
                error.printStackTrace()
                this@SendTicketViewModel.applyState { copy(sendingTicketState = Fail(error, errorParser.parse(error))) }
            }
        }
    }
}
