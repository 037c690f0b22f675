/*
 * Builds the Koin parameters for the my-location component: the view model, a handler for a
 * located position and a handler for the GPS prompt. The lazy view model is only resolved when
 * invoke runs. Both handlers act on the given screen.
 */
package taxi.tap30.passenger.feature.home.origin

import analytics2.log
import androidx.navigation.fragment.findNavController
import com.zalrerex.cartographer.LatLng
import app.mylocation.MyLocationComponentViewModel
import app.ride.navigation2.RideNavigationDirections
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.resources7.StringResources
import home.selectCurrentLocationEvent
import taxi.tap30.passenger.feature.home.map.HomeMapState

class MapParametersProvider(
    private val viewModelLazy: Lazy<MyLocationComponentViewModel>,
    private val screen: SelectOriginScreen
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        // Koin hands these values out by position or type, so this order must match what the
        // receiving component expects.
        return parametersOf(
            viewModelLazy.value,
            { latLng: LatLng, zoom: Boolean ->
                if (screen.mapState.currentState == HomeMapState.HomeMapScreen.SelectOrigin) {
                    screen.showMyLocation(latLng, zoom)
                    log(selectCurrentLocationEvent)
                }

            },
            {
                screen.findNavController()
                    .navigate(
                        RideNavigationDirections.actionGlobalTurnGpsOn(
                            screen.getString(StringResources.home_gps_negative_button_title)
                        )
                    )
                true
            }
        )
    }
}
