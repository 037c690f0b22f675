/*
 * Keeps the most recent referral in memory and replays it to each new collector. With one replay
 * slot and oldest-dropped overflow, setReferral's tryEmit never blocks and only the latest value
 * is kept.
 */
package data.store

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import repository.ReferralRepository
import taxi.tap30.passenger.datastore.Referral

class ReferralStore : ReferralRepository {

	private val referralChannel = MutableSharedFlow<Referral>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

	// ReferralRepository

	override fun observeReferral(): Flow<Referral> {
		return referralChannel
	}

	override fun setReferral(referral: Referral) {
		referralChannel.tryEmit(referral)
	}
}
