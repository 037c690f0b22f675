/*
 * Version bounds as integers, a link for the latest version and the optional-update fields; only
 * optionalUpdateMessage may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AppVersionDto(
    @SerializedName("latestVersion") val latestVersion: Int,
    @SerializedName("minVersion") val minVersion: Int,
    @SerializedName("maxVersion") val maxVersion: Int,
    @SerializedName("latestVersionUrl") val latestVersionUrl: String,
    @SerializedName("optionalUpdateRidesCount") val optionalUpdateRidesCount: Int,
    @SerializedName("optionalUpdateMessage") val optionalUpdateMessage: String?
)
