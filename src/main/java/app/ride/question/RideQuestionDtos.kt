package app.ride.question

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.feature.ride.RideQuestionDto

/** The question for a ride in a status; null when there is none. */
@Keep
data class RideQuestionResponseDto(
    @SerializedName("question")
    val question: RideQuestionDto?
)

@Keep
data class AnswerRideQuestionRequestDto(
    @SerializedName("response")
    val response: Boolean
)
