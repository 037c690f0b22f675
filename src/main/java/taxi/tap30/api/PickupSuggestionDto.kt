package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation

/** The pickup points suggested for a passenger going to a destination. */
data class PickupSuggestionDto(
    @SerializedName("suggestedPickups")
    val suggestedPickups: List<SuggestedLocation>,
)
