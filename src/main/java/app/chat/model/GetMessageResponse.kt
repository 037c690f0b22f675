/*
 * One page of chat messages, plus whether more pages exist either way.
 */
package app.chat.model

data class GetMessageResponse(
    val messages: List<ChatMessage>,
    val hasNext: Boolean,
    val hasPrevious: Boolean
)
