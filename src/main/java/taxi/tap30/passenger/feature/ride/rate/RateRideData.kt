/*
 * Holds one ride rating: score, chosen reasons, comment, tip choice and an extra parameter key.
 */
package taxi.tap30.passenger.feature.ride.rate

import androidx.annotation.Keep
import app.di.RatingOption

@Keep
data class RateRideData(
    val rate: Int,
    val selectedReasons: List<RatingOption>,
    val comment: String,
    val wantsToTip: Boolean,
    val extraParamKey: String
)
