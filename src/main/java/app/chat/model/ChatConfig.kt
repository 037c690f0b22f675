package app.chat.model

/** Whether the ride's chat is open, and the longest message the passenger may type. */
data class ChatConfig(
    val enabled: Boolean,
    val maxMessageLength: Int,
)
