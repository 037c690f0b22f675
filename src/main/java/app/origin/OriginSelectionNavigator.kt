/*
 * Moves the user on from the origin-selection screen through the given NavController.
 * newOriginSelected merges destinations from the screen params, the current deep link held by the
 * DeepLinkViewModel, or a passed coordinate. With no destinations it opens destination selection,
 * choosing the new or old screen by feature flag; otherwise it goes straight to the TorvaVex view.
 * newOnBackPressed pops the screen and, only when editing a ride that already has an origin and
 * destinations, returns to the TorvaVex view. Both copy waiting time and return flag from the
 * params.
 */
package app.origin

import deeplink.DeepLinkViewModel
import app.feature.FeatureFlags
import app.resources7.toCoordinateNto
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import app.ride.navigation2.RideNavigationDirections
import androidx.navigation.NavController

class OriginSelectionNavigator(
    private val navController: NavController,
    private val deepLinkDataStore: DeepLinkViewModel
) {
    /**
     * Navigates after an origin is chosen, using location as the ride origin and origin only to
     * fill the related POI shown on destination selection.
     */
    fun newOriginSelected(
        args: SelectOriginScreenArgs,
        origin: PoiItem.CircledPoiItem?,
        location: LatLng,
        destinationCoordinate: LatLng? = null,
        appServiceType: AppServiceType
    ): Unit {
        val params = args.params

        // Stays null; it is only the relatedPoi fallback in the new-flow branch, so that screen
        // gets null when no circled POI was picked.
        val originPoiNto: OriginPoiNto? = null
        // Params that already carry an origin make the current screen be popped before navigating,
        // so the next screen takes its place on the back stack.
        val hasPickupCoordinate = params?.origin != null
        val hasDestinations = params?.destinations.isNullOrEmpty().not()
        // Missing params default to zero waiting time and no return trip.
        val waitingTime = params?.waitingTime ?: 0
        var hasReturn = params?.hasReturn ?: false
        val deepData = deepLinkDataStore.currentDeepLink()
        // Destinations from a TorvaVex deep link win; any other deep link, or one without
        // destinations, falls back to destinationCoordinate.
        val destinationList = deepData?.let { (it as? DeepLinkDefinition.RideRequest)?.destinations } ?: destinationCoordinate?.let { listOf(it) }
        // Non-empty destinations in params take precedence over that list; with neither, the list is empty.
        val destinations = params?.destinations?.takeIf { it.isNotEmpty() } ?: destinationList?.map { it.toLocation() } ?: listOf()
        if (hasPickupCoordinate) {
            navController.popBackStack()
        }

        when {
            // Example: params without destinations, no deep link and no destinationCoordinate give
            // a null destinationList, so destination selection opens. Passing one coordinate
            // instead yields a one-item list and the TorvaVex branch.
            hasDestinations.not() && destinationList == null -> {
                // Both screens get the same DestinationScreenParams; they differ only in the
                // relatedPoi fallback.
                val direction = if (FeatureFlags.newOrigin.enabled) {
                    RideNavigationDirections.actionGlobalNewDestinationSelectionView(
                        destinationId = null,
                        relatedPoiId = origin?.id?.toString(),
                        relatedPoi = origin?.let {
                            OriginPoiNto(
                                title = it.additionalInfo.title,
                                id = it.id,
                                coordinate = it.location.toCoordinateNto()
                            )
                        } ?: originPoiNto,
                        params = DestinationScreenParams(
                            origin = location.toLocation(),
                            destinations = destinations,
                            waitingTime = waitingTime,
                            hasReturn = hasReturn
                        )
                    )
                } else {
                    RideNavigationDirections.actionGlobalDestinationSelectionView(
                        destinationId = null,
                        relatedPoiId = origin?.id?.toString(),
                        relatedPoi = origin?.let {
                            OriginPoiNto(
                                title = it.additionalInfo.title,
                                id = it.id,
                                coordinate = it.location.toCoordinateNto()
                            )
                        },
                        params = DestinationScreenParams(
                            origin = location.toLocation(),
                            destinations = destinations,
                            waitingTime = waitingTime,
                            hasReturn = hasReturn
                        )
                    )
                }
                navController.navigate(direction)
            }
            else -> {
                // Reached when params hold destinations or destinationList is non-null, including
                // an empty list from a deep link, so TorvaVex can receive no destinations.
                navController.navigate(
                    RideNavigationDirections.actionToTorvaVexView(
                        TorvaVexRequestData(
                            location.toLocation(),
                            destinations,
                            null,
                            waitingTime,
                            hasReturn,
                            appServiceType.mapToGateway()
                        )
                    )
                )
            }
        }
    }

    /**
     * Always pops the current screen; returns true after navigating to TorvaVex and null
     * otherwise, never false.
     */
    fun newOnBackPressed(args: SelectOriginScreenArgs, appServiceType: AppServiceType): Boolean? {
        navController.popBackStack()
        // All three must hold: an origin, at least one destination, and edit mode.
        return if (args.params?.origin != null && args.params?.destinations.isNullOrEmpty().not() && args.isEdit) {
            // The !! on origin cannot fail here because the condition already required a non-null
            // origin.
            navController.navigate(
                RideNavigationDirections.actionToTorvaVexView(
                    TorvaVexRequestData(
                        args.params.origin!!,
                        args.params.destinations,
                        null,
                        args.params.waitingTime,
                        args.params.hasReturn,
                        appServiceType.mapToGateway()
                    )
                )
            )
            true
        } else null
    }
}
