package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The passenger's safety (SOS) request in progress; status is the server's key, e.g. "IN_PROGRESS".
 */
data class ActiveSafety(
    @SerializedName("status")
    val status: String
) : Serializable
