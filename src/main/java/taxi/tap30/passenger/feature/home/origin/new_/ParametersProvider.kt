/*
 * Builds the Koin parameter list for the location component: the location view model, a callback
 * that handles a picked location, and a callback that opens the turn-GPS-on screen.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import analytics2.log
import androidx.navigation.fragment.findNavController
import app.mylocation.MyLocationComponentViewModel
import app.ride.navigation2.RideNavigationDirections
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import resources.R
import home.selectCurrentLocationEvent
import taxi.tap30.passenger.feature.home.map.HomeMapState

/** Supplies the location component's value, the location-selected callback and the GPS-off callback */
class ParametersProvider(
    private val myLocation: Lazy<MyLocationComponentViewModel>,
    private val screen: OriginScreen
) : ParametersDefinition {
    /**
     * Koin parameters are read by position, so reordering these three values changes what each
     * consumer receives.
     */
    override fun invoke() =
        parametersOf(
            myLocation.value,
            { latLng: com.zalrerex.cartographer.LatLng, isByUser: Boolean ->
                if (screen.mapState.currentState == HomeMapState.HomeMapScreen.SelectOrigin) {
                    screen.showMyLocation(latLng, isByUser)
                    log(selectCurrentLocationEvent)
                }
            },
            {
                screen.findNavController()
                    .navigate(RideNavigationDirections.actionGlobalTurnGpsOn(screen.getString(R.string.home_gps_negative_button_title)))
                // Returns true once the GPS screen has been navigated to.
                true
            }
        )
}
