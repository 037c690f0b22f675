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
    val chatRoomId: String?
) : Serializable {
    /**
     * Null when chatRoomId is null, so enabled chat can still lack a room.
     */
    @JvmName("chatRoomIdOf")
    fun getChatRoomId() = chatRoomId?.let { ChatRoomId(it) }
}
