package taxi.tapsi.chat.domain.remote

import com.google.gson.annotations.SerializedName

/**
 * A message the passenger sends; the tag tells two messages of the same text apart.
 */
data class NewChatMessageDto(
    @SerializedName("tag") val tag: String,
    @SerializedName("body") val body: Body
) {
    data class Body(
        @SerializedName("content") val content: String,
        @SerializedName("link") val link: String?
    )
}
