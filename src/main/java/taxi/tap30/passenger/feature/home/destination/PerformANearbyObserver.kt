package taxi.tap30.passenger.feature.home.destination

import android.view.HapticFeedbackConstants
import android.view.View
import nearby.viewmodel.AbstractNearbyViewModel

/** Gives a short haptic tick on [view] each time the nearby place under the pin changes. */
class PerformANearbyObserver(private val view: View) : (AbstractNearbyViewModel.State) -> Unit {
    override fun invoke(state: AbstractNearbyViewModel.State) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
