package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reason the passenger can pick when rating; badge reasons carry an icon, and params ask for
 * an extra answer (such as the price paid).
 */
data class RatingReason(
    @SerializedName("key")
    val key: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("badge")
    val badge: Badge?,
    @SerializedName("params")
    val params: List<RatingReasonQuestion>?
) : Serializable {
    data class Badge(
        @SerializedName("text")
        val text: String,
        @SerializedName("icon")
        val icon: Icon
    ) : Serializable

    data class Icon(
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String
    ) : Serializable
}

data class RatingReasonQuestion(
    @SerializedName("key")
    val key: String,
    @SerializedName("type")
    val type: RatingReasonQuestionType
) : Serializable

enum class RatingReasonQuestionType {
    @SerializedName("PRICE")
    Price
}
