/*
 * A fragment that lists the user's rewards from the activity-shared reward view model. The
 * toolbar's back action presses back on the activity, and the submit button opens the voucher
 * dialog through navigation. When a reward is toggled in the list, the reward and its new active
 * flag go to the view model. A state subscription fills the adapter whenever the reward list
 * finishes loading.
 */
package taxi.tap30.passenger.feature.voucher

import navigation.VoucherScreenDirections
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.items.RewardItem
import app.util2.setUpAsLinear
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import promotion.reward.RewardViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.ui.binding3.FragmentVoucherBinding
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import clicks.setSafeOnClickListener
import kotlin.properties.ReadOnlyProperty

class VoucherScreen : BaseFragment() {

    private val viewBindingDelegate: ReadOnlyProperty<VoucherScreen, FragmentVoucherBinding> =
        viewBound(FragmentVoucherBinding::bind)

    private val viewBinding by viewBindingDelegate

    private val rewardViewModel by sharedViewModel<RewardViewModel>()


    override val layoutId: Int = R.layout.fragment_voucher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRewardList()
        setupSubmitCodeButton()
    }

    private fun setupToolbar() {
        viewBinding.voucherTitle.setNavigationOnClickListener {
            pressBackOnActivity()
        }
    }

    private fun setupSubmitCodeButton() {
        viewBinding.voucherSubmitCodeBtn.setSafeOnClickListener {
            findNavController().navigate(VoucherScreenDirections.actionGlobalVoucherDialog())
        }
    }

    private fun setupRewardList() {
        // The adapter passes each reward and its new active flag to the view model, and refreshed
        // items come back only through the state subscription below.
        val rewardAdapter = RewardItem { reward, isActive ->
            rewardViewModel.updateReward(reward, isActive)
        }
        viewBinding.voucherListRecycler.setUpAsLinear(adapter = rewardAdapter)
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a relayout.
        viewBinding.voucherListRecycler.setHasFixedSize(true)

        subscribeOnView(rewardViewModel) { state ->
            state.userRewardList.run {
                // Loading changes nothing, so any rows from an earlier load stay on screen.
                onLoading { }
                onLoad {
                    // An empty result is skipped, so the adapter keeps its previous items. For
                    // example, three rewards from an earlier load stay visible if a later load
                    // returns none.
                    if (it.isNotEmpty()) {
                        rewardAdapter.setItemsAndNotify(it)
                    }
                }
            }
        }
    }
}
