/*
 * Shows a reward the user has already bought: its description, logo, how to redeem it, and its
 * purchase and expiration dates. The purchased item comes lazily from the navigation arguments,
 * and `bindViews` fills every view once the view is created. If the item has no code, an
 * internal-reward area is shown, and tapping it asks the host activity to open the reward. An item
 * with a code shows that code instead. Both the on-screen back arrow and the system back action go
 * to the loyalty home screen rather than popping the stack.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.api.errors.toLocalDate
import taxi.tap30.passenger.RewardNavigator
import app.loyalty.nav.LoyaltyNavDirections
import navigation.LoyaltyPurchasedItemArgs
import app.util2.toLocaleDigits
import app.credit2.openUrl
import com.bumptech.glide.Glide
import loyalty.R
import loyalty.getLoyaltyPurchasedItem
import navigation.LoyaltyPurchasedItem
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.Instruction
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyPurchasedItemBinding

class LoyaltyPurchasedItemScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.screen_loyalty_purchased_item
    override val applyTopMargin: Boolean
        get() = false
    val viewBinding: ScreenLoyaltyPurchasedItemBinding by viewBound { ScreenLoyaltyPurchasedItemBinding.bind(it) }
    private val args: LoyaltyPurchasedItemArgs by navArgs()
    private val item: LoyaltyPurchasedItem by lazy { args.itemBundle.getLoyaltyPurchasedItem() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        viewBinding.loyaltyPurchasedTitleTextView.text = item.item.description.title
        viewBinding.loyaltyPurchasedSummaryTextView.text = item.item.description.summary
        viewBinding.loyaltyPurchaseDescriptionTextView.text = item.item.description.text
        viewBinding.loyaltyPurchasedBackImageView.root.setOnClickListener { onBackClick(it) }
        Glide.with(requireContext()).load(item.item.background.image)
            .into(viewBinding.loyaltyPurchasedLogoImageView)
        viewBinding.loyaltyPurchasedToolbar.setBackgroundColor(Color.parseColor(item.item.background.color))
        // `INVISIBLE` rather than `GONE` keeps the hidden layout's space, so the two code layouts
        // can swap without shifting other views.
        if (item.item.code == null) {
            viewBinding.loyaltyPurchasedInternalCodeLayout.visibility = View.VISIBLE
            viewBinding.loyaltyPurchasedExternalCodeLayout.visibility = View.INVISIBLE
        } else {
            viewBinding.loyaltyPurchasedCodeTextView.text = item.item.code
            viewBinding.loyaltyPurchasedInternalCodeLayout.visibility = View.INVISIBLE
            viewBinding.loyaltyPurchasedExternalCodeLayout.visibility = View.VISIBLE
        }
        val instruction: Instruction? = item.item.instruction
        // With no instruction, both texts are set to null, which leaves the views empty.
        viewBinding.loyaltyPurchasedInstructionTextView.text = instruction?.text
        viewBinding.loyaltyPurchasedInstructionLinkTextView.text = instruction?.link
        // A link listener is attached only when there is both an instruction and a non-null link.
        instruction?.let {
            instruction.link?.let { link ->
                viewBinding.loyaltyPurchasedInstructionLinkTextView.setOnClickListener { view ->
                    onLinkClick(
                        link,
                        view
                    )
                }
            }
        }
        // The listener is attached in every case, but the internal layout is visible only when the
        // item has no code.
        viewBinding.loyaltyPurchasedInternalCodeLayout.setOnClickListener { onRewardClick(it) }
        // With no instruction, the instruction title is hidden and the scroll area's background is
        // set to white.
        if (instruction == null) {
            viewBinding.loyaltyPurchasedInstructionTitleTextView.visibility = View.INVISIBLE
            viewBinding.loyaltyPurchasedScrollView.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
        val expirationDate = item.expirationDate
        if (expirationDate != null) {
            // `monthIndex` is zero-based, hence the +1, so index 0 shows as month 1. The year is
            // converted to locale digits and its first two characters dropped, so 1999 shows as
            // 99.
            viewBinding.loyaltyPurchasedExpirationDateTextView.text = String.format(
                resources.getString(
                    R.string.month_year_format,
                    (expirationDate.toLocalDate().monthIndex + 1).toLocaleDigits(false),
                    expirationDate.toLocalDate().year.value.toLocaleDigits(false).drop(2)
                )
            )
        } else {
            // No expiration date: stretch the purchase date views to the parent's end
            val set = ConstraintSet()
            // Cloning copies the container's current constraints, so only the two END connections
            // below change.
            set.clone(viewBinding.loyaltyPurchasedContainer)
            set.connect(
                viewBinding.loyaltyPurchasedPurchaseDateTitleTextView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            set.connect(
                viewBinding.loyaltyPurchasedPurchaseDateTextView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            // The new constraints take effect only here, after both `connect` calls.
            set.applyTo(viewBinding.loyaltyPurchasedContainer)
            viewBinding.loyaltyPurchasedExpirationAreaGroup.visibility = View.GONE
        }
        // The purchase date is formatted the same way as the expiration date, and unlike the
        // expiration date it is never null.
        viewBinding.loyaltyPurchasedPurchaseDateTextView.text = String.format(
            resources.getString(
                R.string.month_year_format,
                (item.purchaseDate.toLocalDate().monthIndex + 1).toLocaleDigits(false),
                item.purchaseDate.toLocalDate().year.value.toLocaleDigits(false).drop(2)
            )
        )
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Returning true marks the back press as handled, and navigating goes to loyalty home instead
     * of the previous screen.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigate(LoyaltyNavDirections.openLoyaltyHome())
        return true
    }

    private fun onLinkClick(link: String, view: View) {
        // When the fragment has no context, the tap does nothing.
        context?.let { openUrl(it, link) }
    }

    /**
     * The host activity must implement `RewardNavigator`, otherwise the cast throws a
     * `ClassCastException`.
     */
    private fun onRewardClick(view: View) {
        (activity as RewardNavigator).openReward()
    }
}
