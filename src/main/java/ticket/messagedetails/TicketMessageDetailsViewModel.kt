/*
 * Loads one ticket's details when the view model is created and keeps the loading progress in
 * State.ticketDetails, which starts as IdleState. The ticket id comes in through the constructor,
 * so each instance serves a single ticket.
 */
package ticket.messagedetails

import app.data.util.executeLoadable
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.fenbenix.InitialStateViewModel
import app.usecase.GetTicketDetailsById
import taxi.tap30.passenger.domain.entity.Ticket

class TicketMessageDetailsViewModel(
  private val getTicketDetailsById: GetTicketDetailsById,
  private val errorParser : DefaultErrorParser,
  private val ticketId : String,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<TicketMessageDetailsViewModel.State>(State(), coroutineDispatcherProvider) {

  data class State(val ticketDetails : Resource<Ticket> = IdleState)

  private fun loadTicketDetails(ticketId : String){
    /**
     * Passes the current resource, the fetch for the given id, and a callback that copies each
     * reported result into state.
     */
    executeLoadable(currentState.ticketDetails,
      { getTicketDetailsById.getDetails(ticketId) },
      { result -> applyState { copy(ticketDetails = result) } })
  }

  override fun onCreate() {
    // Runs the base setup first, then starts the load for the constructor's id.
    super.onCreate()
    loadTicketDetails(ticketId)
  }

}
