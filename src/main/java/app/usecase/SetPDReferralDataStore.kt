/*
 * Wraps a single write of the referral model to the store as a coroutine use case;
 * GetPassengerReferralInfo calls coroutine directly.
 */
package app.usecase

import domain.store.PDReferralDataStore
import taxi.tap30.passenger.datastore.PDReferral
import usecase.CoroutineUseCase

class SetPDReferralDataStore(private val pdReferralDataStore: PDReferralDataStore) :
    CoroutineUseCase<PDReferral, Unit>() {

    override suspend fun coroutine(parameters: PDReferral) {
        pdReferralDataStore.setPDReferral(parameters)
    }
}
