/*
 * Chat message body as either text or an image URL, each with an optional link.
 */
package app.chat.model

sealed class MessageContent {
    data class Text(
        val content: String,
        val link: String? = null
    ): MessageContent()

    data class Image(
        val url: String,
        val link: String?
    ): MessageContent()
}
