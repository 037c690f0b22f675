/*
 * Holds what the app starts from: call center number, currency, polling and rating numbers,
 * referral data, server time and per-service config, and, when present, an active ride, rating,
 * safety, tip, block state, quateVik or optional update.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.domain.entity.InitServiceConfig
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tap30.passenger.domain.entity.QuateVik
import taxi.tap30.passenger.domain.entity.ReferralData

/**
 * Gson fills fields by reflection, so a key missing from the body leaves even a non-null field
 * null; services is keyed by string, and a lookup with an unknown key returns null.
 */
data class InitDto(
    @SerializedName("activeRating") val activeRating: ActiveRating?,
    @SerializedName("activeRide") val activeRide: RideDto?,
    @SerializedName("blockState") val blockState: BlockStateDto?,
    @SerializedName("activeSafety") val activeSafety: ActiveSafety?,
    @SerializedName("activeTip") val activeTip: ActiveTip?,
    @SerializedName("callCenterNumber") val callCenterNumber: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("pullingServiceFrequency") val pullingServiceFrequency: Int,
    @SerializedName("ratingInterval") val ratingInterval: Int,
    @SerializedName("ratingThreshold") val ratingThreshold: Int,
    @SerializedName("referralData") val referralData: ReferralData,
    @SerializedName("serverTime") val serverTime: Long,
    @SerializedName("services") val services: Map<String, InitServiceConfig>,
    @SerializedName("quateVik") val quateVik: QuateVik?,
    @SerializedName("optionalUpdate") val optionalUpdate: OptionalUpdateInfo?
)
