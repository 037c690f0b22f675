/*
 * Adapts a string collector to take pin title states, forwarding the text of a Title state and
 * null for any other state or for null.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.core.ui.view.MapPinView

internal class TitleTextCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<MapPinView.PinTitleState?> {

    /**
     * Example: a Title state with text "Azadi" emits "Azadi"; a null value or a non-Title state
     * emits null.
     */
    override suspend fun emit(value: MapPinView.PinTitleState?) {
        val title = when (value) {
            is MapPinView.PinTitleState.Title -> value.text
            else -> null
        }
        collector.emit(title)
    }
}
