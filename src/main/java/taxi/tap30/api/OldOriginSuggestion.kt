package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/** The older origin suggestion as the API sends it: one origin and further ones nearby. */
data class OldOriginSuggestion(
    @SerializedName("suggestedOrigin")
    val suggestedOrigin: CoordinatesDto?,
    @SerializedName("additionalSuggestedOrigins")
    val additionalSuggestedOrigins: List<CoordinatesDto>?,
)
