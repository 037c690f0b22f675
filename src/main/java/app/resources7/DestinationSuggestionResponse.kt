/*
 * Maps the JSON key suggestedDestination onto a nullable smart location.
 */
package app.resources7

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.SmartLocationDto

data class DestinationSuggestionResponse(
    @SerializedName("suggestedDestination")
    val smartLocation: SmartLocationDto?
)
