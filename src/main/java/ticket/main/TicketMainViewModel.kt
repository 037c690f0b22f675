/*
 * Holds the support page's state and loads what it shows. On create, the call centre number is
 * read once from its store, and then the FAQ categories are requested. The tag for that request is
 * fixed at construction by showBnplFaq. The unread-ticket count loads only when the page calls
 * getUnreadTickets. Every result is written into State through applyState.
 */
package ticket.main

import app.data.util.execute
import app.data.util.executeLoadable
import app.errors2.DefaultErrorParser
import app.fenbenix.InitialStateViewModel
import app.flow.CoroutineDispatcherProvider
import app.phone.PhoneNumberAccessor
import app.state.IdleState
import app.state.Resource
import kotlinx.coroutines.launch
import passenger.api.TicketApi
import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqTag

/**
 * The support page: the FAQ tree (the pay-later one when [showBnplFaq]), the number of tickets with unread replies
 * and the call centre's number.
 */
class TicketMainViewModel(
    private val showBnplFaq: Boolean,
    private val getFaqTree: GetFaqTreeUseCase,
    private val tickets: TicketApi,
    private val callCenterNumberStore: PhoneNumberAccessor,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<TicketMainViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * faqCategories starts as IdleState, unreadTickets stays 0 until a count succeeds, and
     * callCenterNumber stays null until onCreate runs.
     */
    data class State(
        val faqCategories: Resource<List<FaqCategory>> = IdleState,
        val unreadTickets: Int = 0,
        val callCenterNumber: PhoneNumber? = null
    )

    override fun onCreate() {
        super.onCreate()
        /**
         * The number is set before the FAQ request starts, so it is in State whatever that request
         * later returns.
         */
        applyState { copy(callCenterNumber = callCenterNumberStore.number) }
        getFaqTree()
    }

    fun getFaqTree() {
        // Only the tree's categories are kept. Each result executeLoadable hands to the callback
        // replaces faqCategories, and errorParser is passed for failures.
        executeLoadable(
            currentState.faqCategories,
            { getFaqTree.execute(if (showBnplFaq) BNPL_FAQ else PASSENGER_FAQ).categories },
            { result -> applyState { copy(faqCategories = result) } },
            errorParser
        )
    }

    /** A failed count leaves the last one shown. */
    fun getUnreadTickets() {
        // Only a success changes unreadTickets, so after a failure the previous count (0 at first)
        // remains.
        launch {
            execute { tickets.getActiveTicketsCount() }
                .onSuccess { count -> applyState { copy(unreadTickets = count) } }
        }
    }

    companion object {
        val PASSENGER_FAQ = FaqTag("PASSENGER")
        val BNPL_FAQ = FaqTag("BNPL")
    }
}
