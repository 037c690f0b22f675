package data.store

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterNotNull
import repository.FeatureFlags
import taxi.tap30.passenger.datastore.Prebook

class PrebookStore : FeatureFlags {

	/**
	 * Nullable only so logout can clear the held list.
	 */
	private val prebookChannel = ConflatedBroadcastChannel<List<Prebook>?>()

	// FeatureFlags

	override fun observePrebook(): Flow<List<Prebook>> {
		// After logout, collectors see nothing until the next set, not an empty list.
		return prebookChannel.asFlow().filterNotNull()
	}

	override fun setPrebook(prebook: List<Prebook>) {
		prebookChannel.trySend(prebook).isSuccess
	}

	override fun userLoggedOut() {
		prebookChannel.trySend(null).isSuccess
	}

}
