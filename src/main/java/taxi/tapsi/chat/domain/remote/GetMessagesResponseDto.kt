/*
 * One page of messages, and whether pages exist after and before it.
 */
package taxi.tapsi.chat.domain.remote

import com.google.gson.annotations.SerializedName

data class GetMessagesResponseDto(
    @SerializedName("messages") val messages: List<ChatMessageDto>,
    @SerializedName("hasNext") val hasNext: Boolean,
    @SerializedName("hasPrevious") val hasPrevious: Boolean
)
