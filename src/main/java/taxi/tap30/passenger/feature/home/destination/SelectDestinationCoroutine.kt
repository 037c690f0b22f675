/*
 * From a coroutine, calls the screen's moveCamera with the stored LatLng and its flag set to
 * false.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng

internal class SelectDestinationCoroutine(
    private val screen: SelectDestinationScreen,
    private val lng: LatLng
) {
    suspend operator fun invoke() {
        screen.moveCamera(lng, false)
    }
}
