/*
 * One-shot layout listener that, after the first layout pass, sets up the bottom sheet from the
 * screen: it locks the sheet in edit mode, marks it full screen when content is taller than the
 * screen, installs the collapse, expand, slide and refresh callbacks, and sets the peek height.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import android.view.View
import expandable.bottomsheet.ExpandableBottomSheetHandler

class LayoutChangeListener(
    private val handler: ExpandableBottomSheetHandler,
    private val screen: EvvoMexScreen
) : View.OnLayoutChangeListener {

  override fun onLayoutChange(
      view: View,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int,
      oldLeft: Int,
      oldTop: Int,
      oldRight: Int,
      oldBottom: Int
  ) {
    // Removing itself first keeps later layouts from installing the callbacks again.
    view.removeOnLayoutChangeListener(this)

    handler.setLocked(screen.isEditMode)
    handler.updateIsFullScreen(isFullScreen = screen.isContentTallerThanScreen)

    handler.setBottomSheetAnimation(
        collapseAction = CollapseAction(
            handler = handler,
            screen = screen
        ),
        expandAction = ExpandAction(
            handler = handler,
            screen = screen
        ),
        slideCallback = SlideCallback(
            handler = handler,
            screen = screen
        ),
        refreshAction = RefreshAction(
            handler = handler,
            screen = screen
        )
    )

    screen.updatePeekHeight(handler)
  }
}
