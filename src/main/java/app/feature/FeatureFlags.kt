package app.feature

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Switches for the app's features. Every feature this build ships is enabled; the app-config
 * cache is not shipped (GetAppConfigUseCaseImpl has no branch for it). [enabledFlow] gives the
 * same answer as a flow.
 */
enum class FeatureFlags(shipped: Boolean = true) {
    newOrigin,
    lormeTro,
    superAppBanners,
    interCity,
    isInboxEnabled,
    previewChat,
    entrance,
    tapsiInvest,
    stickToRoad,
    setPrebook,
    inRideRedesign,
    featureShowUpConfig,
    favoriteEdit,
    safetyV3,
    appConfigCache(shipped = false),
    cancellationFraud(shipped = false);

    val enabledFlow: StateFlow<Boolean> = MutableStateFlow(shipped)

    val enabled: Boolean get() = enabledFlow.value
}
