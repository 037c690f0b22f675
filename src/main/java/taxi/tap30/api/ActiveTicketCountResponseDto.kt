/*
 * Gson shape of a reply that carries a single count of active tickets.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ActiveTicketCountResponseDto(
    @SerializedName("count") val count: Int
)
