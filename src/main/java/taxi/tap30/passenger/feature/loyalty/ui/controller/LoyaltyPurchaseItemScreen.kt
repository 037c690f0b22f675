/*
 * Shows one loyalty item with the user's star score and lets the user buy it only when the score
 * covers the price. The item and score are read from the navigation arguments, and `bindViews`
 * then fills the views and picks the enabled or disabled purchase style. A purchase tap logs an
 * analytics event and opens the confirm-purchase screen with the same score and item. The screen
 * also watches `purchaseAction` on the shared `PurchaseViewModel` and pops itself off the back
 * stack once that reports success.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import analytics2.log
import navigation.LoyaltyPurchaseItemArgs
import app.loyalty.nav.LoyaltyNavDirections
import app.loyalty.viewmodel.PurchaseViewModel
import app.state.ResultState
import app.state.ResultSuccess
import app.util2.toLocaleDigits
import loyalty.R
import loyalty.LoyaltyEvents.getLoyaltyBuyItemClickedEvent
import loyalty.getLoyaltyItemDetail
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyPurchaseItemBinding
import ui.snap.ContextDrawables.getDrawableCompat

class LoyaltyPurchaseItemScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.screen_loyalty_purchase_item
    override val applyTopMargin: Boolean
        get() = false
    val viewBinding: ScreenLoyaltyPurchaseItemBinding by viewBound { ScreenLoyaltyPurchaseItemBinding.bind(it) }
    private val args: LoyaltyPurchaseItemArgs by navArgs()
    /**
     * Decoded from the argument bundle on first access, which happens in `bindViews` after the
     * view exists.
     */
    private val itemDetail: LoyaltyItemDetail by lazy { args.itemBundle.getLoyaltyItemDetail() }
    private val score: Int by lazy { args.score }
    /**
     * Koin's `sharedViewModel` scopes this to the host activity, so a purchase result set by
     * another screen of that activity reaches this observer.
     */
    private val viewModel: PurchaseViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Observing with `viewLifecycleOwner` stops delivery when the view is destroyed, so
        // `onPurchaseResult` never touches a dead view.
        viewModel.purchaseAction.observe(viewLifecycleOwner, ::onPurchaseResult)
    }

    private fun bindViews(view: View) {
        viewBinding.loyaltyPurchaseTitleTextView.text = itemDetail.description.title
        viewBinding.loyaltyPurchaseSummaryTextView.text = itemDetail.description.summary
        viewBinding.loyaltyPurchaseDescriptionTextView.text = itemDetail.description.text
        viewBinding.loyaltyPurchaseBackImageView.root.setOnClickListener { onBackClick(it) }
        viewBinding.loyaltyPurchaseCostTextView.text = itemDetail.price.toLocaleDigits(false)
        Glide.with(requireContext()).load(itemDetail.background.image)
            .into(viewBinding.loyaltyPurchaseLogoImageView)
        // `Color.parseColor` throws `IllegalArgumentException` when the color string is not in a
        // format it accepts.
        viewBinding.loyaltyPurchaseToolbar.setBackgroundColor(Color.parseColor(itemDetail.background.color))
        viewBinding.layoutLoyaltyScoreDark.loyaltyStarTextView.text = score.toLocaleDigits(false)
        // A score equal to the price counts as affordable. For example, score 100 and price 100
        // take the enabled branch, while score 80 and price 100 take the disabled branch.
        if (score < itemDetail.price) {
            viewBinding.loyaltyPurchaseInsufficientStarTextView.visibility = View.VISIBLE
            viewBinding.loyaltyPurchaseSubmitButton.background = getDrawableCompat(requireActivity(), R.drawable.background_radius_gray)
            viewBinding.loyaltyPurchaseSeparatorView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.loyalty_purchase_separator_unavailable))
            viewBinding.loyaltyPurchaseBuyTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.loyalty_purchase_unavailable))
            // No click listener is set in this branch, so tapping the grayed button never reaches
            // `onPurchaseClick`.
            viewBinding.loyaltyPurchaseSubmitButton.isClickable = false
            viewBinding.loyaltyPurchaseCostTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.loyalty_purchase_unavailable))
            viewBinding.loyaltyPurchaseStarImageView.setImageDrawable(getDrawableCompat(requireActivity(), R.drawable.ic_loyalty_star_disable))
        } else {
            viewBinding.loyaltyPurchaseInsufficientStarTextView.visibility = View.GONE
            viewBinding.loyaltyPurchaseSubmitButton.background = getDrawableCompat(requireActivity(), R.drawable.background_loyalty_purchase_radius_available)
            viewBinding.loyaltyPurchaseSeparatorView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.loyalty_purchase_separator))
            viewBinding.loyaltyPurchaseBuyTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            viewBinding.loyaltyPurchaseSubmitButton.isClickable = true
            viewBinding.loyaltyPurchaseCostTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            viewBinding.loyaltyPurchaseSubmitButton.setOnClickListener { onPurchaseClick(it) }
            // The description gets scroll handling only when the item is affordable.
            viewBinding.loyaltyPurchaseDescriptionTextView.movementMethod = ScrollingMovementMethod()
            viewBinding.loyaltyPurchaseStarImageView.setImageDrawable(getDrawableCompat(requireActivity(), R.drawable.ic_loyalty_star_white))
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onPurchaseClick(view: View) {
        // The event is logged before navigation, and the confirm screen receives the score and
        // item unchanged.
        log(getLoyaltyBuyItemClickedEvent())
        findNavController().navigate(
            LoyaltyNavDirections.openLoyaltyConfirmPurchase(
                score,
                itemDetail
            )
        )
    }

    private fun onPurchaseResult(resultState: ResultState<*, *>?) {
        // Only a success closes this screen. Any other state, or null, leaves it open.
        if (resultState is ResultSuccess) {
            findNavController().popBackStack()
        }
    }
}
