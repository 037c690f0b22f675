package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import ui.snap.dp

internal class PageDimensionsUpdater(
        private val view: View,
        private val screen: InRideRedesignScreen
) : Runnable {
    /**
     * Heights are read when this runs, so they are zero before layout; adds 8dp to the peek
     * height.
     */
    override fun run() {
        with(screen) {
            safetyHelper.setPageDimensions(
                    safetyButtonMessageTextView.height,
                    bottomSheetBehavior.peekHeight + 8.dp
            )
        }
    }
}
