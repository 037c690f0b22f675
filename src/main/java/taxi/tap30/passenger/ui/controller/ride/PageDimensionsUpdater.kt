package taxi.tap30.passenger.ui.controller.ride

import android.view.View

class PageDimensionsUpdater(
  private val view: View,
  private val screen: InRideLegacyScreen,
  private val pageDimension: Int,
) : Runnable {

  override fun run(
  ) {
    // Height is read when this runs, not at construction, so it reflects layout by then.
    screen.safetyViewModel.setPageDimensions(
          pageHeight = screen.inRideStatusMessageContainer.height,
          pageWidth = pageDimension
      )
  }
}
