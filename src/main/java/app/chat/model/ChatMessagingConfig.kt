package app.chat.model

/** Whether the chat may send files, and the largest file it may send. */
data class ChatMessagingConfig(
    val enableFile: Boolean,
    val maxFileSize: Int,
)
