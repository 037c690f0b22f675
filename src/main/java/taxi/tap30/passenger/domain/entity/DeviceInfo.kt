package taxi.tap30.passenger.domain.entity

/**
 * What the server is told about this device and app build.
 */
data class DeviceInfo(
    val platform: String = "ANDROID",
    val deviceType: String = "ANDROID",
    val systemVersion: String,
    val vendor: String,
    val model: String,
    val telephonyServiceProvider: String,
    val appBuildNumber: String,
    val cloudMessagingToken: String?,
    val deviceID: String
)
