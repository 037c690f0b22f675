/*
 * Shows one ticket's title, creation date and comment thread, loaded by a view model that is
 * created with the ticket id from the navigation arguments. onViewCreated sets up the back button
 * and the comment list, then observes the view model's state. Loading shows the progress bar,
 * Success fills the header and the adapter, and Fail shows a toast and leaves the screen. After
 * the observer is registered, a current ride-history-ticket deep link is reported back to the
 * deep-link view model as handled.
 */
package taxi.tap30.passenger.feature.ticket.details

import app.ui.items.TicketCommentAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding3.TicketMessageDetailsControllerBinding
import deeplink.DeepLinkViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import ticket.messagedetails.TicketMessageDetailsScreenArgs
import ticket.messagedetails.TicketMessageDetailsViewModel
import app.util2.setUpAsLinear
import app.util2.toLocaleFormat

class TicketMessageDetailsScreen : BaseFragment() {

    override val layoutId: Int = R.layout.controller_ticketmessagedetails

    private val viewBinding by viewBound(TicketMessageDetailsControllerBinding::bind)

    /**
     * The ticket id is handed to the view model as a creation parameter, so the navigation
     * arguments must be readable when this delegate is first accessed.
     */
    private val ticketDetailsViewModel: TicketMessageDetailsViewModel by viewModel {
        parametersOf(ticketId)
    }

    private val ticketArguments: TicketMessageDetailsScreenArgs by navArgs()
    /**
     * Read from the navigation arguments on every access rather than stored in a field.
     */
    private val ticketId: String get() = ticketArguments.ticketId

    private val deepLinkViewModel: DeepLinkViewModel by inject()

    private var errorSnackBar: TopErrorSnackBar? = null

    private var commentsAdapter: TicketCommentAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarTicketdetails.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        commentsAdapter = TicketCommentAdapter()
        // The adapter is assigned on the line above, so the non-null assertion cannot fail here.
        viewBinding.recyclerviewTicketdetailsComments.setUpAsLinear(adapter = commentsAdapter!!)

        // Loading shows the progress bar, Success and Fail hide it, and IdleState leaves it as
        // it was.
        ticketDetailsViewModel.observe(this) { state ->
            when (state.ticketDetails) {
                is Loading -> {
                    showLoading()
                    dismissErrorSnackBar()
                }
                is Success -> {
                    hideLoading()
                    dismissErrorSnackBar()
                    showTicket(state.ticketDetails.data)
                }
                is Fail -> {
                    hideLoading()
                    // A failure without a title falls back to a generic server-error string.
                    val error = state.ticketDetails.title
                        ?: getString(R.string.error_parser_server_unknown_error)
                    // The toast is followed by a back navigation, so the screen never stays open
                    // after a failed load.
                    showErrorAndExit(error)
                }
                is IdleState -> {
                    dismissErrorSnackBar()
                }
            }
        }
        // Runs after the observer is registered, on every view creation.
        handleDeepLink()
    }

    private fun handleDeepLink() {
        val deepLink = deepLinkViewModel.currentDeepLink()
        // Only a RideHistoryTicket link is marked handled here, and any other current deep link is
        // left untouched.
        if (deepLink is DeepLinkDefinition.RideHistoryTicket) {
            deepLinkViewModel.deepLinkHandled(deepLink)
        }
    }

    private fun showLoading() {
        viewBinding.progressbarTicketmessagedetails.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        viewBinding.progressbarTicketmessagedetails.visibility = View.GONE
    }

    private fun showErrorAndExit(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    private fun showTicket(ticket: Ticket) {
        // The adapter receives the ticket body and creation date together with its comments.
        commentsAdapter?.updateAdapter(ticket.comments, ticket.body, ticket.createdAt)
        viewBinding.textviewTicketdetailsTitle.text = ticket.title
        // The date is formatted with the date view's own context, so the text follows that
        // context's locale settings.
        viewBinding.textviewTicketdetailsDate.text = ticket.createdAt.toLocaleFormat(viewBinding.textviewTicketdetailsDate.context)
    }

    private fun dismissErrorSnackBar() {
        errorSnackBar?.dismiss()
    }
}
