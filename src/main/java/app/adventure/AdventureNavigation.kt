/*
 * Exposes the adventure screen navigation actions through a companion object, so callers get
 * NavDirections without touching AdventureDirections directly. Each function only forwards to the
 * AdventureDirections method of the same name and returns its result unchanged.
 */
package app.adventure

import app.ride.navigation2.AdventureDirections
import taxi.tap30.passenger.domain.entity.Adventure
import androidx.navigation.NavDirections

class AdventureNavigation {
    companion object {
        /**
         * The adventure argument is handed to the generated action as it is, with no checks.
         */
        fun actionOpenAdventureDetailsScreen(adventure: Adventure): NavDirections =
            AdventureDirections.actionOpenAdventureDetailsScreen(adventure)

        fun actionOpenAdventureScreen(): NavDirections =
            AdventureDirections.actionOpenAdventureScreen()

        fun actionOpenRedeemScreen(): NavDirections = AdventureDirections.actionOpenRedeemScreen()
        fun actionOpenRewardScreen(): NavDirections = AdventureDirections.actionOpenRewardScreen()
    }
}
