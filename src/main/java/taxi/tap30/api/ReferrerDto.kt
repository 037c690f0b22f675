/*
 * Carries a referrer code that may be null; Gson omits null fields by default.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferrerDto(
    @SerializedName("referrerCode")
    val referrerCode: String?
)
