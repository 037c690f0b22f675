package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.AnalyticsAppConfigDto
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.ForwardDispatchConfig
import taxi.tap30.passenger.domain.entity.MenuConfigDto

/**
 * The app config as the server sends it; sections that may be absent are nullable.
 */
data class AppConfigDto(
    @SerializedName("preBooking") val preBooking: PreBookingConfigDto,
    @SerializedName("urgent") val urgent: UrgentConfigDto,
    @SerializedName("googlePlay") val googlePlay: GooglePlayConfigDto,
    @SerializedName("loyalty") val loyalty: LoyaltyConfigDto,
    @SerializedName("nearPois") val nearPois: NearPoisConfigDto,
    @SerializedName("tip") val tipConfigDto: TipConfigDto,
    @SerializedName("inRideRating") val inRideRatingConfigDto: InRideRatingConfigDto,
    @SerializedName("torvaVex") val torvaVexConfig: TorvaVexConfigDto,
    @SerializedName("safety") val safetyConfig: SafetyConfigDto,
    @SerializedName("showUpTime") val showUpTimeConfig: ShowUpTimeConfigDto?,
    @SerializedName("game") val brateNorGameConfig: BrateNorGameConfig?,
    @SerializedName("forwardDispatch") val forwardDispatchConfig: ForwardDispatchConfig,
    @SerializedName("menu") val menuConfig: MenuConfigDto?,
    @SerializedName("rideRequestRedesign") val rideRequestRideRequestDto: RideRequestRedesignConfigDto?,
    @SerializedName("directDebit") val directDebit: DirectDebitAppConfigDto?,
    @SerializedName("rideSuggestion") val rideSuggestion: RideSuggestionConfigDto?,
    @SerializedName("analytics") val analytics: AnalyticsAppConfigDto?,
    @SerializedName("bnpl") val bnpl: BNPLDto?,
    @SerializedName("tapsiPack") val tapsiPack: TapsiPackAppConfigDto?,
    @SerializedName("superAppMessage") val superAppMessage: SuperAppMessageDto?,
    @SerializedName("driverProximityChecker") val driverProximityCheckerConfig: DriverProximityCheckerConfigDto?,
    @SerializedName("intercity") val intercityConfig: InterCityConfigDto?,
    @SerializedName("inRideRedesign") val inRideRedesign: InRideRedesignConfigDto?,
    @SerializedName("map") val map: ApplicationMapConfigDTO
)
