/*
 * Maps the server's chat message JSON by Gson field names. Both message kinds share id, body,
 * room, notify flag, seen time and creation time, but only Chat carries who wrote it. A body is
 * either text or an image, each with an optional link.
 */
package taxi.tapsi.chat.domain.remote

import com.google.gson.annotations.SerializedName

/**
 * A message of a chat room as the server sends it; its "type" tells an announcement from a chat
 * message.
 */
sealed class ChatMessageDto {
    data class Announcement(
        @SerializedName("id") val id: String,
        @SerializedName("body") val body: Body,
        @SerializedName("roomId") val roomId: String,
        @SerializedName("shouldNotify") val shouldNotify: Boolean,
        @SerializedName("seenTime") val seenTime: Long?,
        @SerializedName("createdAt") val createdAt: Long,
        @SerializedName("suggestedReplies") val suggestedReplies: List<SuggestedReplyDto>
    ) : ChatMessageDto()

    data class Chat(
        @SerializedName("id") val id: String,
        @SerializedName("body") val body: Body,
        @SerializedName("roomId") val roomId: String,
        @SerializedName("shouldNotify") val shouldNotify: Boolean,
        @SerializedName("seenTime") val seenTime: Long?,
        @SerializedName("createdAt") val createdAt: Long,
        @SerializedName("originator") val originator: Originator,
        @SerializedName("suggestedReplies") val suggestedReplies: List<SuggestedReplyDto>
    ) : ChatMessageDto()

    sealed class Body {
        data class Text(
            @SerializedName("content") val content: String,
            @SerializedName("link") val link: String?
        ) : Body()

        data class Image(
            @SerializedName("url") val url: String,
            @SerializedName("link") val link: String?
        ) : Body()
    }

    /**
     * A wire type separate from the domain Originator, with the same three cases.
     */
    sealed class Originator {
        class User : Originator()

        class System : Originator()

        /**
         * User and System carry no data; Self names the sending client by its id.
         */
        data class Self(@SerializedName("clientId") val clientId: String) : Originator()
    }
}
