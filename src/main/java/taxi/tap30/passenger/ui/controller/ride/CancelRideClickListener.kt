package taxi.tap30.passenger.ui.controller.ride

import analytics2.AnalyticsEventFactory
import analytics2.log
import android.view.View
import ride.cancellation.RideCancellationReasonViewModel

/**
 * The cancel buttons of the driver sheet: loads the reasons the ride can be cancelled for, as the
 * redesigned content's cancel row does, and logs the tap.
 */
class CancelRideClickListener(private val viewModel: RideCancellationReasonViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.loadCancellationReasons()
        log(AnalyticsEventFactory.cancelRideClickedEvent)
    }
}
