package chat

import java.io.Serializable

/**
 * The id of a ride's chat room with the driver.
 */
data class ChatRoomId(val id: String) : Serializable
