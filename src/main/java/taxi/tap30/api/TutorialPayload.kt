package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The text a tutorial hint shows.
 */
data class TutorialPayload(
    @SerializedName("description")
    val description: String,
)
