/*
 * Response giving a download URL and a numeric version for Google Play services.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetGooglePlayServicesUrlResponseDto(
    @SerializedName("downloadUrl") val downloadUrl: String,
    @SerializedName("version") val version: Long
)
