package taxi.tap30.passenger.domain.entity

/**
 * What the app starts from: the active ride, rating, safety and tip, and the server's settings.
 */
data class Init(
    val activeRating: ActiveRating?,
    val activeRide: Ride?,
    val blockState: BlockStateDto?,
    val activeSafety: ActiveSafety?,
    val activeTip: ActiveTip?,
    val callCenterNumber: String,
    val currency: String,
    val pullingServiceFrequency: Int,
    val ratingInterval: Int,
    val ratingThreshold: Int,
    val referralData: ReferralData,
    val serverTime: Long,
    val services: Map<String, InitServiceConfig>,
    val quateVik: QuateVik?,
    val optionalUpdate: OptionalUpdateInfo?
)
