package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's surge notice for a ride preview.
 */
data class SurgePricingInfoDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("infoLink")
    val infoLink: String?,
    @SerializedName("isImportant")
    val isImportant: Boolean,
    @SerializedName("probablePriceChange")
    val probablePriceChange: ProbablePriceChangeDto? = null
) : Serializable

/** The price the surge may drop to, offered for the passenger to be told about. */
data class ProbablePriceChangeDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("subscriptionTitle")
    val subscriptionTitle: String
) : Serializable
