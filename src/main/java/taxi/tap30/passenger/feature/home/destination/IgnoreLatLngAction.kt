/*
 * A LatLng callback that discards every location it receives.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng

object IgnoreLatLngAction : (LatLng) -> Unit {

    override operator fun invoke(latLng: LatLng) {
        // no op
    }

}
