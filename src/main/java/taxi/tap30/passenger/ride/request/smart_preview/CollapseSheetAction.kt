package taxi.tap30.passenger.ride.request.smart_preview

import expandable.bottomsheet.ExpandableBottomSheetHandler

/**
 * Used as the end action of the peek-height animation.
 */
class CollapseSheetAction(private val handler: ExpandableBottomSheetHandler) : Function0<Unit> {

  // 4 is the collapsed bottom sheet state
  override fun invoke() =
    handler.updateBottomSheetState(state = 4)
}
