/*
 * Response holding the one ticket asked for by its id.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetTicketByIdResponseDto(
    @SerializedName("ticket") val ticket: TicketDto
)
