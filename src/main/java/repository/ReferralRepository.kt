package repository

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.datastore.Referral

/**
 * Holds the passenger's referral offer (from the app config) for the screens that show it.
 */
interface ReferralRepository {
    fun observeReferral(): Flow<Referral>

    fun setReferral(referral: Referral)
}
