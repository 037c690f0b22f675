/*
 * Inside the map's applyOnMap block, stores the clear-enabled flag on the screen and may move the
 * location to a deep-linked origin.
 */
package taxi.tap30.passenger.feature.home.ride.request

import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class DeepLinkOriginCoroutine(private val screen: RideRequestScreen) {
    suspend operator fun invoke(isClearEnabled: Boolean) {
        screen.mapState.applyOnMap {
            screen.dirtyFlag = isClearEnabled
            // Other deep link kinds, or a ride request with a null origin, leave the location as
            // it is.
            when (val deepLinkState = screen.deepLinkManager().currentDeepLink()) {
                is DeepLinkDefinition.RideRequest -> deepLinkState.origin?.let {
                    screen.updateLocation(it, false)
                }

                else -> Unit
            }
        }
    }
}
