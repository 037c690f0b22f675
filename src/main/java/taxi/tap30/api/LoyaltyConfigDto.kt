/*
 * A config holding one flag, enable, for the loyalty feature.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LoyaltyConfigDto(
    @SerializedName("enable") val enable: Boolean
)
