package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * A price range: the ride costs between lowerBound and upperBound until finalizationTime.
 */
data class UncertainPriceDto(
    @SerializedName("lowerBound") val lowerBound: PriceShareDto,
    @SerializedName("upperBound") val upperBound: PriceShareDto,
    @SerializedName("finalizationTime") val finalizationTime: Long,
    @SerializedName("message") val message: String?
)

data class PriceShareDto(
    @SerializedName("passengerShare") val passengerShare: Long,
    @SerializedName("discount") val discount: Long
)
