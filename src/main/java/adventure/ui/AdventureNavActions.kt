/*
 * Gathers the adventure screens' navigation actions in a companion object, each forwarding
 * unchanged to the matching AdventureDirections call; only the details action takes an argument,
 * the adventure.
 */
package adventure.ui

import app.ride.navigation2.AdventureDirections
import taxi.tap30.passenger.domain.entity.Adventure

class AdventureNavActions {

    companion object {

        fun actionOpenAdventureDetailsScreen(adventure: Adventure) = AdventureDirections.actionOpenAdventureDetailsScreen(adventure)

        fun actionOpenRedeemScreen() = AdventureDirections.actionOpenRedeemScreen()

        fun actionOpenRewardScreen() = AdventureDirections.actionOpenRewardScreen()

        fun actionOpenAdventureScreen() = AdventureDirections.actionOpenAdventureScreen()
    }
}
