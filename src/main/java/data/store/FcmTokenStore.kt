package data.store

import app.crash.AppDataStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class FcmTokenStore : AppDataStore {

	/**
	 * Conflated: a new collector gets only the latest token, and nothing until the first set.
	 */
	private val fcmTokenFlow = ConflatedBroadcastChannel<String>()

	// AppDataStore

	override fun observeFCMToken(): Flow<String> {
		return fcmTokenFlow.asFlow()
	}

	override fun setFcmToken(token: String) {
		fcmTokenFlow.trySend(token).isSuccess
	}
}
