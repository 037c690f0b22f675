package ticket.main

import passenger.api.TicketApi
import taxi.tap30.passenger.domain.entity.FaqTag
import taxi.tap30.passenger.domain.entity.FaqTree

/**
 * The FAQ tree the support page lists, for one tag.
 */
class GetFaqTreeUseCase(
    private val repository: TicketApi
) {
    suspend fun execute(faqTag: FaqTag): FaqTree = repository.getFaqTree(faqTag)
}
