package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * The ride's chat settings as the server sends them.
 */
data class VelbeTixConfigDto(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("chatRoomId") val chatRoomId: String?
)
