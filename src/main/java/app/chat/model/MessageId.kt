/*
 * Distinct type for a message's string ID, usually compiled as a plain String.
 */
package app.chat.model

@JvmInline
value class MessageId(val id: String)
