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
    val isImportant: Boolean
) : Serializable
