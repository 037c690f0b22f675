package app.authentication

import authentication.data.DeviceInfo2

/** The device facts the pack session reports, with the push token. */
interface AuthConfig {
    var savedDeviceInfo: DeviceInfo2?
    val deviceInfo: DeviceInfo2
    fun updateCloudMessagingToken(cloudMessagingToken: String)
}
