package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName

/**
 * The stars a finished ride earned, told by the server as a message.
 */
data class LoyaltyScoreOfRide(
    @SerializedName("message") val message: Message
) {
    data class Message(
        @SerializedName("title") val title: String
    )
}
