/*
 * A config holding one flag, enable, for the Google Play feature.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GooglePlayConfigDto(
    @SerializedName("enable") val enable: Boolean
)
