/*
 * Gson-mapped feature settings as two string-keyed FeatureConfig maps, one for single-destination
 * and one for multi-destination rides.
 */
package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TorvaVexServiceFeaturesConfig(
    @SerializedName("singleDestination")
    val singleDestination: Map<String, FeatureConfig>,
    @SerializedName("multiDestination")
    val multiDestination: Map<String, FeatureConfig>,
)
