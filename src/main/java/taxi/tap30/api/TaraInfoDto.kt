/*
 * Registration details: icon URL, link, text and a gray logo; any of them may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TaraInfoDto(
    @SerializedName("registrationIconUrl") val registrationIconUrl: String?,
    @SerializedName("registrationLink") val registrationLink: String?,
    @SerializedName("registrationText") val registrationText: String?,
    @SerializedName("grayLogo") val grayLogo: String?
)
