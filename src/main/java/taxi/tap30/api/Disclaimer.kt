package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The official-price notice of a ride that is finding a driver.
 */
data class Disclaimer(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)
