/*
 * Holds one service category's configuration as parsed by Gson. Each property is bound through
 * SerializedName to the JSON key of the same name, and the guide, features and request-description
 * parts are kept as their own nested types.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.datastore.TorvaVexServiceFeaturesConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide

/**
 * Only requestDescription and passengerCountConfig are nullable, so those are the only fields
 * callers must check for absence. No range is enforced on destinationsLimit here.
 */
data class InitServiceConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("categoryType")
    val categoryType: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("requestTitle")
    val requestTitle: String,
    @SerializedName("guide")
    val guide: TorvaVexServiceGuide,
    @SerializedName("mapCarIconUrl")
    val mapCarIconUrl: String,
    @SerializedName("featuresConfig")
    val featuresConfig: TorvaVexServiceFeaturesConfig,
    @SerializedName("requestDescription")
    val requestDescription: TorvaVexRequestDescription?,
    @SerializedName("destinationsLimit")
    val destinationsLimit: Int,
    @SerializedName("safetyAvailability")
    val safetyAvailability: Boolean,
    @SerializedName("passengerCountConfig")
    val passengerCountConfig: PassengerCountConfig?
)
