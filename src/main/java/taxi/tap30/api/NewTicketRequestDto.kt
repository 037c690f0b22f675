/*
 * Opens a support ticket for a question, with a description and an optional ride id.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NewTicketRequestDto(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("rideId") val rideId: String?,
    @SerializedName("description") val description: String
)
