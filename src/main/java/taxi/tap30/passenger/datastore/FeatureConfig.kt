package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether one feature of a service (such as prebook) is on.
 */
data class FeatureConfig(
    @SerializedName("isEnable")
    val isEnable: Boolean
) : Serializable
