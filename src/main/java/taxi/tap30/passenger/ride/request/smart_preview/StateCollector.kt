/*
 * Applies each emitted preview mode to the screen, falling back to the screen's initial mode when
 * the emission is null.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import kotlinx.coroutines.flow.FlowCollector
import expandable.bottomsheet.ExpandableBottomSheetHandler

class StateCollector(
    private val screen: EvvoMexScreen,
    private val handler: ExpandableBottomSheetHandler
) : FlowCollector<PreviewMode?> {

  override suspend fun emit(value: PreviewMode?) {
    screen.setMode(
        handler = handler,
        previewMode = value ?: screen.initialMode
    )
  }
}
