/*
 * Use case that forwards a list of data-store pre-books to FeatureFlags.setPrebook; GetPrebook
 * calls it with the mapped fetch result.
 */
package app.prebook

import repository.FeatureFlags
import taxi.tap30.passenger.datastore.Prebook
import usecase.CoroutineUseCase

class SetPrebookDataStore(
    private val prebookDataStore: FeatureFlags,
) :
    CoroutineUseCase<List<Prebook>, Unit>() {
    override suspend fun coroutine(params: List<Prebook>) {
        prebookDataStore.setPrebook(params)
    }
}
