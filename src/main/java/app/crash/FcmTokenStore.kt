/*
 * Passes the FCM token unchanged to AppDataStore.setFcmToken.
 */
package app.crash

class FcmTokenStore(private val appDataStore: AppDataStore) {

    fun setToken(token: String) {
        appDataStore.setFcmToken(token)
    }

}
