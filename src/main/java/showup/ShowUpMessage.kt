/*
 * Models three outcomes: a short title-and-image message, a long message with a description, or no
 * message.
 */
package showup

sealed class ShowUpMessage {

    data class ShortTerm(val title: String, val imageUrl: String) : ShowUpMessage()

    data class LongTerm(val title: String, val description: String, val imageUrl: String) : ShowUpMessage()
    object NoMessage : ShowUpMessage()

}
