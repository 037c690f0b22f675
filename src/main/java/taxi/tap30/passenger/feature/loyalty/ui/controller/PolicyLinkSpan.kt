package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.loyalty.nav.LoyaltyNavDirections

/**
 * The policy link of the loyalty sign-up text: a tap opens the club's questions and rules.
 */
class PolicyLinkSpan(private val fragment: Fragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.findNavController().navigate(LoyaltyNavDirections.openLoyaltyFAQ())
    }
}
