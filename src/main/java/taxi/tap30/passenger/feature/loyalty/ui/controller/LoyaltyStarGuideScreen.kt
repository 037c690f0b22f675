/*
 * Shows a bottom sheet that explains loyalty stars, listing the seasons passed in the navigation
 * arguments along with the user's current tier coefficient and point balance. On view creation it
 * reads the current state of the shared loyalty view model and binds the views only when that
 * state holds a successful home result. Otherwise the list and texts stay unfilled. It then checks
 * the deep link view model for a pending star guide link.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.loyalty.faq.createStarGuideAdapter
import app.loyalty.nav.StarGuideViewModel
import app.loyalty.viewmodel.LoyaltyViewModel
import app.util2.toLocaleDigits

import deeplink.DeepLinkViewModel

import loyalty.LayoutRes
import loyalty.StringRes
import loyalty.getName
import loyalty.toSeasons

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyStarGuideBinding

class LoyaltyStarGuideScreen : BaseBottomSheetDialogFragment(
    LayoutRes.screen_loyalty_star_guide
) {

    private val args by navArgs<StarGuideViewModel>()

    private val deepLinkViewModel: DeepLinkViewModel by inject()
    private val loyaltyHomeViewModel: LoyaltyViewModel by sharedViewModel()

    private val starGuideAdapter = createStarGuideAdapter()

    /**
     * Conversion is deferred until first use during binding, when navArgs can read the fragment's
     * arguments.
     */
    private val seasons by lazy { args.seasons.toSeasons() }

    private val viewBinding by viewBound(ScreenLoyaltyStarGuideBinding::bind)

    /**
     * Sets the adapter and layout manager before filling items. String.format puts the tier name
     * in the first placeholder and the ride score coefficient, in locale digits, in the second.
     */
    private fun bindStarGuide(view: View, amount: Int, type: TierType, tier: Tier) {
        viewBinding.loyaltyStarGuideRecyclerView.apply {
            adapter = starGuideAdapter
            layoutManager = LinearLayoutManager(this@LoyaltyStarGuideScreen.context)
        }
        starGuideAdapter.setItemsAndNotify(seasons)
        viewBinding.loyaltyStarGuidaseCurrentTierTextView.text = String.format(
            getString(StringRes.tier_with_coefficient),
            getString(type.getName()),
            tier.rideScoreCoefficient.toLocaleDigits(false)
        )
        viewBinding.loyaltyStarGuideBalanceTextView.text =
            amount.toLocaleDigits(false)
        // The button and the background view both close the sheet the same way, by popping the
        // back stack.
        viewBinding.loyaltyStarGuideOkButton.setOnClickListener {
            findNavController().popBackStack()
        }
        viewBinding.loyaltyStarGuideBackgroundView.setOnClickListener {
            findNavController().popBackStack()
        }
    }


    // Marks the star guide deep link as handled once this screen is shown.
    private fun handleDeepLink() {
        (deepLinkViewModel.currentDeepLink())?.let {
            if (it == DeepLinkDefinition.Loyalty.StarGuide) {
                deepLinkViewModel.deepLinkHandled(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (loyaltyHomeViewModel.currentState.loyalty.data as? LoyaltyHomeSuccess)?.let {
            bindStarGuide(
                view,
                amount = it.status.point,
                type = it.status.activeTierType,
                tier = it.tiers.find { tierElement ->
                    tierElement.type == it.status.activeTierType
                }!!
            )
        }

        // Runs whether or not binding happened.
        handleDeepLink()
    }
}
