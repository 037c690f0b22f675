/*
 * Wraps the AdventureDirections actions in a companion object, so callers get NavDirections for
 * the adventure, adventure details, reward and redeem screens through this one class.
 */
package adventure.list

import androidx.navigation.NavDirections
import app.ride.navigation2.AdventureDirections
import taxi.tap30.passenger.domain.entity.Adventure

class AdventureNavigation {
    companion object {
        fun actionOpenAdventureScreen(): NavDirections {
            return AdventureDirections.actionOpenAdventureScreen()
        }

        /**
         * The chosen Adventure is handed to the directions as the details screen's argument.
         */
        fun actionOpenAdventureDetailsScreen(adventure: Adventure): NavDirections {
            return AdventureDirections.actionOpenAdventureDetailsScreen(adventure)
        }

        fun actionOpenRewardScreen(): NavDirections {
            return AdventureDirections.actionOpenRewardScreen()
        }

        fun actionOpenRedeemScreen(): NavDirections {
            return AdventureDirections.actionOpenRedeemScreen()
        }
    }
}
