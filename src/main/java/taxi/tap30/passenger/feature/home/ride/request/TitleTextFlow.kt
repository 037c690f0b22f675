/*
 * Flow of pin title text built from a flow of pin title states, converting each emission through
 * TitleTextCollector.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.core.ui.view.MapPinView

internal class TitleTextFlow(
    private val source: Flow<MapPinView.PinTitleState?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts its own collection of source.
        source.collect(TitleTextCollector<MapPinView.PinTitleState?>(collector))
    }
}
