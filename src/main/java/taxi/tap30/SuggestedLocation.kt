package taxi.tap30

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/** A place the server suggests as origin or pickup; a preselected one is offered first. */
data class SuggestedLocation(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("location")
    val location: Coordinates,
    @SerializedName("preSelected")
    val preSelected: Boolean?,
)
