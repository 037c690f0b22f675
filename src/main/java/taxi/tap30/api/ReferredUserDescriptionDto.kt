/*
 * A title and text describing a referred user's state.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferredUserDescriptionDto(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
)
