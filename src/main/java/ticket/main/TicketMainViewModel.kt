package ticket.main

import androidx.lifecycle.ViewModel

/**
 * Only faqModule names it (a view model of the caller's flag and five resolved dependencies); no
 * member is called anywhere and nothing says of which types the dependencies are.
 */
class TicketMainViewModel(
    private val initialFlag: Boolean,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any
) : ViewModel()
