/*
 * Shows the loyalty tiers as a list built from the shared LoyaltyViewModel's loyalty state, with a
 * toolbar back action that pops the navigation stack. When the screen opens, it also consumes a
 * pending deep link if that link targets the loyalty levels.
 */
package taxi.tap30.passenger.feature.loyalty.loyaltylevels

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.loyalty.viewmodel.LoyaltyViewModel
import app.state.Success
import deeplink.DeepLinkViewModel
import loyalty.ui.LoyaltyLevelLayout
import loyalty.ui.LoyaltyTierLevel
import loyalty.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyLevelsBinding

class LoyaltyLevelsScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_loyalty_levels

    private val viewModel: LoyaltyViewModel by sharedViewModel()
    private val viewBinding by viewBound { ScreenLoyaltyLevelsBinding.bind(it) }

    private val deepLinkViewModel: DeepLinkViewModel by inject()

    /**
     * Marks the current deep link handled only when it is the loyalty levels link; any other
     * pending link is left untouched for whoever handles it.
     */
    private fun handleDeepLink() {
        val deepLink = deepLinkViewModel.currentDeepLink() ?: return
        if (deepLink != DeepLinkDefinition.Loyalty.LoyaltyLevels) return
        deepLinkViewModel.deepLinkHandled(deepLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loyaltyLevelsToolbar.setNavigationOnClickListener { navigateBack() }
        val levelsAdapter = LoyaltyLevelLayout()
        viewBinding.loyaltyLevelsRecycler.adapter = levelsAdapter

        // Only a Success state updates the list; other states leave whatever items were shown
        // before. If the data is not a LoyaltyHomeSuccess or has null tiers, the list is replaced
        // with an empty one.
        subscribeOnView(viewModel) { it ->
            if (it.loyalty is Success) {
                val tiers = it.loyalty.data as? LoyaltyHomeSuccess
                val loyaltyLevels = tiers?.tiers?.let { tierList -> tierList.map { levels -> LoyaltyTierLevel(levels.type, levels.hints) } }
                    ?: emptyList()

                levelsAdapter.setItemsAndNotify(loyaltyLevels)
            }
        }
        // Runs on every view creation, after the state subscription is set up.
        handleDeepLink()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }
}
