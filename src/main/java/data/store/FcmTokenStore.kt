/*
 * Holds the latest FCM token in memory and replays it to each new collector. Collectors wait until
 * the first setFcmToken, and dropping the oldest value means tryEmit always succeeds.
 */
package data.store

import app.crash.AppDataStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class FcmTokenStore : AppDataStore {

	private val fcmTokenFlow = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

	// AppDataStore

	override fun observeFCMToken(): Flow<String> {
		return fcmTokenFlow
	}

	override fun setFcmToken(token: String) {
		fcmTokenFlow.tryEmit(token)
	}
}
