package app.messages

/**
 * The opened inbox messages, which opening a message adds to.
 */
interface MessageReadSource : MessageReadAccess {
    fun readMessage(messageId: String)
}
