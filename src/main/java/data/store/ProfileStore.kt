/*
 * Holds the current profile in a state flow that is null until set and null again after logout.
 */
package data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.profile.ProfileStore as AppProfileStore
import taxi.tap30.passenger.datastore.Profile

class ProfileStore : AppProfileStore {

	private val profileChannel = MutableStateFlow<Profile?>(null)

	// AppProfileStore

	override fun profileStream(): Flow<Profile> {
		// Nulls are skipped and repeats are dropped. For example, profile A, then logout, then A
		// again reaches an existing collector only once.
		return profileChannel.filterNotNull().distinctUntilChanged()
	}

	override fun setProfile(profile: Profile) {
		profileChannel.value = profile
	}

	override fun userLoggedOut() {
		profileChannel.value = null
	}
}
