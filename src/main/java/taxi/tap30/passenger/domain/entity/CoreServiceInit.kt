package taxi.tap30.passenger.domain.entity

/**
 * Startup payload: the active items and quateVik are nullable and may be absent, while every
 * other field is always set.
 */
data class CoreServiceInit(
    val activeRating: ActiveRating?,
    val activeRide: Ride?,
    val blockState: BlockStateDto?,
    val activeSafety: ActiveSafety?,
    val activeTip: ActiveTip?,
    val callCenterNumber: String,
    val currency: String,
    val pollingServiceFrequency: Int,
    val ratingInterval: Int,
    val ratingThreshold: Int,
    val referralData: ReferralData,
    val serverTime: Long,
    val services: Map<String, InitServiceConfig>,
    val quateVik: QuateVik?,
)
