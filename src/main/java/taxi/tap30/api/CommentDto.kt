/*
 * A comment with its author and a createdAt time as a Long.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CommentDto(
    @SerializedName("text") val text: String,
    @SerializedName("author") val author: String,
    @SerializedName("createdAt") val createdAt: Long
)
