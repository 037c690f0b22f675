package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

/**
 * The referral offer: its title and message, the text the passenger shares, and the in-ride
 * button's text.
 */
data class Referral(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("passengerShareMessage") val passengerShareMessage: String,
    @SerializedName("imageText") val imageText: String
)
