package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A yes/no question the server asks the passenger about the ride, with the two answer texts. */
@Keep
data class RideQuestionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("positiveText")
    val positiveText: String,
    @SerializedName("negativeText")
    val negativeText: String
)
