/*
 * Slide callback: a slide that starts from collapsed switches the screen to EvvoMex mode and marks
 * the sheet sliding. Views fade with position when content outgrows the screen, and the list gets
 * the open percentage.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import expandable.bottomsheet.ExpandableBottomSheetHandler
import app.ui.input.visible
import taxi.tap30.passenger.ride.request.smart_preview.EvvoMexScreen.SheetState

class SlideCallback(
    private val handler: ExpandableBottomSheetHandler,
    private val screen: EvvoMexScreen
) : Function2<Float, Float, Unit> {

  override fun invoke(position: Float, offset: Float) {
    if (!screen.isAdded || !screen.isVisible) return

    if (screen.sheetState == SheetState.Collapsed)
      screen.setMode(
          handler = handler,
          previewMode = PreviewMode.EvvoMex
      )

    screen.sheetState = SheetState.SLIDING

    if (screen.isContentTallerThanScreen) {
      screen.viewBinding.evvoMexSearchComponent.visible()
      screen.viewBinding.evvoMexHeader.visible()
      // At position 0.3 the header is 30% opaque, while the handle and search box are 70% opaque.
      screen.viewBinding.evvoMexHeader.alpha = position
      screen.viewBinding.evvoMexHandle.alpha = 1 - position
      screen.viewBinding.evvoMexSearchComponent.alpha = 1 - position
      // The search box accepts input only below 0.2, so 0.15 enables it and 0.25 disables it.
      screen.viewBinding.evvoMexSearchComponent.isEnabled = position < 0.2f

    }
    screen.recyclerAdapter.updateOpenPercentage(screen.openPercentageFor(offset))

    if (offset - position < 0.1) screen.updateBottomShadow(handler)
  }
}
