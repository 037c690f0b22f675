/*
 * Response holding a list of tickets under the key tickets.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetTicketsResponseDto(
    @SerializedName("tickets") val tickets: List<TicketDto>
)
