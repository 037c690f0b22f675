/*
 * Shows the user's rewards in a list and lets each reward be checked or unchecked; every toggle
 * goes back to a shared RewardViewModel. The view model's reward list state drives the screen.
 * While it is loading, a progress bar replaces the main layout. Once it has loaded, the screen
 * shows either an empty layout or the list, filled through the adapter. The adapter must be
 * created in onViewCreated before the subscription that fills it.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding3.RewardBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import promotion.reward.RewardViewModel
import app.util2.setUpAsLinear
import app.ui.items.RewardItem
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R

class RewardScreen : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of the same
     * activity see the same reward state.
     */
    val rewardViewModel by sharedViewModel<RewardViewModel>()

    /**
     * Assigned in onViewCreated before the subscription uses it; touching it earlier throws
     * because it is lateinit.
     */
    private lateinit var rewardRecyclerViewAdapter: RewardItem

    override val layoutId: Int
        get() = R.layout.screen_reward

    override val applyTopMargin: Boolean
        get() = false

    private val viewBinding by viewBound { RewardBinding.bind(it) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each checkbox change is passed to the view model; the list on screen changes only when a
        // new state arrives.
        rewardRecyclerViewAdapter = RewardItem { reward, isChecked ->
            rewardViewModel.updateReward(reward, isChecked)
        }

        viewBinding.toolbarReward.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        with(viewBinding.recyclerviewReward) {
            setUpAsLinear(adapter = rewardRecyclerViewAdapter)
            // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's items
            // change.
            setHasFixedSize(true)
        }

        subscribe(rewardViewModel) { state ->
            val rewardState = state.userRewardList
            rewardState.onLoading {
                viewBinding.mainlayoutReward.visibility = View.GONE
                viewBinding.progressbarReward.visibility = View.VISIBLE
            }
            rewardState.onLoad { userRewardList ->
                viewBinding.mainlayoutReward.visibility = View.VISIBLE
                viewBinding.progressbarReward.visibility = View.GONE

                // For an empty list the adapter is not updated, so any earlier items stay in it
                // while the RecyclerView is hidden.
                if (userRewardList.isEmpty()) {
                    viewBinding.emptylayoutReward.visibility = View.VISIBLE
                    viewBinding.recyclerviewReward.visibility = View.GONE
                } else {
                    rewardRecyclerViewAdapter.setItemsAndNotify(userRewardList)
                    viewBinding.emptylayoutReward.visibility = View.GONE
                    viewBinding.recyclerviewReward.visibility = View.VISIBLE
                }
            }
        }
    }
}
