/*
 * A suspend block run in a coroutine scope that moves the destination screen's map center to the
 * LatLng given at construction, passing false as the second argument.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope

internal class MapCenterUpdateCoroutine(
    private val screen: SelectNewDestinationScreen,
    private val latLng: LatLng,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.setMapCenter(latLng, false)
    }
}
