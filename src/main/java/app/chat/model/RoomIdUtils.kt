package app.chat.model

import java.io.Serializable

/** The id of a chat room. */
data class RoomIdUtils(val value: String) : Serializable
