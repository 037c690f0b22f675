/*
 * Shows a full-screen fragment announcing a loyalty tier upgrade. It takes a seasonChange and a
 * tierType from the navigation arguments. When the view is created, it tells the shared
 * LoyaltyViewModel that the upgrade has been shown. It then fills the title and description from
 * seasonChange, and the header image, background image, state view and welcome text from tierType.
 * Both the back press and the next button navigate to loyalty home.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import loyalty.R
import loyalty.getBackgroundImage
import loyalty.getLevelImage
import loyalty.getName
import app.loyalty.nav.LoyaltyNavDirections
import app.loyalty.nav.LoyaltyTierUpgradeScreenArgs
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyTierUpgradeBinding
import ui.snap.getDrawableCompat
import app.loyalty.viewmodel.LoyaltyViewModel

class LoyaltyTierUpgradeScreen : BaseFragment() {
    /**
     * Despite its name, this holds the navigation arguments, not a view model.
     */
    private val viewModel by navArgs<LoyaltyTierUpgradeScreenArgs>()
    override val layoutId = R.layout.screen_loyalty_tier_upgrade
    private val binding by viewBound(ScreenLoyaltyTierUpgradeBinding::bind)
    /**
     * Read lazily from the arguments, so they are only resolved once the view is being filled.
     */
    private val seasonChange by lazy { viewModel.seasonChange }
    private val tierType by lazy { viewModel.tierType }
    private val sharedViewModel: LoyaltyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getSharedViewModel()
    }

    /**
     * Returning true consumes the back press, so the user goes to loyalty home instead of the
     * previous destination.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigate(LoyaltyNavDirections.openLoyaltyHome())
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, so recreating the view reports it as shown again.
        sharedViewModel.shownLoyaltyTierUpgrade()

        binding.loyaltyTierUpgradeTitleTextView.text = seasonChange.title
        binding.loyaltyTierUpgradeDescriptionTextView.text = seasonChange.text

        binding.loyaltyTierUpgradeHeaderImageView.background =
            requireContext().getDrawableCompat(tierType.getLevelImage())
        binding.loyaltyTierUpgradeBackgroundImageView.setImageDrawable(
            requireContext().getDrawableCompat(
                tierType.getBackgroundImage()
            )
        )

        binding.LoyaltyTierStateView.show(tierType)
        // Fills the localized name of the tier into the format placeholders of the upgrade title
        // string.
        binding.loyaltyTierUpgradeWelcomeTextView.text = String.format(
            resources!!.getString(R.string.loyalty_tier_upgrade_title),
            resources.getString(tierType.getName())
        )

        // Leads to the same loyalty home destination as onBackPressed.
        binding.loyaltyTierUpgradeNextButton.setOnClickListener {
            findNavController().navigate(LoyaltyNavDirections.openLoyaltyHome())
        }
    }

    override val applyTopMargin: Boolean = false
}
