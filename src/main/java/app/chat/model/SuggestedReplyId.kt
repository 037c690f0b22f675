/*
 * Distinct type for a suggested reply's string ID, kept separate from MessageId.
 */
package app.chat.model

@JvmInline
value class SuggestedReplyId(val id: String)
