/*
 * Keeps the latest prebook list in memory and uses null as the logged-out marker.
 */
package data.store

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import repository.FeatureFlags
import taxi.tap30.passenger.datastore.Prebook

class PrebookStore : FeatureFlags {

	private val prebookChannel = MutableSharedFlow<List<Prebook>?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

	// FeatureFlags

	override fun observePrebook(): Flow<List<Prebook>> {
		// filterNotNull hides the logout null. Active collectors keep their last list, and a
		// collector that starts after logout gets nothing until setPrebook runs again.
		return prebookChannel.filterNotNull()
	}

	override fun setPrebook(prebook: List<Prebook>) {
		prebookChannel.tryEmit(prebook)
	}

	override fun userLoggedOut() {
		prebookChannel.tryEmit(null)
	}

}
