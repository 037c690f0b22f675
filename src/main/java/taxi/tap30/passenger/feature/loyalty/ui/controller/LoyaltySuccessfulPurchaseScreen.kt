/*
 * Shows a bottom sheet confirming a loyalty item purchase. When the view is created, it clears the
 * purchase info held by the shared PurchaseViewModel. It then offers two exits. "Back to store"
 * leaves the purchase flow for the store. "Show item" decodes the purchased item from the
 * navigation argument bundle and passes it on, re-bundled, to the purchased-item screen.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import loyalty.R
import loyalty.getLoyaltyPurchasedItem
import loyalty.toBundle
import app.loyalty.nav.LoyaltyNavDirections
import app.loyalty.nav.LoyaltySuccessfulPurchaseScreenArgs
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltySuccessfulPurchaseBinding
import app.loyalty.viewmodel.PurchaseViewModel

class LoyaltySuccessfulPurchaseScreen : BaseBottomSheetDialogFragment(R.layout.screen_loyalty_successful_purchase) {

    private val args by navArgs<LoyaltySuccessfulPurchaseScreenArgs>()
    /**
     * Decoded from the argument bundle on first access, which only happens when the show-item
     * button is tapped.
     */
    private val loyaltyPurchasedItem by lazy { args.itemBundle.getLoyaltyPurchasedItem() }
    private val binding by viewBound(ScreenLoyaltySuccessfulPurchaseBinding::bind)
    /**
     * Resolved through Koin on first use; NONE skips locking, since it is only touched from view
     * callbacks.
     */
    private val sharedViewModel: PurchaseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getSharedViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        // Runs on every view creation, so a recreated view clears the purchase info again.
        sharedViewModel.clearPurchaseInfo()

        binding.loyaltySuccessfulPurchaseBackToStoreButton.setOnClickListener {
            // pop purchase screen view
            findNavController().popBackStack(R.id.screenLoyaltyPurchaseItem, true)

            // navigate back to store screen
            findNavController().navigate(LoyaltyNavDirections.openLoyaltyStore())
            // Closes this sheet after the store navigation has been issued.
            dismiss()
        }

        binding.loyaltySuccessfulPurchaseShowItemButton.setOnClickListener {
            findNavController().navigate(
                LoyaltyNavDirections.openLoyaltyPurchasedItem(
                    loyaltyPurchasedItem.toBundle()
                )
            )
        }
    }

    override var isFixedSize: Boolean = true
}
