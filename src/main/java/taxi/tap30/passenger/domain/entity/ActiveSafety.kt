package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The passenger's safety (SOS) request in progress; status is the server's key, e.g. "IN_PROGRESS".
 * Any other status counts down to [expiredAt] (epoch milliseconds), while safety can still be asked.
 */
data class ActiveSafety(
    @SerializedName("status")
    val status: String,
    @SerializedName("expiredAt")
    val expiredAt: Long? = null,
) : Serializable
