/*
 * A ready-made reply offered with a message, and its text.
 */
package taxi.tapsi.chat.domain.remote

import com.google.gson.annotations.SerializedName

data class SuggestedReplyDto(
    @SerializedName("id") val id: String,
    @SerializedName("content") val content: String
)
