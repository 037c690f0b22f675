/*
 * Gson config holding an enable flag and a nullable pack base URL.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TapsiPackAppConfigDto constructor(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("packBaseUrl") val packBaseUrl: String?
)
