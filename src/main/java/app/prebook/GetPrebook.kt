/*
 * Fetches the pre-books from the API, hands a mapped data-store copy to SetPrebookDataStore, and
 * returns the fetched domain list unchanged.
 */
package app.prebook

import passenger.api.PreBookApi
import taxi.tap30.passenger.domain.entity.PreBook
import usecase.CoroutineUseCase

class GetPrebook(
    private val preBookingRepository: PreBookApi,
    private val setPrebookDataStore: SetPrebookDataStore
) :
    CoroutineUseCase<Unit, List<PreBook>>() {
    override suspend fun coroutine(params: Unit): List<PreBook> {

        val preBooks = preBookingRepository.getPreBooks()
        // The store write completes before the return, so if it throws, the caller gets no list
        // even though the fetch succeeded.
        setPrebookDataStore.coroutine(preBooks.map { it.toDataStorePrebookModel() })

        return preBooks
    }

}
