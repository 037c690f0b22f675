package taxi.tap30.passenger

import com.zalrerex.cartographer.LatLng

/** The answer to a destination suggestion: the place to go on with and whether the passenger accepted the suggestion. */
data class DestinationSuggestionResult(
    val destination: LatLng,
    val isConfirmed: Boolean,
)
