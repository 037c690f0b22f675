/*
 * Expand handler for the bottom sheet: for a visible screen it logs the open, marks the sheet
 * expanded and resizes the list to the available height. In EvvoMex mode the back button and
 * search box follow whether content outgrows the screen, and other modes revert to collapsed.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import analytics2.log
import expandable.bottomsheet.ExpandableBottomSheetHandler
import events.swipeUpSmartPreview
import evvomex.evvoMexBottomSheetOpen
import taxi.tap30.passenger.ride.request.smart_preview.EvvoMexScreen.SheetState

class ExpandAction(
    private val handler: ExpandableBottomSheetHandler,
    private val screen: EvvoMexScreen
) : Function0<Unit> {

  override fun invoke() {
    log(swipeUpSmartPreview)

    screen.updateDividerVisibility(handler = handler)

    // The swipe log and divider refresh above still run when this guard returns.
    if (!screen.isAdded || !screen.isVisible) return

    log(evvoMexBottomSheetOpen)

    screen.sheetState = SheetState.Expanded
    screen.itemUpdater.updateRecyclerViewHeight(
        recyclerView = screen.viewBinding.evvoMexRecycler,
        maxContentHeight = screen.recyclerAvailableHeight,
        isContentTallerThanScreen = screen.isContentTallerThanScreen
    )

    if (screen.currentMode == PreviewMode.EvvoMex) {
      val isScreenHeightExactlyFit = screen.isContentTallerThanScreen
      // Short content leaves the search box visibility untouched.
      if (isScreenHeightExactlyFit) {
        screen.updateSearchBoxVisibility(
            isContentTallerThanScreen = isScreenHeightExactlyFit,
            isExpanding = true
        )
        screen.setHeaderBackEnabled(true)
      } else {
        screen.setHeaderBackEnabled(false)
      }
    } else screen.sheetState = SheetState.Collapsed

    screen.updateBottomShadow(handler = handler)
  }
}
