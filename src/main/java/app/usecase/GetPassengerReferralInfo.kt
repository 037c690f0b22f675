/*
 * Fetches the passenger referral info, stores a mapped copy through SetPDReferralDataStore, then
 * returns the fetched value unchanged.
 */
package app.usecase

import app.referral2.PassengerReferralInfoProvider
import mapper.toPassengerDriverDataStoreModel
import passenger.api.ReferralApi2
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

class GetPassengerReferralInfo(
        private val driverReferralRepository: ReferralApi2,
        private val setPDReferralDataStore: SetPDReferralDataStore
) : PassengerReferralInfoProvider {
    override suspend fun execute(): PassengerReferralInfo {
        val passengerReferralInfo = driverReferralRepository.getPassengerReferralInfo()
        val pdReferral =
                toPassengerDriverDataStoreModel(
                        passengerReferralInfo
                )
        // The write happens before returning, so a failure in the fetch or the write propagates
        // and the caller gets no result.
        setPDReferralDataStore.coroutine(pdReferral)
        return passengerReferralInfo
    }
}
