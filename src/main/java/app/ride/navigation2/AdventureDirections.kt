package app.ride.navigation2

import adventure.ui.AdventureDetailScreenArgs
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tapsi.passengers.R

/** The adventure screens' actions; the details screen gets the adventure as its args read it. */
class AdventureDirections private constructor() {
    companion object {
        fun actionOpenAdventureScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_open_adventure_screen)

        fun actionOpenAdventureDetailsScreen(adventure: Adventure): NavDirections =
            ArgsDirections(R.id.action_open_adventure_details_screen, AdventureDetailScreenArgs(adventure).toBundle())

        fun actionOpenRewardScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_open_reward_screen)

        fun actionOpenRedeemScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_open_redeem_screen)
    }

    private data class ArgsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
