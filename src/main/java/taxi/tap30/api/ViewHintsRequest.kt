package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The keys of the hints the user has seen.
 */
data class ViewHintsRequest(
    @SerializedName("keys")
    val keys: List<String>,
)
