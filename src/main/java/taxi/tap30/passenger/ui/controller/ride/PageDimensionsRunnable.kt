/*
 * Gives the ride map controller its page dimensions: the status message container's height, then
 * the bottom sheet's peek height plus 8 dp.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import extensions.dp

class PageDimensionsRunnable(private val view: View, private val screen: InRideLegacyScreen) : Runnable {
    override fun run() {
        // Heights are read when the runnable runs, so a run before layout reports a container
        // height of 0.
        screen.rideMapController.setPageDimensions(
            screen.inRideStatusMessageContainer.height,
            screen.bottomSheetBehavior.peekHeight + 8.dp
        )
    }
}
