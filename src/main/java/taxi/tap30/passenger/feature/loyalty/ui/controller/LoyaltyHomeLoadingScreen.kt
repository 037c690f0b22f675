/*
 * Shows a loading state while the shared LoyaltyViewModel fetches loyalty home, then routes the
 * user from its result. The subscription reads the state's loyalty field: on success it opens tier
 * upgrade, loyalty home or the signup intro; on failure it swaps the progress view for a retry
 * button; while loading it does the reverse. The retry button asks the same view model again, and
 * the new result comes back through the same subscription. The navigated flag is state shared
 * across emissions so that the screen does not open loyalty home twice.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.ScreenLoyaltyHomeLoadingBinding
import loyalty.LayoutRes
import app.loyalty.nav.LoyaltyHomeArgs
import app.loyalty.nav.LoyaltyNavDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.state.Loading
import app.state.Fail
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.viewmodel.LoyaltyViewModel

/** A loading screen which fetches loyalty home and navigate accordingly. */
class LoyaltyHomeLoadingScreen : BaseFragment() {
    private val viewModel: LoyaltyViewModel by sharedViewModel()

    private val loadingViewModel by navArgs<LoyaltyHomeArgs>()

    private val viewBinding by viewBound(ScreenLoyaltyHomeLoadingBinding::bind)

    /**
     * Read from the navigation arguments on first use and handed to the loyalty home destination.
     */
    private val deepLink by lazy { loadingViewModel.deepLink }

    /**
     * Set by both success paths, but only the loyalty home path checks it, so a repeated success
     * emission cannot push loyalty home a second time.
     */
    private var navigated = false

    override val layoutId: Int
        get() = LayoutRes.screen_loyalty_home_loading

    override val applyTopMargin: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only requests a reload; the visible change arrives through the subscription below as
        // Loading and then Success or Fail.
        viewBinding.loyaltyLoadingRetryButton.setOnClickListener { viewModel.getLoyaltyHome() }
        // An empty observer keeps the live data active while the view exists.
        viewModel.tierUpgradeLiveData.observe(viewLifecycleOwner, Observer { })
        subscribe(viewModel) { state ->
            if (isAdded) {
                val tierUpgradeState = state.loyalty
                if (tierUpgradeState is Success<LoyaltyHome>) {
                    when (val data = tierUpgradeState.data) {
                        is LoyaltyHomeSuccess -> {
                            // Both conditions must hold: a season change in the status and a value
                            // already held by the tier upgrade live data. If seasonChange is set
                            // but that value is null, control falls through to the loyalty home
                            // branch.
                            if (data.status?.seasonChange != null &&
                                viewModel.tierUpgradeLiveData.value != null
                            ) {
                                // The non-null assertion relies on the null check just above.
                                val seasonChange = data.status.seasonChange!!
                                navigated = true
                                findNavController().navigate(
                                    LoyaltyNavDirections
                                        .openLoyaltyTierUpgrade(
                                            seasonChange,
                                            data.status.activeTierType
                                        )
                                )
                            } else if (!navigated) {
                                navigated = true
                                findNavController().navigate(
                                    LoyaltyNavDirections
                                        .openLoyaltyHome(deepLink)
                                )
                            }
                        }
                        is LoyaltyHomeSignupErrorPayload -> {
                            // The signup error payload becomes the intro screen's argument; this
                            // branch does not consult or set navigated.
                            findNavController().navigate(
                                LoyaltyNavDirections
                                    .openLoyaltyIntro(data)
                            )
                        }
                    }
                } else if (tierUpgradeState is Fail<*>) {
                    // INVISIBLE rather than GONE keeps each view's layout space, so the screen
                    // does not shift when the two swap.
                    viewBinding.loyaltyHomeLoading.visibility = View.INVISIBLE
                    viewBinding.loyaltyLoadingRetryButton.visibility = View.VISIBLE
                } else if (tierUpgradeState is Loading) {
                    viewBinding.loyaltyHomeLoading.visibility = View.VISIBLE
                    viewBinding.loyaltyLoadingRetryButton.visibility = View.INVISIBLE
                }
            }
        }
    }
}
