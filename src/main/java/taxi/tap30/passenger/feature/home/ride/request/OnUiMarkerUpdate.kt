/*
 * Wraps a plain callback as a suspend block that takes a coroutine scope; the scope goes unused.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.CoroutineScope

class OnUiMarkerUpdate(private val onUpdate: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onUpdate.invoke()
    }
}
