/*
 * Saves a new cloud messaging token to the device info store first, then to the FCM token store.
 */
package app.session

import app.crash.FcmTokenStore
import passenger.api.DeviceInfoStore

class SaveFcmToken(
    private val deviceInfoRepository: DeviceInfoStore,
    private val setFcmToken: FcmTokenStore
) {
    fun execute(token: String) {
        deviceInfoRepository.setCloudMessagingToken(token)
        setFcmToken.setToken(token)
    }
}
