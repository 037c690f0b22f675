package data.store

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import repository.ReferralRepository
import taxi.tap30.passenger.datastore.Referral

class ReferralStore : ReferralRepository {

	/**
	 * Conflated: collectors start with the latest referral, and nothing until the first set.
	 */
	private val referralChannel = ConflatedBroadcastChannel<Referral>()

	// ReferralRepository

	override fun observeReferral(): Flow<Referral> {
		return referralChannel.asFlow()
	}

	override fun setReferral(referral: Referral) {
		referralChannel.trySend(referral).isSuccess
	}
}
