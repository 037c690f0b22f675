package app.crash

import kotlinx.coroutines.flow.Flow

/**
 * Holds the device's cloud messaging token for whoever observes it.
 */
interface AppDataStore {
    fun observeFCMToken(): Flow<String>

    fun setFcmToken(token: String)
}
