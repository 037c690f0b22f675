/*
 * Bundles the configuration of many separate features into one immutable value, one field per
 * feature, so callers read each feature's settings from a single object.
 */
package taxi.tap30.passenger.domain.entity

import app.profile.DirectDebitConfig

/**
 * Fields without defaults must be given at construction; nearPoiConfig, bnplConfig,
 * driverProximityCheckerConfig, directDebit and rideSuggestion may be null, while gameConfig,
 * menuConfig, rideRequestRedesign and analytics fall back to their type's default,
 * forwardDispatchConfig to two false flags and rideSuggestion to a config built with false.
 */
data class AppConfig(
    val preBookingConfig: PreBookingConfig,
    val urgentConfig: UrgentConfig,
    val googlePlayConfig: GooglePlayConfig,
    val loyaltyConfig: LoyaltyConfig,
    val nearPoiConfig: NearPoiConfig?,
    val tipConfig: TipConfig,
    val inRideRatingConfig: InRideRatingConfig,
    val torvaVexConfig: TorvaVexConfig,
    val safetyConfig: SafetyConfig,
    val showUpTimeConfig: ShowUpTimeConfig,
    val gameConfig: BrateNorGameConfig = BrateNorGameConfig.default,
    val forwardDispatchConfig: ForwardDispatchConfig = ForwardDispatchConfig(false, false),
    val menuConfig: MenuConfigDto = MenuConfigDto.default,
    val rideRequestRedesign: RideRequestRedesignConfig = RideRequestRedesignConfig.default,
    val directDebit: DirectDebitConfig? = null,
    val rideSuggestion: RideSuggestionConfig? = RideSuggestionConfig(false),
    val analytics: AnalyticsAppConfigDto = AnalyticsAppConfigDto.default,
    val bnplConfig: BNPLConfig?,
    val packAppConfig: PackAppConfig,
    val driverProximityCheckerConfig: DriverProximityCheckerConfig?,
    val superAppMessage: SuperAppMessage,
    val intercityConfig: InterCityConfig,
    val inRideRedesign: InRideRedesignConfig,
)
