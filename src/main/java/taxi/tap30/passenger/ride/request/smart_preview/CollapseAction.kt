/*
 * Collapse handler for the bottom sheet: marks the screen collapsed, disables the header back
 * button, resets the search box and, in EvvoMex mode, resizes and rewinds the list before
 * redrawing the shadow.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import expandable.bottomsheet.ExpandableBottomSheetHandler
import taxi.tap30.passenger.ride.request.smart_preview.EvvoMexScreen.SheetState

class CollapseAction(
    private val handler: ExpandableBottomSheetHandler,
    private val screen: EvvoMexScreen
) : Function0<Unit> {

  override fun invoke() {
    // Does nothing unless the screen is both added and visible.
    if (!screen.isAdded || !screen.isVisible) return

    screen.setHeaderBackEnabled(false)
    screen.sheetState = SheetState.Collapsed

    screen.updateSearchBoxVisibility(
        isContentTallerThanScreen = screen.isContentTallerThanScreen,
        isExpanding = false
    )

    if (screen.currentMode == PreviewMode.EvvoMex) {
      screen.updateRecyclerViewHeight(maxContentHeight = screen.maxContentHeight)
      screen.viewBinding.evvoMexRecycler.smoothScrollToPosition(/* position = */ 0)
      screen.updateDividerVisibility(handler = handler)
    }

    screen.updateBottomShadow(handler = handler)
  }
}
