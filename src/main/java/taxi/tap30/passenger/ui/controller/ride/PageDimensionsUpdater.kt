package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import extensions.dp

class PageDimensionsUpdater(
  private val view: View,
  private val screen: InRideLegacyScreen,
  private val pageDimension: Int,
) : Runnable {

  override fun run(
  ) {
    // Height is read when this runs, not at construction, so it reflects layout by then.
    screen.rideMapController.setPageDimensions(
          pageHeight = screen.inRideStatusMessageContainer.height,
          pageWidth = pageDimension
      )
  }
}

/**
 * The same update for the redesigned in-ride screen. Heights are read when this runs, so they are
 * zero before layout; adds 8dp to the peek height.
 */
internal class RedesignPageDimensionsUpdater(
    private val view: View,
    private val screen: InRideRedesignScreen
) : Runnable {
    override fun run() {
        with(screen) {
            rideMapController.setPageDimensions(
                inRideStatusMessageContainer.height,
                bottomSheetBehavior.peekHeight + 8.dp
            )
        }
    }
}
