/*
 * Carries a cancellation warning's title and text, read from JSON keys of the same names.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationWarningDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String
)
