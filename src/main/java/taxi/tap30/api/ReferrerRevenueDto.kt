/*
 * A title and description for the referrer's revenue.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferrerRevenueDto(
    @SerializedName("description") val description: String,
    @SerializedName("title") val title: String
)
