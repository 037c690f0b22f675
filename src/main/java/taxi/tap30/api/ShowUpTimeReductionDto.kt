/*
 * Title and description text for a show-up time reduction.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ShowUpTimeReductionDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
)
