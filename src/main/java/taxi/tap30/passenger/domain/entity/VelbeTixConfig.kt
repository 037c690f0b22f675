package taxi.tap30.passenger.domain.entity

import chat.ChatRoomId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Configuration for ride chat: whether chat between passenger and driver is enabled
 * and which room it uses.
 */

data class VelbeTixConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("roomId")
    val roomId: String?
) : Serializable {
    /**
     * Null when roomId is null, so enabled chat can still lack a room.
     */
    fun getChatRoomId() = roomId?.let { ChatRoomId(it) }
}
