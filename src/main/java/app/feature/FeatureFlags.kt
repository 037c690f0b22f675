package app.feature

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Switches for the app's features. Every feature this build ships is enabled; [enabledFlow]
 * gives the same answer as a flow.
 */
enum class FeatureFlags {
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
    appConfigCache;

    val enabledFlow: StateFlow<Boolean> = MutableStateFlow(true)

    val enabled: Boolean get() = enabledFlow.value
}
