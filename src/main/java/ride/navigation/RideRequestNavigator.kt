/*
 * Drives navigation through the ride-request flow of search, origin, destination and TorvaVex
 * screens, building updated RequestRideNavigationParams and picking the next NavController
 * destination. locationSelected is the main branch point: it folds the picked location into the
 * params, then pops back, opens destination confirmation, moves to origin selection, or opens
 * TorvaVex with the params turned into TorvaVexRequestData. screenCreated and screenResumed
 * auto-select a location from the params or the current ride deep link when the screen is not
 * adding or editing. The deep link store is shared state, and the origin branch marks a ride deep
 * link handled after using it.
 */
package ride.navigation

import androidx.navigation.NavController
import deeplink.DeepLinkViewModel
import app.resources7.ViewIds
import app.ride.navigation2.RideNavigationDirections
import com.zalrerex.cartographer.LatLng
import passenger.api.AppConfigApi
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class RideRequestNavigator(
    private val deepLinkDataStore: DeepLinkViewModel,
    private val appRepository: AppConfigApi
) : RequestRideNavigator {

    /**
     * When editing, every destination equal to selectedCoordinates is swapped for the new location
     * in place; otherwise the location is appended. For example, [A, B] with selectedCoordinates B
     * becomes [A, L] when editing and [A, B, L] when not; if nothing matches, editing leaves the
     * list unchanged.
     */
    fun RequestRideNavigationParams.withLocationAsDestination(location: LatLng): RequestRideNavigationParams {
        return if (isEditingDestination) {
            copy(
                destinations = destinations.map {
                    if (it == selectedCoordinates) {
                        location.toLocation()
                    } else {
                        it
                    }
                }
            )
        } else {
            copy(destinations = destinations + location.toLocation())
        }
    }

    /**
     * Only the origin changes; destinations and mode flags are kept.
     */
    fun RequestRideNavigationParams.withOriginLocation(location: LatLng):
            RequestRideNavigationParams {
        return copy(origin = location.toLocation())
    }

    /**
     * Screen and params are ignored; the result is popBackStack's own, false when there was
     * nothing to pop.
     */
    override fun backPressed(
        navController: NavController,
        currentScreen: RequestRideNavigator.RideEditTarget,
        params: RequestRideNavigationParams?
    ): Boolean {
        return navController.popBackStack()
    }

    /**
     * Null when there is no current deep link or it is not a ride request; reading it does not
     * mark the link handled.
     */
    fun currentDeepLinkDestinations(): List<LatLng>? =
        deepLinkDataStore.currentDeepLink().let {
            when (it) {
                is DeepLinkDefinition.RideRequest -> it.destinations
                else -> null
            }
        }

    /**
     * Same lookup as above, for the origin.
     */
    fun currentDeepLinkOrigin(): LatLng? =
        deepLinkDataStore.currentDeepLink().let {
            when (it) {
                is DeepLinkDefinition.RideRequest -> it.origin
                else -> null
            }
        }


    fun NavController.navigateToConfirmDestination() {
        navigate(RideNavigationDirections.actionToConfirmDestination())
    }

    fun NavController.navigateToDestinationScreen(params: RequestRideNavigationParams) {
        navigate(RideNavigationDirections.actionOpenDestinationScreen(params))
    }

    /**
     * Used both to edit the origin and to move on after a first destination is picked.
     */
    fun NavController.navigateDestinationToOrigin(params: RequestRideNavigationParams) {
        navigate(RideNavigationDirections.actionDestinationToOrigin(params))
    }

    override fun goToEditDestination(
        navController: NavController,
        requestRideNavigationParams: RequestRideNavigationParams
    ) {
        navController.navigateToDestinationScreen(
            requestRideNavigationParams
        )
    }

    override fun goToEditOrigin(
        navController: NavController,
        requestRideNavigationParams: RequestRideNavigationParams
    ) {
        navController.navigateDestinationToOrigin(
            requestRideNavigationParams
        )
    }

    // Values from the ride deep link, when present, take precedence over the current params
    fun NavController.navigateToTorvaVex(
        params: RequestRideNavigationParams,
        rideDeepLink: DeepLinkDefinition.RideRequest? = null
    ) {
        // selectedCoordinates is always cleared. With params waitingTime 5, a deep link
        // waitingTime of 0 keeps 5 and one of 10 gives 10. hasReturn ends up true if either side
        // is true, so a deep link can set it but never clear it. A null deep link serviceKey keeps
        // the params key.
        val paramsAfterLeaveWaitingTimeAndShowDeepLinkOnMap = params.copy(
            selectedCoordinates = null,
            serviceKey = rideDeepLink?.serviceKey?.let(::TorvaVexServiceKey) ?: params.serviceKey,
            waitingTime = if (null != rideDeepLink && rideDeepLink.waitingTime > 0) {
                rideDeepLink.waitingTime
            } else {
                params.waitingTime
            },
            hasReturn = if (rideDeepLink?.hasReturn == true) true else params.hasReturn
        )

        navigate(
            RideNavigationDirections.actionToTorvaVexPopToOrigin(
                paramsAfterLeaveWaitingTimeAndShowDeepLinkOnMap.toTorvaVexRequestData()
            )
        )
    }

    /**
     * The origin must already be set: a null origin throws NullPointerException here, so each
     * caller fills it in before converting.
     */
    fun RequestRideNavigationParams.toTorvaVexRequestData(): TorvaVexRequestData =
        TorvaVexRequestData(
            origin = origin!!,
            destinations = destinations,
            serviceKey = serviceKey,
            waitingTime = waitingTime,
            hasReturn = hasReturn,
            gateway = gateway
        )

    override fun locationSelected(
        navController: NavController,
        currentScreen: RequestRideNavigator.RideEditTarget,
        params: RequestRideNavigationParams?,
        location: LatLng
    ) {
        // Null params make this a no-op for every screen.
        params ?: return
        // True in any add or edit mode; only the Destination branch reads it, to decide whether to
        // pop the destination picker first.
        val returnToPreview =
            params.isAddingDestination || params.isEditingDestination || params.isEditingOrigin

        when (currentScreen) {
            // From search, the picked location becomes the origin, and navigation happens only
            // once a destination exists; otherwise nothing is done.
            RequestRideNavigator.RideEditTarget.Search -> {
                if (params.hasDestination()) {
                    navController.navigateToTorvaVex(params.withOriginLocation(location))
                }
            }
            RequestRideNavigator.RideEditTarget.Origin -> {
                // When editing, the origin picker and everything above it are popped (inclusive
                // true) before TorvaVex is opened again.
                if (params.isEditingOrigin) {
                    navController.popBackStack(
                        ViewIds.select_origin_pre_ride_view,
                        true
                    )
                }

                // The cast yields null for any other deep link kind, so navigateToTorvaVex then
                // keeps the params values.
                val rideDeepLink =
                    deepLinkDataStore.currentDeepLink() as? DeepLinkDefinition.RideRequest

                navController.navigateToTorvaVex(params.withOriginLocation(location), rideDeepLink)

                // Marked handled only after its values were merged into the navigation params.
                rideDeepLink?.let {
                    deepLinkDataStore.deepLinkHandled(it)
                }

            }
            RequestRideNavigator.RideEditTarget.Destination -> {
                // && binds tighter than ||, so this reads (hasDestination && hasOrigin &&
                // isEditingDestination) || isAddingDestination. Adding a destination always leads
                // to the preview, while editing needs both ends set.
                val isPreviewNeeded = params.hasDestination() && params.hasOrigin() &&
                        params.isEditingDestination || params.isAddingDestination

                // Built before branching, though the confirm path below does not pass it on.
                val paramsWithNewDestination = params.withLocationAsDestination(location)

                if (isPreviewNeeded) {

                    // Pops the destination picker inclusively so TorvaVex is not stacked on top of
                    // it.
                    if (returnToPreview) {
                        navController.popBackStack(
                            ViewIds.select_destination_pre_ride_view,
                            true
                        )
                    }

                    navController.navigateToTorvaVex(paramsWithNewDestination)

                } else {
                    // A first destination goes either to confirmation, without params, or on to
                    // origin selection carrying the new destination.
                    if (params.doesDestinationNeedConfirm) {
                        navController.navigateToConfirmDestination()
                    } else {
                        navController.navigateDestinationToOrigin(
                            paramsWithNewDestination
                        )
                    }
                }
            }
            // Picking a location on TorvaVex triggers no navigation.
            RequestRideNavigator.RideEditTarget.TorvaVex -> {
            }
        }

    }

    override fun screenCreated(
        navController: NavController,
        currentScreen: RequestRideNavigator.RideEditTarget,
        params: RequestRideNavigationParams?,
        onLocationSelected: (LatLng) -> Unit
    ) {

        params ?: return
        when (currentScreen) {
            RequestRideNavigator.RideEditTarget.Search -> {

            }
            // The params origin wins over the deep link origin. The callback fires only when not
            // editing the origin, so an edit does not re-select the old point.
            RequestRideNavigator.RideEditTarget.Origin -> {
                (params.origin?.toLatLng() ?: currentDeepLinkOrigin())?.let {
                    if (!params.isEditingOrigin) onLocationSelected(it)
                }
            }
            RequestRideNavigator.RideEditTarget.Destination -> {

                (params.destinations.firstOrNull()?.toLatLng() ?: currentDeepLinkDestinations()?.firstOrNull())?.let {
                    if (!params.isEditingDestination && !params.isAddingDestination) {
                        onLocationSelected(it)
                    }
                }

            }
            RequestRideNavigator.RideEditTarget.TorvaVex -> {

            }
        }
    }

    override fun screenResumed(
        navController: NavController,
        currentScreen: RequestRideNavigator.RideEditTarget,
        params: RequestRideNavigationParams?,
        onLocationSelected: (LatLng) -> Unit
    ) {

        params ?: return
        when (currentScreen) {
            RequestRideNavigator.RideEditTarget.Search -> {

            }
            // Unlike screenCreated, only the deep link is consulted here, so resuming without a
            // ride deep link selects nothing.
            RequestRideNavigator.RideEditTarget.Origin -> {
                currentDeepLinkOrigin()?.let {
                    if (!params.isEditingOrigin) onLocationSelected(it)
                }
            }
            RequestRideNavigator.RideEditTarget.Destination -> {

                // Only the deep link's first destination is offered, under the same mode checks as
                // on creation.
                currentDeepLinkDestinations()?.firstOrNull()?.let {
                    if (!params.isEditingDestination && !params.isAddingDestination) {
                        onLocationSelected(it)
                    }
                }

            }
            RequestRideNavigator.RideEditTarget.TorvaVex -> {

            }
        }
    }
}
