/*
 * Bottom sheet that confirms buying a loyalty item passed in through navigation arguments, showing
 * its price, title, summary and icon. The accept button asks the shared PurchaseViewModel to buy
 * the item, and the result arrives through its purchaseAction stream. A loading state hides the
 * back button and shows progress on the accept button. An error restores both buttons and may show
 * a toast, and success dismisses the sheet and opens the successful-purchase screen with the
 * result and the star count from the arguments.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import app.loyalty.viewmodel.PurchaseViewModel
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import analytics2.log
import app.loyalty.nav.LoyaltyConfirmPurchaseArgs
import app.loyalty.nav.LoyaltyNavDirections
import com.bumptech.glide.Glide
import clicks.setSafeOnClickListener
import loyalty.R
import loyalty.LoyaltyEvents.loyaltyBuyItemConfirmationEvent
import loyalty.toBundle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyConfirmPurchaseBinding

class LoyaltyConfirmPurchaseScreen : BaseBottomSheetDialogFragment(R.layout.screen_loyalty_confirm_purchase) {

    private val navArgs: LoyaltyConfirmPurchaseArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction, when
     * the fragment's arguments may not be available yet.
     */
    private val itemDetail by lazy { navArgs.itemBundle }
    private val purchaseViewModel by sharedViewModel<PurchaseViewModel>()
    private val viewBinding by viewBound { ScreenLoyaltyConfirmPurchaseBinding.bind(it) }

    override var isFixedSize: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent(view)
    }

    private fun bindContent(view: View) {
        viewBinding.loyaltyConfirmPurchaseDescriptionTextView.text =
            String.format(resources.getString(R.string.loyalty_confirm_purchase_description, itemDetail.price))
        viewBinding.loyaltyConfirmPurchaseSummaryTextView.text = itemDetail.description.summary
        viewBinding.loyaltyConfirmPurchaseTitleTextView.text = itemDetail.description.title
        viewBinding.loyaltyConfirmPurchaseAcceptButton.text = viewBinding.loyaltyConfirmPurchaseAcceptButton.context.getString(
            R.string.loyalty_confirm_purchase_yes
        )
        Glide.with(requireContext())
            .load(itemDetail.icon)
            .into(viewBinding.loyaltyConfirmPurchaseLogoImageView)

        // If purchaseAction is a LiveData, a new observer receives its current value. Because the
        // view model is shared beyond this sheet, a state left from an earlier purchase can be
        // delivered as soon as this observer registers. Null values are ignored.
        purchaseViewModel.purchaseAction.observe(this, Observer {
            when (it) {
                null -> return@Observer
                is ResultSuccess -> {
                    // The sheet is dismissed first, and the navigation to the success screen is
                    // issued from the same nav controller right after.
                    dismiss()
                    findNavController().navigate(
                        LoyaltyNavDirections.openLoyaltySuccessfulPurchase(
                            it.result.toBundle(),
                            navArgs.numberOfStars
                        )
                    )
                }
                is LoadingState -> {
                    // Loading layout: the back button is removed, and the accept button is
                    // re-anchored to the container's end so it fills the freed space.
                    viewBinding.loyaltyConfirmPurchaseBackButton.visibility = View.GONE
                    // With the back button hidden, the accept button stretches to the parent's end.
                    ConstraintSet().apply {
                        clone(viewBinding.loyaltyStarGuideContainer)
                        connect(
                            R.id.loyaltyConfirmPurchaseAcceptButton,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        applyTo(viewBinding.loyaltyStarGuideContainer)
                    }

                    viewBinding.loyaltyConfirmPurchaseAcceptButton.showLoading(true)
                }
                is ErrorState -> {
                    // Reverses the loading layout: progress stops, the accept button is anchored
                    // back to the start of the back button, and the back button becomes visible
                    // again.
                    viewBinding.loyaltyConfirmPurchaseAcceptButton.showLoading(false)

                    ConstraintSet().apply {
                        clone(viewBinding.loyaltyStarGuideContainer)
                        connect(
                            R.id.loyaltyConfirmPurchaseAcceptButton,
                            ConstraintSet.END,
                            R.id.loyaltyConfirmPurchaseBackButton,
                            ConstraintSet.START
                        )
                        applyTo(viewBinding.loyaltyStarGuideContainer)
                    }

                    viewBinding.loyaltyConfirmPurchaseBackButton.visibility = View.VISIBLE
                    // A toast appears only when the error carries a title; otherwise the failure
                    // only restores the buttons.
                    it.title?.let { errorMessage ->
                        Toast.makeText(
                            requireContext(),
                            errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        // The tap logs the confirmation event and starts a delayed transition so the button's
        // switch to its loading look is animated. It then requests the purchase by item id, and
        // any result reaches the UI only through the observer above.
        viewBinding.loyaltyConfirmPurchaseAcceptButton.setSafeOnClickListener {
            loyaltyBuyItemConfirmationEvent.log()
            TransitionManager.beginDelayedTransition(viewBinding.loyaltyConfirmPurchaseAcceptButton)
            purchaseViewModel.purchaseItem(itemDetail.id)
        }

        // Closes the sheet without changing any purchase state in the view model.
        viewBinding.loyaltyConfirmPurchaseBackButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
