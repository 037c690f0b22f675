/*
 * Passes the chat preview's height and the given bottom navigation height to the ride map
 * controller as page dimensions. The height is read when the runnable runs, not when it is
 * constructed.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View

class ChatPreviewPageDimensionsUpdater(
    private val view: View,
    private val screen: InRideRedesignScreen,
    private val bottomNavHeight: Int
) : Runnable {
    override fun run() {
        screen.rideMapController.setPageDimensions(screen.chatPreview.height, bottomNavHeight)
    }

}
