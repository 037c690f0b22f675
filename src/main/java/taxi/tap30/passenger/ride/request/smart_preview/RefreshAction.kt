/*
 * Refresh callback that redraws the sheet's bottom shadow, but only while the screen is still
 * added.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import expandable.bottomsheet.ExpandableBottomSheetHandler

class RefreshAction(
    private val handler: ExpandableBottomSheetHandler,
    private val screen: EvvoMexScreen
) : Function0<Unit> {

  override fun invoke() {
    if (!screen.isAdded) return

    screen.updateBottomShadow(handler)
  }
}
