/*
 * Holds one inbox message in full: subject, creation time, an image URL that may be null, body, an
 * importance flag and a list of attachments, each tagged with a MessageType kind.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class InboxMessageDetail(
    val id: String,
    val subject: String,
    val createdAt: TimeEpoch,
    val imageUrl: String?,
    val body: String,
    val isImportant: Boolean,
    val attachments: List<Attachment>
) {

    /**
     * Pairs a link with its title and the MessageType kind of that link.
     */
    @Keep
    data class Attachment(
        val link: String,
        val title: String,
        val type: MessageType
    )

    @Keep
    enum class MessageType {
        AUDIO,
        DOC,
        IMAGE,
        IMAGE_TAG,
        LINK,
        SUBSCRIPTION_LINK,
        VIDEO,
        WEB_LINK,
        SUBSCRIPTION_WEB_LINK,
        ICON,
        THUMBNAIL,
        DIRECT_LINK,
        BANNER_IMAGE,
        COPYABLE_VALUE
    }
}
