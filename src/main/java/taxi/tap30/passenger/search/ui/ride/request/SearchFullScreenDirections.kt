package taxi.tap30.passenger.search.ui.ride.request

import androidx.navigation.NavDirections
import app.ride.navigation2.RideNavigationDirections

/** The full-screen search's actions: the global ones of the graphs it stands in. */
class SearchFullScreenDirections private constructor() {
    companion object {
        fun actionGlobalTurnGpsOn(declineButtonText: String? = null): NavDirections =
            RideNavigationDirections.actionGlobalTurnGpsOn(declineButtonText)
    }
}
