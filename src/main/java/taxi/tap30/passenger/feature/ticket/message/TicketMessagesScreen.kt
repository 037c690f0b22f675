/*
 * Lists tickets in a scrolling list, loads more when the list is scrolled to its end, and opens a
 * ticket's details on tap. The view model's state drives the progress bar and the list contents. A
 * separate ticketErrors LiveData shows or dismisses a top error snackbar. On view creation, a
 * current ride-history-ticket deep link sends the screen on to that ride's history details.
 */
package taxi.tap30.passenger.feature.ticket.message

import app.ui.items.TicketMessagesAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TicketMessagesControllerBinding
import deeplink.DeepLinkViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state.isLoading
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import app.ride.navigation2.TicketScreens
import app.ticket.messages.TicketMessagesViewModel
import app.util2.ScrollPagination
import app.util2.setUpAsLinear

class TicketMessagesScreen : BaseFragment() {

    override val layoutId: Int = R.layout.controller_ticketmessages

    private val viewBinding by viewBound(TicketMessagesControllerBinding::bind)

    private val messagesViewModel: TicketMessagesViewModel by viewModel()
    private val deepLinkViewModel: DeepLinkViewModel by inject()

    private var errorSnackBar: TopErrorSnackBar? = null

    private var messagesAdapter: TicketMessagesAdapter? = null

    override fun dispose() {
        super.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.fancytoolbarTicketmessages.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // A tap navigates to the tapped ticket's detail screen, then marks the row at that adapter
        // position as seen.
        messagesAdapter = TicketMessagesAdapter(onTicketClicked = { id, position ->
            findNavController().navigate(TicketScreens.openTicketMessageListDetails(id))
            messagesAdapter?.seen(position)
        })

        viewBinding.recyclerviewTicketmessages.setUpAsLinear(adapter = messagesAdapter!!)
        // This check runs on every scroll callback, and the listener does not debounce. Repeated
        // scrolling at the end can therefore call getTickets more than once.
        viewBinding.recyclerviewTicketmessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast throws if the list's layout manager is not a LinearLayoutManager.
                if (ScrollPagination.hasReachedTheEnd(recyclerView.layoutManager as LinearLayoutManager, recyclerView)) {
                    messagesViewModel.getTickets()
                }
            }
        })

        messagesViewModel.observe(this) { state ->
            if (state.messages.isLoading) {
                showLoading()
            } else {
                hideLoading()
            }

            // While the data is null, the list and the empty placeholder keep whatever they last
            // showed.
            state.messages.data?.let { tickets ->
                showMessages(tickets)
            }
        }
        // Observed with the view's lifecycle owner. A non-null error replaces the current
        // snackbar, and null dismisses it.
        messagesViewModel.ticketErrors.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                showErrorSnackBar(error)
            } else {
                dismissErrorSnackBar()
            }
        }

        // Checks the current deep link once for each view creation.
        openRideHistory()
    }

    private fun openRideHistory() {
        val deepLink = deepLinkViewModel.currentDeepLink()
        if (deepLink is DeepLinkDefinition.RideHistoryTicket) {
            // The deep link's id selects which ride's history details to open.
            findNavController().navigate(
                TicketScreens.openRideHistoryDetailsAction(
                    deepLink.id
                )
            )
        }
    }

    private fun showLoading() {
        viewBinding.progressbarTicketmessage.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        viewBinding.progressbarTicketmessage.visibility = View.GONE
    }

    private fun showMessages(tickets: List<Ticket>) {
        messagesAdapter?.updateAdapter(tickets)
        // The placeholder is visible only when the ticket list is empty, for example zero tickets.
        // Any non-empty list hides it.
        if (tickets.isEmpty()) {
            viewBinding.ticketMessagesEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.ticketMessagesEmpty.visibility = View.GONE
        }
    }

    private fun showErrorSnackBar(error: String) {
        // The previous snackbar is dismissed before a new one is made, so only one from this
        // screen shows at a time. The new one is kept so a later null error can dismiss it.
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(viewBinding.layoutTicketmessagesRoot, error, true)

        errorSnackBar?.show()
    }

    private fun dismissErrorSnackBar() {
        errorSnackBar?.dismiss()
    }
}
