package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.PassengerCountConfig

/**
 * Data class to hold ride preview service configuration information
 */
@Keep
data class TorvaVexServiceConfig(

    /**
     * Service title
     */
    @SerializedName("title")
    val title: String,

    /**
     * Category type
     */
    @SerializedName("categoryType")
    val categoryType: String,

    /**
     * Service color
     */
    @SerializedName("color")
    val color: String,

    /**
     * Service icon URL
     */
    @SerializedName("iconUrl")
    val iconUrl: String,


    @SerializedName("requestTitle")
    val requestTitle: String,

    /**
     * Service guide
     */
    @SerializedName("guide")
    val guide: TorvaVexServiceGuide,

    /**
     * ride car icon
     */
    @SerializedName("mapCarIconUrl")
    val mapCarIconUrl: String,


    /**
     * feature config of service
     */
    @SerializedName("featuresConfig")
    val featuresConfig: TorvaVexServiceFeaturesConfig,

    /**
     * request description
     */
    @SerializedName("requestDescription")
    val requestDescription: TorvaVexRequestDescription?,


    /**
     * receiver info
     */
    @Transient
    val receiverInfo: TorvaVexReceiverInfo?,

    /**
     * destinations limit
     */
    @SerializedName("destinationsLimit")
    val destinationsLimit: Int,

    @Transient
    val safetyAvailability: Boolean,

    @SerializedName("passengerCountConfig")
    val passengerCountConfig: PassengerCountConfig?,


    )
