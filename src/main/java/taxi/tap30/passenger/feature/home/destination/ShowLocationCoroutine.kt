/*
 * A suspending wrapper that asks the screen to show one point, always passing true as the second
 * argument.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng

class ShowLocationCoroutine(private val screen : SelectDestinationScreen, private val lng : LatLng) {
    suspend operator fun invoke() {
        screen.showLocation(lng, true)
    }
}
