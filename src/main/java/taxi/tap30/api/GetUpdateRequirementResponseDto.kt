/*
 * Wraps the app version info of the update-requirement response under appVersion.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetUpdateRequirementResponseDto(
    @SerializedName("appVersion") val appVersion: AppVersionDto
)
