/*
 * Gson model carrying a single "enable" flag under that JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SuperAppMessageDto constructor(
    @SerializedName("enable") val enable: Boolean
)
