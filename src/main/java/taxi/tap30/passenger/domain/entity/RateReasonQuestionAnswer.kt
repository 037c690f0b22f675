package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to a rating reason's extra question, sent with the rating.
 */
data class RateReasonQuestionAnswer(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
) : Serializable
