/*
 * Animates the sheet's peek height to the screen's header height in dp, then collapses the sheet
 * when the animation ends.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import expandable.bottomsheet.ExpandableBottomSheetHandler

class PeekHeightAction(
    private val handler: ExpandableBottomSheetHandler,
    private val screen: EvvoMexScreen
) : Function0<Unit> {

  override fun invoke() = handler.animatePeekHeight(
      peekHeightDp = screen.headerDp,
      endAction = CollapseSheetAction(handler)
  )
}
