package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's text about the ride's current situation; description is set while a forward
 * dispatch driver is finishing a previous ride.
 */
data class StatusInfo(
    @SerializedName("text")
    val text: String?,
    @SerializedName("description")
    val description: String?
) : Serializable
