package taxi.tap30.passenger.feature.home.pickup

import androidx.navigation.NavDirections
import app.ride.navigation2.RideNavigationDirections

/** The pickup suggestion screen's actions: the global ones of the ride graph. */
class PickupSuggestionScreenDirections private constructor() {
    companion object {
        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            buttonText: String? = null
        ): NavDirections = RideNavigationDirections.actionGlobalGuideScreenDestination(description, title, buttonText)
    }
}
