package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The server's urgent price for a ride.
 */
data class DorreVanPriceResponseDto(
    @SerializedName("passengerShare")
    val passengerShare: Long
)
