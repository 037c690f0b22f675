/*
 * Serializable device description in which platform and deviceType default to ANDROID, so callers
 * fill in only the remaining fields.
 */
package authentication.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.authentication.data.DeviceInfo")
data class DeviceInfo(
    val platform: String = "ANDROID",
    val deviceType: String = "ANDROID",
    val osVersion: String,
    val deviceVendor: String,
    val deviceModel: String,
    val operator: String,
    val appVersion: String,
    val deviceToken: String
)
