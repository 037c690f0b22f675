package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation

/** The origins suggested around the passenger; absent when there are none. */
data class OriginSuggestionDto(
    @SerializedName("suggestedOrigins")
    val suggestedOrigins: List<SuggestedLocation>?,
)
