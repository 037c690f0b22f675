/*
 * Pairs a suggested reply's display text with its typed identifier.
 */
package app.chat.model

data class SuggestedReply(
    val id: SuggestedReplyId,
    val content: String
)
