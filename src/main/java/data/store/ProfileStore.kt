package data.store

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import profile.AppProfileStore
import taxi.tap30.passenger.datastore.Profile

class ProfileStore : AppProfileStore {

	private val profileChannel = ConflatedBroadcastChannel<Profile?>()

	// AppProfileStore

	override fun profileStream(): Flow<Profile> {
		// Null from logout is filtered out, so distinctUntilChanged compares with the last profile
		// before logout: setting an equal profile afterwards emits nothing.
		return profileChannel.asFlow().filterNotNull().distinctUntilChanged()
	}

	override fun setProfile(profile: Profile) {
		profileChannel.trySend(profile).isSuccess
	}

	override fun userLoggedOut() {
		// Clears the held profile so new collectors receive nothing until setProfile.
		profileChannel.trySend(null).isSuccess
	}
}
