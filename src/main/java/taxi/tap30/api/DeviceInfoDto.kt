/*
 * Device details sent to the server, wrapped in DeviceInfoRequestDto; operator, deviceToken and
 * deviceId may be null, while platform and deviceType are enums, the latter with ANDROID as its
 * only value.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DeviceInfoDto(
    @SerializedName("platform")
    val platform: PlatformDto,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("deviceVendor")
    val deviceVendor: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("operator")
    val operator: String?,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("deviceToken")
    val deviceToken: String?,
    @SerializedName("deviceType")
    val deviceType: DeviceTypeDto,
    @SerializedName("deviceId")
    val deviceId: String?
)
